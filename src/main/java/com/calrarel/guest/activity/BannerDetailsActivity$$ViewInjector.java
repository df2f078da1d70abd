/*
 * Binds BannerDetailsActivity's title, toolbar and image fields to views found by id in the
 * source, and clears them again in reset. Each lookup goes through findRequiredView, so a layout
 * lacking any of these ids makes inject fail instead of leaving a field null.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.calrarel.guest.R;

public class BannerDetailsActivity$$ViewInjector<T extends BannerDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * The quoted strings only name the field in the failure message when a view is missing or has
   * the wrong type.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.image = null;
  }
}

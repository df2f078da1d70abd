/*
 * Binds the about screen's toolbar, version label and content label from the source view tree onto
 * the activity's fields, and sets them back to null in reset.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class AboutActivity$$ViewInjector<T extends com.calrarel.guest.activity.AboutActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView checks the view's type; the
    // quoted text names the field in any error message.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = (TextView) finder.castView(view, R.id.version, "field 'version'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Sets every bound field to null so the activity stops referencing those views after unbinding.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.version = null;
    target.content = null;
  }
}

/*
 * Binds the pick-up screen's title, toolbar and call button to PickUpActivity's fields and routes
 * button taps to onViewClicked; reset clears those fields again.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class PickUpActivity$$ViewInjector<T extends PickUpActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // The call button's view is fetched once into a local because it is used both for the field
    // cast and for attaching the click listener.
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    // Debouncing drops a tap that follows another too closely, so a quick double tap opens the
    // dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.btnCall = null;
  }
}

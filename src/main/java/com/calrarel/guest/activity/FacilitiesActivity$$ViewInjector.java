/*
 * Binds a FacilitiesActivity's views by resource id and wires its confirm button. inject looks up
 * each required view in source, casts it to the field's type and stores it on target; a missing id
 * makes the lookup throw with the field named. reset clears the same four fields.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class FacilitiesActivity$$ViewInjector<T extends com.calrarel.guest.activity.FacilitiesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // One lookup serves both the field and the click binding, so its description names both.
    View view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing listener ignores a tap that arrives before it re-enables after the previous
    // one, so a quick double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.btnConfirm = null;
  }
}

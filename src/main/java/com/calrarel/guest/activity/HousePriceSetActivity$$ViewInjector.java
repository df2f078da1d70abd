/*
 * Binds a HousePriceSetActivity's title, toolbar, two price inputs and confirm button by resource
 * id, casting each view into its field. A missing id makes the lookup throw with the field named.
 * reset nulls the same five fields afterwards.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class HousePriceSetActivity$$ViewInjector<T extends com.calrarel.guest.activity.HousePriceSetActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.editPrice = finder.castView((View) finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'"), R.id.edit_price, "field 'editPrice'");
    target.weekPrice = finder.castView((View) finder.findRequiredView(source, R.id.week_price, "field 'weekPrice'"), R.id.week_price, "field 'weekPrice'");
    // This single lookup feeds both the button field and the click handler below.
    View view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Clicks go through a debouncing listener, which drops a tap arriving before it re-enables
    // after the previous one, then calls target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.editPrice = null;
    target.weekPrice = null;
    target.btnConfirm = null;
  }
}

/*
 * Binds a HouseOtherPriceSetActivity's title, toolbar, text input, counter label and confirm
 * button by resource id, casting each to its field's type. A missing id makes the lookup throw
 * with the field named. reset nulls the same five fields so the target stops holding its views.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class HouseOtherPriceSetActivity$$ViewInjector<T extends com.calrarel.guest.activity.HouseOtherPriceSetActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.otherInfo = finder.castView((View) finder.findRequiredView(source, R.id.other_info, "field 'otherInfo'"), R.id.other_info, "field 'otherInfo'");
    target.txtSize = finder.castView((View) finder.findRequiredView(source, R.id.txt_size, "field 'txtSize'"), R.id.txt_size, "field 'txtSize'");
    // The confirm button is looked up once and used both for the field and for the click binding.
    View view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // A tap arriving before the debouncing listener re-enables itself is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.otherInfo = null;
    target.txtSize = null;
    target.btnConfirm = null;
  }
}

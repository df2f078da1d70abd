/*
 * Binds the house-price screen's views to the fields of EditHousePriceActivity and routes its two
 * clickable views to the activity's click handler. inject finds each view by resource id, casts it
 * to the field's type and stores it in the activity. reset clears the same ten fields. The
 * activity's ButterKnife.inject(this) call runs inject, so that call must come after
 * setContentView has inflated a layout containing every one of these ids.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class EditHousePriceActivity$$ViewInjector<T extends com.calrarel.guest.activity.EditHousePriceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout; the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.week_price, "field 'weekPrice'");
    target.weekPrice = finder.castView(view, R.id.week_price, "field 'weekPrice'");
    view = finder.findRequiredView(source, R.id.CashPledge_price, "field 'CashPledgePrice'");
    target.CashPledgePrice = finder.castView(view, R.id.CashPledge_price, "field 'CashPledgePrice'");
    view = finder.findRequiredView(source, R.id.txt_other, "field 'txtOther'");
    target.txtOther = finder.castView(view, R.id.txt_other, "field 'txtOther'");
    // This description names both the field and the handler because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.other_price, "field 'otherPrice' and method 'onViewClicked'");
    target.otherPrice = finder.castView(view, R.id.other_price, "field 'otherPrice'");
    // Both other_price and btn_confirm go to the same onViewClicked(View), which tells them apart
    // by view id; the debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.day_price, "field 'dayPrice'");
    target.dayPrice = finder.castView(view, R.id.day_price, "field 'dayPrice'");
    view = finder.findRequiredView(source, R.id.ll_week_price, "field 'llWeekPrice'");
    target.llWeekPrice = finder.castView(view, R.id.ll_week_price, "field 'llWeekPrice'");
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.editPrice = null;
    target.weekPrice = null;
    target.CashPledgePrice = null;
    target.txtOther = null;
    target.otherPrice = null;
    target.btnConfirm = null;
    target.dayPrice = null;
    target.llWeekPrice = null;
  }
}

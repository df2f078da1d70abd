/*
 * Binds EarningsActivity's ten view fields to their layout views by id and routes clicks on two of
 * them to the activity's shared click handler. inject fills the fields and attaches the listeners,
 * and reset nulls the same fields again. Each lookup is required, so a layout lacking any of these
 * ids fails during inject rather than leaving a null field.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class EarningsActivity$$ViewInjector<T extends EarningsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every field is looked up and then cast to its declared widget type, with the description
   * string used in any error message. The lookups run in field order, and one view variable is
   * reused for each step.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.total_earnings, "field 'totalEarnings'");
    target.totalEarnings = finder.castView(view, R.id.total_earnings, "field 'totalEarnings'");
    view = finder.findRequiredView(source, R.id.already_earnings, "field 'alreadyEarnings'");
    target.alreadyEarnings = finder.castView(view, R.id.already_earnings, "field 'alreadyEarnings'");
    view = finder.findRequiredView(source, R.id.wait_earnings, "field 'waitEarnings'");
    target.waitEarnings = finder.castView(view, R.id.wait_earnings, "field 'waitEarnings'");
    // addId and cancel are the only views here that get a listener. Both forward to the same
    // onViewClicked, which tells them apart by view id. The debouncing listener drops rapid repeat
    // taps.
    view = finder.findRequiredView(source, R.id.add_id, "field 'addId' and method 'onViewClicked'");
    target.addId = finder.castView(view, R.id.add_id, "field 'addId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_type, "field 'idType'");
    target.idType = finder.castView(view, R.id.id_type, "field 'idType'");
    view = finder.findRequiredView(source, R.id.id_info, "field 'idInfo'");
    target.idInfo = finder.castView(view, R.id.id_info, "field 'idInfo'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
  }

  /**
   * Clears exactly the fields that inject assigned, so the activity holds no view references after
   * unbinding. The click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.totalEarnings = null;
    target.alreadyEarnings = null;
    target.waitEarnings = null;
    target.addId = null;
    target.cancel = null;
    target.idType = null;
    target.idInfo = null;
    target.llPay = null;
  }
}

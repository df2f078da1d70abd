/*
 * Copies a paid-order row's widgets into the fields of PaidOrderAdapter.PaidOrderHolder by
 * resource id through a ButterKnife Finder, and reset clears them; the fields stay null until
 * inject has run on the row's view.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class PaidOrderAdapter$PaidOrderHolder$$ViewInjector<T extends PaidOrderAdapter.PaidOrderHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails with the quoted field description when the id is absent, and castView
   * converts the found view to the field's type, so the inflated layout must hold all eight ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_name, "field 'houseName'");
    target.houseName = finder.castView(view, R.id.house_name, "field 'houseName'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.house_img, "field 'houseImg'");
    target.houseImg = finder.castView(view, R.id.house_img, "field 'houseImg'");
    view = finder.findRequiredView(source, R.id.time_quantum, "field 'timeQuantum'");
    target.timeQuantum = finder.castView(view, R.id.time_quantum, "field 'timeQuantum'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.single_time, "field 'singleTime'");
    target.singleTime = finder.castView(view, R.id.single_time, "field 'singleTime'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    // ivMore is injected even though bindData only ever hides it.
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
  }

  /**
   * Nulls the eight view references so the holder stops keeping the row's views reachable.
   */
  @Override public void reset(T target) {
    target.houseName = null;
    target.orderState = null;
    target.houseImg = null;
    target.timeQuantum = null;
    target.address = null;
    target.price = null;
    target.singleTime = null;
    target.ivMore = null;
  }
}

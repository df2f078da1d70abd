/*
 * Copies an order row's widgets into the fields of OrderAdapter.OrderHolder by resource id through
 * a ButterKnife Finder, and reset clears them again. The holder's fields stay null until inject
 * has run on the row's view, so bindData relies on it.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class OrderAdapter$OrderHolder$$ViewInjector<T extends OrderAdapter.OrderHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair looks a view up by id in source, failing with the quoted field description if the
   * layout lacks that id, then casts it to the field's declared type, so the inflated layout must
   * hold all eleven ids.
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
    view = finder.findRequiredView(source, R.id.order1, "field 'order1'");
    target.order1 = finder.castView(view, R.id.order1, "field 'order1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so no cast is needed.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.order2, "field 'order2'");
    target.order2 = finder.castView(view, R.id.order2, "field 'order2'");
    view = finder.findRequiredView(source, R.id.order3, "field 'order3'");
    target.order3 = finder.castView(view, R.id.order3, "field 'order3'");
  }

  /**
   * Nulls all eleven references inject stored, so the holder no longer keeps the row's views
   * reachable.
   */
  @Override public void reset(T target) {
    target.houseName = null;
    target.orderState = null;
    target.houseImg = null;
    target.timeQuantum = null;
    target.address = null;
    target.price = null;
    target.singleTime = null;
    target.order1 = null;
    target.line1 = null;
    target.order2 = null;
    target.order3 = null;
  }
}

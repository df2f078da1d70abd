/*
 * Binds the thirteen views of a HouseInfoAdapter.HouseHolder from a listing row by resource id and
 * clears them on reset. Every lookup is required, so the row layout must contain each id or inject
 * throws.
 */
package com.calrarel.guest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class HouseInfoAdapter$HouseHolder$$ViewInjector<T extends HouseInfoAdapter.HouseHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_name, "field 'houseName'");
    target.houseName = finder.castView(view, R.id.house_name, "field 'houseName'");
    // The houseState field is bound to the order_state id, so the status label sits under that id
    // in the layout.
    view = finder.findRequiredView(source, R.id.order_state, "field 'houseState'");
    target.houseState = finder.castView(view, R.id.order_state, "field 'houseState'");
    view = finder.findRequiredView(source, R.id.house_img, "field 'houseImg'");
    target.houseImg = finder.castView(view, R.id.house_img, "field 'houseImg'");
    view = finder.findRequiredView(source, R.id.rent_type, "field 'rentType'");
    target.rentType = finder.castView(view, R.id.rent_type, "field 'rentType'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'houseType'");
    target.houseType = finder.castView(view, R.id.house_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.order1, "field 'order1'");
    target.order1 = finder.castView(view, R.id.order1, "field 'order1'");
    // line1 is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.order2, "field 'order2'");
    target.order2 = finder.castView(view, R.id.order2, "field 'order2'");
    view = finder.findRequiredView(source, R.id.order3, "field 'order3'");
    target.order3 = finder.castView(view, R.id.order3, "field 'order3'");
    view = finder.findRequiredView(source, R.id.txt_point, "field 'txtPoint'");
    target.txtPoint = finder.castView(view, R.id.txt_point, "field 'txtPoint'");
    // orderFooter is the container whose visibility HouseInfoAdapter toggles to show or hide all
    // three footer actions at once.
    view = finder.findRequiredView(source, R.id.order_footer, "field 'orderFooter'");
    target.orderFooter = finder.castView(view, R.id.order_footer, "field 'orderFooter'");
  }

  /**
   * Nulls every field set in inject, in the same order, so the holder keeps no views after reset.
   */
  @Override public void reset(T target) {
    target.houseName = null;
    target.houseState = null;
    target.houseImg = null;
    target.rentType = null;
    target.houseType = null;
    target.price = null;
    target.address = null;
    target.order1 = null;
    target.line1 = null;
    target.order2 = null;
    target.order3 = null;
    target.txtPoint = null;
    target.orderFooter = null;
  }
}

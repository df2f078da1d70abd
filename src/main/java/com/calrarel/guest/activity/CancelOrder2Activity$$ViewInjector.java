/*
 * Binds CancelOrder2Activity's view fields to the views in its layout and wires two of those views
 * to its click handler. inject looks up each id with findRequiredView and casts it to the field's
 * type, so a missing or wrongly typed view stops the binding with an error naming the field. The
 * cancel_order and call_mine views also get click listeners that forward to the activity's
 * onViewClicked. reset undoes the field assignments.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class CancelOrder2Activity$$ViewInjector<T extends CancelOrder2Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // Reused for every lookup; after each findRequiredView it holds the raw View, which is what
    // the click listeners are attached to.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.house_name, "field 'houseName'");
    target.houseName = finder.castView(view, R.id.house_name, "field 'houseName'");
    view = finder.findRequiredView(source, R.id.house_img, "field 'houseImg'");
    target.houseImg = finder.castView(view, R.id.house_img, "field 'houseImg'");
    view = finder.findRequiredView(source, R.id.time_quantum, "field 'timeQuantum'");
    target.timeQuantum = finder.castView(view, R.id.time_quantum, "field 'timeQuantum'");
    view = finder.findRequiredView(source, R.id.rent_type, "field 'rentType'");
    target.rentType = finder.castView(view, R.id.rent_type, "field 'rentType'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'houseType'");
    target.houseType = finder.castView(view, R.id.house_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.single_time, "field 'singleTime'");
    target.singleTime = finder.castView(view, R.id.single_time, "field 'singleTime'");
    view = finder.findRequiredView(source, R.id.landlord_name, "field 'landlordName'");
    target.landlordName = finder.castView(view, R.id.landlord_name, "field 'landlordName'");
    view = finder.findRequiredView(source, R.id.landlord_phone_num, "field 'landlordPhoneNum'");
    target.landlordPhoneNum = finder.castView(view, R.id.landlord_phone_num, "field 'landlordPhoneNum'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.house_price, "field 'housePrice'");
    target.housePrice = finder.castView(view, R.id.house_price, "field 'housePrice'");
    view = finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'");
    target.yaJin = finder.castView(view, R.id.ya_jin, "field 'yaJin'");
    view = finder.findRequiredView(source, R.id.count_price, "field 'countPrice'");
    target.countPrice = finder.castView(view, R.id.count_price, "field 'countPrice'");
    view = finder.findRequiredView(source, R.id.txt_rules, "field 'txtRules'");
    target.txtRules = finder.castView(view, R.id.txt_rules, "field 'txtRules'");
    // The description names both the field and the method, so a missing cancel_order view is
    // reported as breaking both bindings.
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // Both clickable views call the same method, and onViewClicked tells them apart by view
        // id, so the ids here must match the cases in its switch.
        target.onViewClicked(clickedView);
      }
    });
    // Wired exactly like cancel_order, with the same debouncing and the same target method.
    view = finder.findRequiredView(source, R.id.call_mine, "field 'callMine' and method 'onViewClicked'");
    target.callMine = finder.castView(view, R.id.call_mine, "field 'callMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the field is bound here; the activity attaches houseContent's click listener itself
    // during its setup.
    view = finder.findRequiredView(source, R.id.house_content, "field 'houseContent'");
    target.houseContent = finder.castView(view, R.id.house_content, "field 'houseContent'");
  }

  /**
   * Nulls all 21 fields bound in inject. The click listeners stay set on the views themselves,
   * since only the activity's references are cleared.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.orderNo = null;
    target.houseName = null;
    target.houseImg = null;
    target.timeQuantum = null;
    target.rentType = null;
    target.houseType = null;
    target.price = null;
    target.llPrice = null;
    target.singleTime = null;
    target.landlordName = null;
    target.landlordPhoneNum = null;
    target.recyclerView = null;
    target.housePrice = null;
    target.yaJin = null;
    target.countPrice = null;
    target.txtRules = null;
    target.cancelOrder = null;
    target.callMine = null;
    target.houseContent = null;
  }
}

/*
 * Binds the views of CompletedOrderActivity's layout to its fields through ButterKnife, and clears
 * them again. inject finds each id in the source, casts the view to the field's declared type and
 * stores it on the target. It also hooks the pay button's click to the activity's handler, and
 * reset nulls every field that inject filled. The activity calls ButterKnife.inject(this) after
 * setContentView, so every id listed here must exist in that layout.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * The type parameter T lets one injector fill any subclass of CompletedOrderActivity, because it
 * only touches fields that class declares.
 */
public class CompletedOrderActivity$$ViewInjector<T extends com.calrarel.guest.activity.CompletedOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id throws with the quoted description
   * naming the field instead of leaving it null. castView fails with the same text if the found
   * view does not match the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.call_num, "field 'callNum'");
    target.callNum = finder.castView(view, R.id.call_num, "field 'callNum'");
    view = finder.findRequiredView(source, R.id.house_price, "field 'housePrice'");
    target.housePrice = finder.castView(view, R.id.house_price, "field 'housePrice'");
    view = finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'");
    target.yaJin = finder.castView(view, R.id.ya_jin, "field 'yaJin'");
    view = finder.findRequiredView(source, R.id.count_price, "field 'countPrice'");
    target.countPrice = finder.castView(view, R.id.count_price, "field 'countPrice'");
    // The description names both the field and the method because this one view also gets a click
    // binding.
    view = finder.findRequiredView(source, R.id.btn_pay_one, "field 'btnPayOne' and method 'onViewClicked'");
    target.btnPayOne = finder.castView(view, R.id.btn_pay_one, "field 'btnPayOne'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // houseContent gets no click binding here; its listener is set by hand in the activity's
    // initViews.
    view = finder.findRequiredView(source, R.id.house_content, "field 'houseContent'");
    target.houseContent = finder.castView(view, R.id.house_content, "field 'houseContent'");
  }

  /**
   * Nulls all seventeen fields that inject assigned, so the activity no longer holds the views.
   * The click listener on the pay button stays attached to the view itself.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.houseName = null;
    target.houseImg = null;
    target.timeQuantum = null;
    target.rentType = null;
    target.houseType = null;
    target.price = null;
    target.llPrice = null;
    target.singleTime = null;
    target.recyclerView = null;
    target.callNum = null;
    target.housePrice = null;
    target.yaJin = null;
    target.countPrice = null;
    target.btnPayOne = null;
    target.houseContent = null;
  }
}

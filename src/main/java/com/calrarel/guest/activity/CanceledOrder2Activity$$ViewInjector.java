/*
 * Binds the views of CanceledOrder2Activity's layout to that activity's fields and wires its call
 * button, using ButterKnife's Finder. inject looks up each id in source, casts the view to the
 * field's declared type and stores it on target. reset sets the same nineteen fields back to null.
 * Every lookup is required, so inject has to run after the layout is in place. Taps on btn_call
 * are routed to target.onViewClicked.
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

public class CanceledOrder2Activity$$ViewInjector<T extends com.calrarel.guest.activity.CanceledOrder2Activity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not of the field's type. The quoted description goes into that error, so a layout mismatch is
   * reported with the field's name.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.houseName = finder.castView((View) finder.findRequiredView(source, R.id.house_name, "field 'houseName'"), R.id.house_name, "field 'houseName'");
    target.houseImg = finder.castView((View) finder.findRequiredView(source, R.id.house_img, "field 'houseImg'"), R.id.house_img, "field 'houseImg'");
    target.timeQuantum = finder.castView((View) finder.findRequiredView(source, R.id.time_quantum, "field 'timeQuantum'"), R.id.time_quantum, "field 'timeQuantum'");
    target.rentType = finder.castView((View) finder.findRequiredView(source, R.id.rent_type, "field 'rentType'"), R.id.rent_type, "field 'rentType'");
    target.houseType = finder.castView((View) finder.findRequiredView(source, R.id.house_type, "field 'houseType'"), R.id.house_type, "field 'houseType'");
    target.price = finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
    target.llPrice = finder.castView((View) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'");
    target.singleTime = finder.castView((View) finder.findRequiredView(source, R.id.single_time, "field 'singleTime'"), R.id.single_time, "field 'singleTime'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.housePrice = finder.castView((View) finder.findRequiredView(source, R.id.house_price, "field 'housePrice'"), R.id.house_price, "field 'housePrice'");
    target.yaJin = finder.castView((View) finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'"), R.id.ya_jin, "field 'yaJin'");
    target.countPrice = finder.castView((View) finder.findRequiredView(source, R.id.count_price, "field 'countPrice'"), R.id.count_price, "field 'countPrice'");
    target.penaltyPrice = finder.castView((View) finder.findRequiredView(source, R.id.penalty_price, "field 'penaltyPrice'"), R.id.penalty_price, "field 'penaltyPrice'");
    target.backHousePrice = finder.castView((View) finder.findRequiredView(source, R.id.back_house_price, "field 'backHousePrice'"), R.id.back_house_price, "field 'backHousePrice'");
    target.finalPrice = finder.castView((View) finder.findRequiredView(source, R.id.final_price, "field 'finalPrice'"), R.id.final_price, "field 'finalPrice'");
    View view;
    // The button is looked up once into view, so the same instance fills btnCall and receives the
    // listener. The description names both the field and the handler because both depend on this
    // id.
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    target.houseContent = finder.castView((View) finder.findRequiredView(source, R.id.house_content, "field 'houseContent'"), R.id.house_content, "field 'houseContent'");
  }

  /**
   * Clears each field that inject set, btnCall included. The click listener stays on the view
   * itself. Afterwards any use of these fields through target finds null.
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
    target.housePrice = null;
    target.yaJin = null;
    target.countPrice = null;
    target.penaltyPrice = null;
    target.backHousePrice = null;
    target.finalPrice = null;
    target.btnCall = null;
    target.houseContent = null;
  }
}

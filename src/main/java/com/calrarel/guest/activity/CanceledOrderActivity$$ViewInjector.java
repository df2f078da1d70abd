/*
 * Binds CanceledOrderActivity's views to its fields through ButterKnife's Finder and routes taps
 * on btn_pay_one to target.onViewClicked. inject fills thirteen fields, each from a required id in
 * source, and reset sets all thirteen back to null. A missing id or a view of the wrong type makes
 * inject throw, with the quoted field description in the message.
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

public class CanceledOrderActivity$$ViewInjector<T extends com.calrarel.guest.activity.CanceledOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs when the activity calls ButterKnife.inject(this) in onCreate after setContentView, so
   * source already holds the inflated layout.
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
    View view;
    // The button view is fetched once and shared by the field and the click listener. The
    // description names both because both depend on this id.
    view = finder.findRequiredView(source, R.id.btn_pay_one, "field 'btnPayOne' and method 'onViewClicked'");
    target.btnPayOne = finder.castView(view, R.id.btn_pay_one, "field 'btnPayOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    target.houseContent = finder.castView((View) finder.findRequiredView(source, R.id.house_content, "field 'houseContent'"), R.id.house_content, "field 'houseContent'");
  }

  /**
   * Only target's references are cleared; the click listener set in inject remains on the view.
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
    target.btnPayOne = null;
    target.houseContent = null;
  }
}

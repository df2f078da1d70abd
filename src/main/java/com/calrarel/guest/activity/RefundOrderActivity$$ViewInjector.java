/*
 * Binds the refund screen's order header, house summary, price breakdown and refund result views
 * to RefundOrderActivity's fields, and wires the contact view to onViewClicked. reset nulls every
 * field that inject set, so the activity holds no view references after unbinding.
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

public class RefundOrderActivity$$ViewInjector<T extends RefundOrderActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup here is required: if the layout lacks an id, binding fails at once with the
    // quoted field description instead of leaving a null field that would fail later inside
    // showRefund.
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // These house fields hold the summary block that showRefund fills: name, picture, stay period,
    // rent type and house type.
    target.houseName = finder.castView((View) finder.findRequiredView(source, R.id.house_name, "field 'houseName'"), R.id.house_name, "field 'houseName'");
    target.houseImg = finder.castView((View) finder.findRequiredView(source, R.id.house_img, "field 'houseImg'"), R.id.house_img, "field 'houseImg'");
    target.timeQuantum = finder.castView((View) finder.findRequiredView(source, R.id.time_quantum, "field 'timeQuantum'"), R.id.time_quantum, "field 'timeQuantum'");
    target.rentType = finder.castView((View) finder.findRequiredView(source, R.id.rent_type, "field 'rentType'"), R.id.rent_type, "field 'rentType'");
    target.houseType = finder.castView((View) finder.findRequiredView(source, R.id.house_type, "field 'houseType'"), R.id.house_type, "field 'houseType'");
    target.price = finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
    // llPrice is bound but is not written by the activity's callbacks; it only groups the price
    // views in the layout.
    target.llPrice = finder.castView((View) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'");
    target.singleTime = finder.castView((View) finder.findRequiredView(source, R.id.single_time, "field 'singleTime'"), R.id.single_time, "field 'singleTime'");
    target.housePrice = finder.castView((View) finder.findRequiredView(source, R.id.house_price, "field 'housePrice'"), R.id.house_price, "field 'housePrice'");
    target.yaJin = finder.castView((View) finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'"), R.id.ya_jin, "field 'yaJin'");
    target.countPrice = finder.castView((View) finder.findRequiredView(source, R.id.count_price, "field 'countPrice'"), R.id.count_price, "field 'countPrice'");
    target.penaltyPrice = finder.castView((View) finder.findRequiredView(source, R.id.penalty_price, "field 'penaltyPrice'"), R.id.penalty_price, "field 'penaltyPrice'");
    target.backHousePrice = finder.castView((View) finder.findRequiredView(source, R.id.back_house_price, "field 'backHousePrice'"), R.id.back_house_price, "field 'backHousePrice'");
    target.backYaJin = finder.castView((View) finder.findRequiredView(source, R.id.back_ya_jin, "field 'backYaJin'"), R.id.back_ya_jin, "field 'backYaJin'");
    target.finalPrice = finder.castView((View) finder.findRequiredView(source, R.id.final_price, "field 'finalPrice'"), R.id.final_price, "field 'finalPrice'");
    // The contact view goes into a local first because the same view is both cast into callMine
    // and given the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.call_mine, "field 'callMine' and method 'onViewClicked'");
    target.callMine = finder.castView(view, R.id.call_mine, "field 'callMine'");
    // Debouncing drops a tap that follows another too closely, so one tap opens one confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // houseContent gets no listener here; the activity attaches its own click handler to it in
    // initData to open the house details.
    target.houseContent = finder.castView((View) finder.findRequiredView(source, R.id.house_content, "field 'houseContent'"), R.id.house_content, "field 'houseContent'");
  }

  /**
   * Clears all nineteen fields that inject assigned; a field added to inject has to be added here
   * too, or its view stays referenced after reset.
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
    target.housePrice = null;
    target.yaJin = null;
    target.countPrice = null;
    target.penaltyPrice = null;
    target.backHousePrice = null;
    target.backYaJin = null;
    target.finalPrice = null;
    target.callMine = null;
    target.houseContent = null;
  }
}

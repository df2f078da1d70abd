/*
 * Connects the eight views of a coupon row to the matching fields of CouponAdapter.CouponHolder,
 * and disconnects them again. inject looks up each id in source through the finder and casts the
 * view to its field's type. reset nulls the same fields so the holder stops referring to the row's
 * views.
 */
package com.calrarel.guest.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class CouponAdapter$CouponHolder$$ViewInjector<T extends CouponAdapter.CouponHolder> implements ButterKnife.Injector<T> {
  /**
   * The steps run in field order. A view missing from source makes findRequiredView throw, which
   * leaves every later field unset. The quoted text only names the field in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.user_condition, "field 'userCondition'");
    target.userCondition = finder.castView(view, R.id.user_condition, "field 'userCondition'");
    view = finder.findRequiredView(source, R.id.coupon_type, "field 'couponType'");
    target.couponType = finder.castView(view, R.id.coupon_type, "field 'couponType'");
    view = finder.findRequiredView(source, R.id.valid_period, "field 'validPeriod'");
    target.validPeriod = finder.castView(view, R.id.valid_period, "field 'validPeriod'");
    view = finder.findRequiredView(source, R.id.is_choice, "field 'isChoice'");
    target.isChoice = finder.castView(view, R.id.is_choice, "field 'isChoice'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
  }

  /**
   * Clears exactly the fields that inject assigned, and nothing else in the holder.
   */
  @Override public void reset(T target) {
    target.price = null;
    target.userCondition = null;
    target.couponType = null;
    target.validPeriod = null;
    target.isChoice = null;
    target.llCoupon = null;
    target.ll1 = null;
    target.ll2 = null;
  }
}

/*
 * Binds PayActivity's layout views to its fields and sends clicks on four of them to the
 * activity's single onViewClicked handler. inject looks up each view by resource id in source,
 * casts it to the field's declared type and assigns it. The four clickable views (coupons, btnPay,
 * llAlipay, llWxPay) also get a listener that passes the clicked view along, so the handler tells
 * them apart by id. reset nulls each field that inject assigned, so the activity stops holding
 * references to the views after it is unbound.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * T is bounded by PayActivity, so the assignments compile against its package-private view fields
 * from inside the same package.
 */
public class PayActivity$$ViewInjector<T extends PayActivity> implements ButterKnife.Injector<T> {
  /**
   * The third argument names the field, and the method where one is bound, that needs the view; it
   * is used to describe the failure when a required view is absent from source.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, so the one instance found is both cast into the field and
    // given the listener.
    View view;
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
    target.yaJin = finder.castView(finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'"), R.id.ya_jin, "field 'yaJin'");
    // Looked up once and used twice: it is cast into coupons, and it receives the click listener
    // below.
    view = finder.findRequiredView(source, R.id.coupons, "field 'coupons' and method 'onViewClicked'");
    target.coupons = finder.castView(view, R.id.coupons, "field 'coupons'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.countPrice = finder.castView(finder.findRequiredView(source, R.id.count_price, "field 'countPrice'"), R.id.count_price, "field 'countPrice'");
    target.choicePay = finder.castView(finder.findRequiredView(source, R.id.choice_pay, "field 'choicePay'"), R.id.choice_pay, "field 'choicePay'");
    // Same find, cast and listen pattern for the pay button, whose click starts order creation in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.rentTime = finder.castView(finder.findRequiredView(source, R.id.rent_time, "field 'rentTime'"), R.id.rent_time, "field 'rentTime'");
    target.couponPrice = finder.castView(finder.findRequiredView(source, R.id.coupon_price, "field 'couponPrice'"), R.id.coupon_price, "field 'couponPrice'");
    target.tvRemaintime = finder.castView(finder.findRequiredView(source, R.id.tv_remaintime, "field 'tvRemaintime'"), R.id.tv_remaintime, "field 'tvRemaintime'");
    target.activityPay = finder.castView(finder.findRequiredView(source, R.id.activity_pay, "field 'activityPay'"), R.id.activity_pay, "field 'activityPay'");
    // The Alipay row gets its own listener; onViewClicked switches the selected payment method on
    // its id.
    view = finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = finder.castView(view, R.id.ll_alipay, "field 'llAlipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.wxPay = finder.castView(finder.findRequiredView(source, R.id.wx_pay, "field 'wxPay'"), R.id.wx_pay, "field 'wxPay'");
    // The WeChat row mirrors the Alipay row; its field and listener share the one looked-up view.
    view = finder.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = finder.castView(view, R.id.ll_wx_pay, "field 'llWxPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears only the fields; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.price = null;
    target.yaJin = null;
    target.coupons = null;
    target.countPrice = null;
    target.choicePay = null;
    target.btnPay = null;
    target.rentTime = null;
    target.couponPrice = null;
    target.tvRemaintime = null;
    target.activityPay = null;
    target.llAlipay = null;
    target.wxPay = null;
    target.llWxPay = null;
  }
}

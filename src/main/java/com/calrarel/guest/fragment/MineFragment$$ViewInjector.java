/*
 * Binds the views of a MineFragment to its fields and routes their clicks back to it. inject looks
 * up each id in the source, casts the view and stores it in the matching field of the target.
 * Tappable views also get a debouncing click listener, and all of them call the same
 * onViewClicked, which decides what to do from the view id. reset undoes the field binding by
 * nulling every field that inject filled.
 */
package com.calrarel.guest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * Generic over T so the same binder also serves subclasses of MineFragment, since every field it
 * fills is declared there.
 */
public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from the layout, so a
   * missing view surfaces here and not later as a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = finder.castView(view, R.id.collect, "field 'collect'");
    // The debouncing listener ignores a second tap that arrives before it re-enables itself, so a
    // quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the one handler with the clicked view, which tells the entries
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupons, "field 'coupons' and method 'onViewClicked'");
    target.coupons = finder.castView(view, R.id.coupons, "field 'coupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pick_up, "field 'pickUp' and method 'onViewClicked'");
    target.pickUp = finder.castView(view, R.id.pick_up, "field 'pickUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = finder.castView(view, R.id.btn_set, "field 'btnSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this label are cast and stored but get no click listener.
    target.txtSwitch = finder.castView((View) finder.findRequiredView(source, R.id.txt_switch, "field 'txtSwitch'"), R.id.txt_switch, "field 'txtSwitch'");
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userName, userType, llName and msgNumber are shown or changed by the fragment, never
    // clicked.
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    target.userType = finder.castView((View) finder.findRequiredView(source, R.id.user_type, "field 'userType'"), R.id.user_type, "field 'userType'");
    target.llName = finder.castView((View) finder.findRequiredView(source, R.id.ll_name, "field 'llName'"), R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo' and method 'onViewClicked'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgNumber = finder.castView((View) finder.findRequiredView(source, R.id.msg_number, "field 'msgNumber'"), R.id.msg_number, "field 'msgNumber'");
    view = finder.findRequiredView(source, R.id.btn_news, "field 'btnNews' and method 'onViewClicked'");
    target.btnNews = finder.castView(view, R.id.btn_news, "field 'btnNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the detached views, which are dropped with
   * them.
   */
  @Override public void reset(T target) {
    target.collect = null;
    target.coupons = null;
    target.pickUp = null;
    target.btnCall = null;
    target.btnSet = null;
    target.txtSwitch = null;
    target.btnSwitch = null;
    target.headIcon = null;
    target.userName = null;
    target.userType = null;
    target.llName = null;
    target.txtInfo = null;
    target.msgNumber = null;
    target.btnNews = null;
  }
}

/*
 * Binds PayResultActivity's seven layout views to its fields by id and type, and sends debounced
 * clicks on jump to the activity's no-argument onViewClicked. reset clears every field that inject
 * set.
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

/**
 * T is bounded by PayResultActivity so the same-package field assignments compile.
 */
public class PayResultActivity$$ViewInjector<T extends PayResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.payImg = finder.castView(finder.findRequiredView(source, R.id.pay_img, "field 'payImg'"), R.id.pay_img, "field 'payImg'");
    target.payTxt = finder.castView(finder.findRequiredView(source, R.id.pay_txt, "field 'payTxt'"), R.id.pay_txt, "field 'payTxt'");
    target.downTime = finder.castView(finder.findRequiredView(source, R.id.down_time, "field 'downTime'"), R.id.down_time, "field 'downTime'");
    // jump is looked up once and used both for the field and for the click listener.
    view = finder.findRequiredView(source, R.id.jump, "field 'jump' and method 'onViewClicked'");
    target.jump = finder.castView(view, R.id.jump, "field 'jump'");
    // The clicked view is not passed on, since onViewClicked takes no parameter. Debouncing
    // suppresses rapid repeat taps on jump.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
    target.llResult = finder.castView(finder.findRequiredView(source, R.id.ll_result, "field 'llResult'"), R.id.ll_result, "field 'llResult'");
  }

  /**
   * Nulls the same seven fields that inject assigned; the listener on jump stays attached.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.payImg = null;
    target.payTxt = null;
    target.downTime = null;
    target.jump = null;
    target.llResult = null;
  }
}

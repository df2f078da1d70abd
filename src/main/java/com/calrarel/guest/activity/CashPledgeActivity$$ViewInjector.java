/*
 * Binds CashPledgeActivity's title, toolbar, pledge input and confirm button from required ids via
 * ButterKnife's Finder. It hooks the button to target.onViewClicked with a debouncing listener and
 * sets the four fields to null in reset.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class CashPledgeActivity$$ViewInjector<T extends com.calrarel.guest.activity.CashPledgeActivity> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a mismatched view type throws here, naming the field in the message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.CashPledgePrice = finder.castView((View) finder.findRequiredView(source, R.id.CashPledge_price, "field 'CashPledgePrice'"), R.id.CashPledge_price, "field 'CashPledgePrice'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Debouncing lets a fast double tap reach onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.CashPledgePrice = null;
    target.btnConfirm = null;
  }
}

/*
 * Binds EditHouseAddressActivity's six view fields by id and sends clicks on the area row and the
 * confirm button to the activity's onViewClicked. reset clears the same fields afterwards.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class EditHouseAddressActivity$$ViewInjector<T extends EditHouseAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is required, so a layout without one of these ids fails here. Each cast targets the
   * field's declared type, such as LinearLayout for houseArea and EditText for houseAddress.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.house_area, "field 'houseArea' and method 'onViewClicked'");
    target.houseArea = finder.castView(view, R.id.house_area, "field 'houseArea'");
    // houseArea and btnConfirm share one handler, which switches on the clicked view's id. The
    // debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.house_address, "field 'houseAddress'");
    target.houseAddress = finder.castView(view, R.id.house_address, "field 'houseAddress'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txt_area, "field 'txtArea'");
  }

  /**
   * Nulls every field that inject set, leaving the listeners on the views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.houseArea = null;
    target.houseAddress = null;
    target.btnConfirm = null;
    target.txtArea = null;
  }
}

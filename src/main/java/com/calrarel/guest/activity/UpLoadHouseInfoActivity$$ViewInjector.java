/*
 * Binds the upload screen's views to the fields of an UpLoadHouseInfoActivity and routes their
 * clicks back to it. inject looks up each view by id in the given source through the ButterKnife
 * Finder, casts it to the field's widget type and stores it on the target. Twelve of the views
 * also get a DebouncingOnClickListener that forwards to the target's onViewClicked(View), and
 * txt_look forwards to the no-argument onViewClicked(). reset nulls the same 27 fields that inject
 * assigns, so the activity keeps no view references once it is torn down.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * Typed on T, so one injector serves UpLoadHouseInfoActivity and any subclass. The activity's
 * bound fields must stay non-private because they are assigned directly here.
 */
public class UpLoadHouseInfoActivity$$ViewInjector<T extends UpLoadHouseInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call carries a description naming the field, and the method where there
   * is one. The Finder puts that text in the error it raises when the id is missing from source,
   * so a layout without one of these ids fails here instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the field's declared widget class and reuses the same
    // description in its error if the layout declares a different type.
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.txtTel = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'"), R.id.txt_tel, "field 'txtTel'");
    // A single local is reused for every view that needs both a field and a listener, because the
    // listener is attached to the view after the field has been stored.
    View view;
    view = finder.findRequiredView(source, R.id.owner_tel, "field 'ownerTel' and method 'onViewClicked'");
    target.ownerTel = (LinearLayout) finder.castView(view, R.id.owner_tel, "field 'ownerTel'");
    // The debouncing listener ignores a further click that arrives before the handled one has
    // settled, so a quick double tap sends one click to the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // The clicked view is passed through so the target can switch on its id to pick the
          // action.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.owner_head, "field 'ownerHead' and method 'onViewClicked'");
    target.ownerHead = (LinearLayout) finder.castView(view, R.id.owner_head, "field 'ownerHead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.owner_info, "field 'ownerInfo' and method 'onViewClicked'");
    target.ownerInfo = (LinearLayout) finder.castView(view, R.id.owner_info, "field 'ownerInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.owner_pay, "field 'ownerPay' and method 'onViewClicked'");
    target.ownerPay = (LinearLayout) finder.castView(view, R.id.owner_pay, "field 'ownerPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.house_info, "field 'houseInfo' and method 'onViewClicked'");
    target.houseInfo = (LinearLayout) finder.castView(view, R.id.house_info, "field 'houseInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.facilities, "field 'facilities' and method 'onViewClicked'");
    target.facilities = (LinearLayout) finder.castView(view, R.id.facilities, "field 'facilities'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.house_price, "field 'housePrice' and method 'onViewClicked'");
    target.housePrice = (LinearLayout) finder.castView(view, R.id.house_price, "field 'housePrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.house_address, "field 'houseAddress' and method 'onViewClicked'");
    target.houseAddress = (LinearLayout) finder.castView(view, R.id.house_address, "field 'houseAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // btn_agree is bound as a CheckedTextView. Its checked state is flipped by the activity's
    // click handler; this listener only forwards the click.
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = (CheckedTextView) finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.owner_protocol, "field 'ownerProtocol' and method 'onViewClicked'");
    target.ownerProtocol = (TextView) finder.castView(view, R.id.owner_protocol, "field 'ownerProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = (Button) finder.castView(view, R.id.btn_upload, "field 'btnUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The views from here on are display-only, such as the status labels and tick images. They are
    // bound but get no listener, apart from ll_add_pic and txt_look further down.
    target.tel = (ImageView) finder.castView(finder.findRequiredView(source, R.id.tel, "field 'tel'"), R.id.tel, "field 'tel'");
    target.txtHouseInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_house_info, "field 'txtHouseInfo'"), R.id.txt_house_info, "field 'txtHouseInfo'");
    target.txtHouseFacilities = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_house_facilities, "field 'txtHouseFacilities'"), R.id.txt_house_facilities, "field 'txtHouseFacilities'");
    target.txtHousePrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_house_price, "field 'txtHousePrice'"), R.id.txt_house_price, "field 'txtHousePrice'");
    target.txtHouseAddress = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_house_address, "field 'txtHouseAddress'"), R.id.txt_house_address, "field 'txtHouseAddress'");
    target.picCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.pic_count, "field 'picCount'"), R.id.pic_count, "field 'picCount'");
    view = finder.findRequiredView(source, R.id.ll_add_pic, "field 'llAddPic' and method 'onViewClicked'");
    target.llAddPic = (LinearLayout) finder.castView(view, R.id.ll_add_pic, "field 'llAddPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.textView2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
    target.tHouseAddress = (TextView) finder.castView(finder.findRequiredView(source, R.id.t_house_address, "field 'tHouseAddress'"), R.id.t_house_address, "field 'tHouseAddress'");
    target.headOk = (ImageView) finder.castView(finder.findRequiredView(source, R.id.head_ok, "field 'headOk'"), R.id.head_ok, "field 'headOk'");
    target.infoOk = (ImageView) finder.castView(finder.findRequiredView(source, R.id.info_ok, "field 'infoOk'"), R.id.info_ok, "field 'infoOk'");
    target.payOk = (ImageView) finder.castView(finder.findRequiredView(source, R.id.pay_ok, "field 'payOk'"), R.id.pay_ok, "field 'payOk'");
    view = finder.findRequiredView(source, R.id.txt_look, "field 'txtLook' and method 'onViewClicked'");
    target.txtLook = (TextView) finder.castView(view, R.id.txt_look, "field 'txtLook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // txt_look is the one view routed to the no-argument overload, so its handler never
          // learns which view was clicked.
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears every field assigned by inject. The click listeners are not removed; they remain set on
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.txtTel = null;
    target.ownerTel = null;
    target.ownerHead = null;
    target.ownerInfo = null;
    target.ownerPay = null;
    target.houseInfo = null;
    target.facilities = null;
    target.housePrice = null;
    target.houseAddress = null;
    target.btnAgree = null;
    target.ownerProtocol = null;
    target.btnUpload = null;
    target.tel = null;
    target.txtHouseInfo = null;
    target.txtHouseFacilities = null;
    target.txtHousePrice = null;
    target.txtHouseAddress = null;
    target.picCount = null;
    target.llAddPic = null;
    target.textView2 = null;
    target.tHouseAddress = null;
    target.headOk = null;
    target.infoOk = null;
    target.payOk = null;
    target.txtLook = null;
  }
}

/*
 * Binds the booking screen's layout views to a ReserveActivity's fields and sends their clicks
 * back to it, through the ButterKnife Finder passed in. inject looks up each view by resource id
 * in the source, casts it to the field's declared type and stores it on the target. For clickable
 * views it also attaches a DebouncingOnClickListener that forwards to one of the target's two
 * onViewClicked overloads. reset clears the same fields, so inject must run after the layout is in
 * place and before any field is read.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * T is bounded by ReserveActivity so the package-level view fields and both onViewClicked
 * overloads can be reached directly on the target.
 */
public class ReserveActivity$$ViewInjector<T extends com.calrarel.guest.activity.ReserveActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call passes a description naming the field, plus the method when a
     * click is bound, which ButterKnife uses in the error it raises when the id is absent;
     * castView then converts to the field type, e.g. R.id.in_time becomes the LinearLayout held in
     * inTime.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener reads its own argument v rather than
        // this variable, so reassigning it later does not change which view a listener reports.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.house_img, "field 'houseImg'");
        target.houseImg = finder.castView(view, R.id.house_img, "field 'houseImg'");
        view = finder.findRequiredView(source, R.id.house_name, "field 'houseName'");
        target.houseName = finder.castView(view, R.id.house_name, "field 'houseName'");
        view = finder.findRequiredView(source, R.id.house_type, "field 'houseType'");
        target.houseType = finder.castView(view, R.id.house_type, "field 'houseType'");
        view = finder.findRequiredView(source, R.id.room_type, "field 'roomType'");
        target.roomType = finder.castView(view, R.id.room_type, "field 'roomType'");
        view = finder.findRequiredView(source, R.id.stay_number, "field 'stayNumber'");
        target.stayNumber = finder.castView(view, R.id.stay_number, "field 'stayNumber'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.in_time, "field 'inTime' and method 'onViewClicked'");
        target.inTime = finder.castView(view, R.id.in_time, "field 'inTime'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap on the check-in row opens a single date popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                // The clicked view is passed on so onViewClicked(View) can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.add_person, "field 'addPerson' and method 'onViewClicked'");
        target.addPerson = finder.castView(view, R.id.add_person, "field 'addPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The guest list has no click binding; its adapter is set later in the activity's
        // initData.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_protocol, "field 'txtProtocol' and method 'onViewClicked'");
        target.txtProtocol = finder.castView(view, R.id.txt_protocol, "field 'txtProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_rules, "field 'txtRules' and method 'onViewClicked'");
        target.txtRules = finder.castView(view, R.id.txt_rules, "field 'txtRules'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // Debouncing here lowers the chance of one double tap on confirm starting two pay
        // requests.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The phone field and the stay-time label get no click binding; the label's text is
        // written by the date popup instead.
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
        view = finder.findRequiredView(source, R.id.renter_protocol, "field 'renterProtocol' and method 'onViewClicked'");
        target.renterProtocol = finder.castView(view, R.id.renter_protocol, "field 'renterProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_phone, "field 'payPhone' and method 'onViewClicked'");
        target.payPhone = finder.castView(view, R.id.pay_phone, "field 'payPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                // pay_phone is bound to the no-argument overload, which dials the owner, and is
                // not among the ids handled by onViewClicked(View).
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls every field inject assigned, in the same order, so the activity keeps no view
     * references; the click listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.toolbar = null;
        target.houseImg = null;
        target.houseName = null;
        target.houseType = null;
        target.roomType = null;
        target.stayNumber = null;
        target.price = null;
        target.inTime = null;
        target.addPerson = null;
        target.recyclerView = null;
        target.btnAgree = null;
        target.txtProtocol = null;
        target.txtRules = null;
        target.btnConfirm = null;
        target.phone = null;
        target.txtTime = null;
        target.renterProtocol = null;
        target.payPhone = null;
    }
}

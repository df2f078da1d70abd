/*
 * Binds the views of NoPayOrderActivity's layout into its fields and connects the pay button's
 * click to the activity. inject looks up each id through the Finder, casts the view to the field's
 * type and assigns it. It then attaches a debounced listener to btn_pay that calls
 * onViewClicked(). reset clears all sixteen fields again. Every lookup is required, so inject may
 * run only once a layout containing all sixteen ids is in place.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * The bound T lets subclasses of NoPayOrderActivity reuse this binder. Because fields are written
 * directly, they must be non-private and in this package.
 */
public class NoPayOrderActivity$$ViewInjector<T extends com.calrarel.guest.activity.NoPayOrderActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws instead of returning null when an id is absent from source, and
     * castView throws when the view is not of the field's type. The quoted string names the field
     * in that error. A failure part-way leaves the fields bound before it already assigned.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.house_name, "field 'houseName'");
        target.houseName = finder.castView(view, R.id.house_name, "field 'houseName'");
        view = finder.findRequiredView(source, R.id.house_img, "field 'houseImg'");
        target.houseImg = finder.castView(view, R.id.house_img, "field 'houseImg'");
        view = finder.findRequiredView(source, R.id.time_quantum, "field 'timeQuantum'");
        target.timeQuantum = finder.castView(view, R.id.time_quantum, "field 'timeQuantum'");
        view = finder.findRequiredView(source, R.id.rent_type, "field 'rentType'");
        target.rentType = finder.castView(view, R.id.rent_type, "field 'rentType'");
        view = finder.findRequiredView(source, R.id.house_type, "field 'houseType'");
        target.houseType = finder.castView(view, R.id.house_type, "field 'houseType'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = finder.findRequiredView(source, R.id.single_time, "field 'singleTime'");
        target.singleTime = finder.castView(view, R.id.single_time, "field 'singleTime'");
        view = finder.findRequiredView(source, R.id.landlord_name, "field 'landlordName'");
        target.landlordName = finder.castView(view, R.id.landlord_name, "field 'landlordName'");
        view = finder.findRequiredView(source, R.id.landlord_phone_num, "field 'landlordPhoneNum'");
        target.landlordPhoneNum = finder.castView(view, R.id.landlord_phone_num, "field 'landlordPhoneNum'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.call_num, "field 'callNum'");
        target.callNum = finder.castView(view, R.id.call_num, "field 'callNum'");
        // This one lookup supplies both the btnPay field and its click binding, which is why the
        // description names the method too.
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread. A quick double tap therefore does not send two pay-deadline requests from the
        // same frame.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                 android.view.View v
                    ) {
                        target.onViewClicked();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.house_content, "field 'houseContent'");
        target.houseContent = finder.castView(view, R.id.house_content, "field 'houseContent'");
    }

    /**
     * Nulls every bound field so the activity stops referring to its views. The listener set on
     * btn_pay is not removed and still points at the target.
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
        target.landlordName = null;
        target.landlordPhoneNum = null;
        target.recyclerView = null;
        target.callNum = null;
        target.btnPay = null;
        target.houseContent = null;
    }
}

/*
 * Binds the views of OrderedActivity's layout into its nineteen fields and routes clicks on
 * btn_call and btn_ok to the activity. inject finds each required id in source, casts the view to
 * the field type and assigns it. Each of the two buttons gets its own debounced listener. Both
 * listeners call the single onViewClicked(View) with the tapped view, so the activity can tell
 * them apart by id. reset nulls every field again.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * The bound T lets subclasses of OrderedActivity reuse this binder. Because fields are assigned
 * directly, they must be non-private and in this package.
 */
public class OrderedActivity$$ViewInjector<T extends com.calrarel.guest.activity.OrderedActivity> implements ButterKnife.Injector<T> {
    /**
     * A missing id makes findRequiredView throw, and a view of the wrong type makes castView
     * throw. The quoted description names the field in the error, and fields bound before the
     * failure stay assigned.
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
        view = finder.findRequiredView(source, R.id.rent_name, "field 'rentName'");
        target.rentName = finder.castView(view, R.id.rent_name, "field 'rentName'");
        view = finder.findRequiredView(source, R.id.rent_phone_num, "field 'rentPhoneNum'");
        target.rentPhoneNum = finder.castView(view, R.id.rent_phone_num, "field 'rentPhoneNum'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.house_price, "field 'housePrice'");
        target.housePrice = finder.castView(view, R.id.house_price, "field 'housePrice'");
        view = finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'");
        target.yaJin = finder.castView(view, R.id.ya_jin, "field 'yaJin'");
        view = finder.findRequiredView(source, R.id.count_price, "field 'countPrice'");
        target.countPrice = finder.castView(view, R.id.count_price, "field 'countPrice'");
        // This single lookup supplies both the btnCall field and its click binding, hence the
        // combined description.
        view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
        // The tapped view v is passed on so onViewClicked can switch on view.getId(). The
        // debouncer ignores further clicks until it re-enables itself on the main thread, so a
        // quick double tap opens one dialog, not two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                 android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                }
        );
        // btn_ok goes through the same two steps: a required lookup that also names the method,
        // then its own listener.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        // This is a separate listener instance with the same body, so both buttons end up in the
        // one shared handler.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                                                 android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                }
        );
        // houseContent gets no listener here; its click handler is set in the activity's initData.
        view = finder.findRequiredView(source, R.id.house_content, "field 'houseContent'");
        target.houseContent = finder.castView(view, R.id.house_content, "field 'houseContent'");
    }

    /**
     * Clears all nineteen fields so the activity no longer references its views. The listeners on
     * btn_call and btn_ok are left in place.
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
        target.rentName = null;
        target.rentPhoneNum = null;
        target.recyclerView = null;
        target.housePrice = null;
        target.yaJin = null;
        target.countPrice = null;
        target.btnCall = null;
        target.btnOk = null;
        target.houseContent = null;
    }
}

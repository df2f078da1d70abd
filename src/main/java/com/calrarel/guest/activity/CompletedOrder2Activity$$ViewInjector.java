/*
 * Binds the CompletedOrder2Activity view fields to views found by resource id in the given source,
 * attaches a click handler to the call button, and nulls every field in reset. Each lookup is
 * required, so a layout missing any of these ids fails binding with an error naming the field. The
 * activity calls inject after setting its layout, and its later code relies on these fields being
 * filled.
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

public class CompletedOrder2Activity$$ViewInjector<T extends CompletedOrder2Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView looks the view up by id in the source, and castView narrows it to the
        // field's declared type. The quoted label only names the field in error messages.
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
        view = finder.findRequiredView(source, R.id.house_price, "field 'housePrice'");
        target.housePrice = finder.castView(view, R.id.house_price, "field 'housePrice'");
        view = finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'");
        target.yaJin = finder.castView(view, R.id.ya_jin, "field 'yaJin'");
        view = finder.findRequiredView(source, R.id.count_price, "field 'countPrice'");
        target.countPrice = finder.castView(view, R.id.count_price, "field 'countPrice'");
        view = finder.findRequiredView(source, R.id.penalty_price, "field 'penaltyPrice'");
        target.penaltyPrice = finder.castView(view, R.id.penalty_price, "field 'penaltyPrice'");
        view = finder.findRequiredView(source, R.id.back_house_price, "field 'backHousePrice'");
        target.backHousePrice = finder.castView(view, R.id.back_house_price, "field 'backHousePrice'");
        view = finder.findRequiredView(source, R.id.final_price, "field 'finalPrice'");
        target.finalPrice = finder.castView(view, R.id.final_price, "field 'finalPrice'");
        // The label names both the field and the click method because this one view serves both
        // bindings, so a missing id reports both.
        view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not
        // open the contact dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so that this anonymous listener can capture it. The click is
                // forwarded to the activity's onViewClicked, which builds the contact dialog.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.house_content, "field 'houseContent'");
        target.houseContent = finder.castView(view, R.id.house_content, "field 'houseContent'");
    }

    @Override
    public void reset(T target) {
        // Nulling each field releases the activity's references to its bound views.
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
        target.housePrice = null;
        target.yaJin = null;
        target.countPrice = null;
        target.penaltyPrice = null;
        target.backHousePrice = null;
        target.finalPrice = null;
        target.btnCall = null;
        target.houseContent = null;
    }
}

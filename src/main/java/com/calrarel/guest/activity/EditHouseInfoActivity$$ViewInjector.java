/*
 * Binds the screen's views to the activity's fields and sends their clicks to one handler. inject
 * looks up each id in the source through the finder, casts the view and stores it in the matching
 * target field. For the seven clickable rows and the confirm button, it also attaches a listener
 * that calls target.onViewClicked with the clicked view. reset clears the same seventeen fields.
 * inject needs the layout to be set on the source first, because every lookup is required.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * The bound T extends EditHouseInfoActivity, so the activity's package-private view fields and its
 * onViewClicked can be assigned and called directly on target.
 */
public class EditHouseInfoActivity$$ViewInjector<T extends EditHouseInfoActivity>
        implements ButterKnife.Injector<T> {
    /**
     * The activity passes itself as source, so each lookup searches its content view. Every lookup
     * is required: a missing id or a view of the wrong type stops binding with an error that names
     * the field given in the description string.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        // One lookup serves both the field and the click binding, which is why the description
        // names the field and the method together.
        view = finder.findRequiredView(source, R.id.house_area, "field 'houseArea' and method 'onViewClicked'");
        target.houseArea = (LinearLayout) finder.castView(view, R.id.house_area, "field 'houseArea'");
        // DebouncingOnClickListener ignores a further click that arrives right after one it has
        // just passed on. A quick double tap therefore opens one dialog or starts one screen, not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every clickable view forwards to the same method, and onViewClicked tells the
                // views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.house_type, "field 'houseType' and method 'onViewClicked'");
        target.houseType = (LinearLayout) finder.castView(view, R.id.house_type, "field 'houseType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.house_stay_max, "field 'houseStayMax' and method 'onViewClicked'");
        target.houseStayMax = (LinearLayout) finder.castView(view, R.id.house_stay_max, "field 'houseStayMax'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bed_num, "field 'bedNum' and method 'onViewClicked'");
        target.bedNum = (LinearLayout) finder.castView(view, R.id.bed_num, "field 'bedNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.house_title, "field 'houseTitle' and method 'onViewClicked'");
        target.houseTitle = (LinearLayout) finder.castView(view, R.id.house_title, "field 'houseTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rent_type, "field 'rentType' and method 'onViewClicked'");
        target.rentType = (LinearLayout) finder.castView(view, R.id.rent_type, "field 'rentType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button is wired like the rows and goes through the same handler, which runs
        // the required-field check.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text views that show the chosen values get a field binding only, with no listener.
        target.txtHouseArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_house_area, "field 'txtHouseArea'"), R.id.txt_house_area, "field 'txtHouseArea'");
        target.txtHouseType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_house_type, "field 'txtHouseType'"), R.id.txt_house_type, "field 'txtHouseType'");
        target.txtStayMax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_stay_max, "field 'txtStayMax'"), R.id.txt_stay_max, "field 'txtStayMax'");
        target.txtBedNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_bed_num, "field 'txtBedNum'"), R.id.txt_bed_num, "field 'txtBedNum'");
        target.txtHouseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_house_title, "field 'txtHouseTitle'"), R.id.txt_house_title, "field 'txtHouseTitle'");
        target.txtHouseRentType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_house_rent_type, "field 'txtHouseRentType'"), R.id.txt_house_rent_type, "field 'txtHouseRentType'");
        target.txtHouseDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_house_des, "field 'txtHouseDes'"), R.id.txt_house_des, "field 'txtHouseDes'");
        // The description row uses the same pattern as the other clickable rows: find it, cast it
        // to a LinearLayout, store it and forward its clicks.
        view = finder.findRequiredView(source, R.id.house_des, "field 'houseDes' and method 'onViewClicked'");
        target.houseDes = (LinearLayout) finder.castView(view, R.id.house_des, "field 'houseDes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that inject set, so the activity stops holding the views. The click
     * listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.toolbar = null;
        target.houseArea = null;
        target.houseType = null;
        target.houseStayMax = null;
        target.bedNum = null;
        target.houseTitle = null;
        target.rentType = null;
        target.btnConfirm = null;
        target.txtHouseArea = null;
        target.txtHouseType = null;
        target.txtStayMax = null;
        target.txtBedNum = null;
        target.txtHouseTitle = null;
        target.txtHouseRentType = null;
        target.txtHouseDes = null;
        target.houseDes = null;
    }
}

/*
 * Binds the views of HouseInfoActivity's layout to its fields and wires six click listeners to its
 * two onViewClicked overloads. inject looks up each id in source through the Finder, casts the
 * view to the field's declared type and stores it on target. Taps on btn_call reach the
 * no-argument overload. Taps on detailed, look, collect, subscribe and txt_other_price all reach
 * the View overload, which tells them apart by id. reset sets the 36 fields back to null and
 * leaves the listeners attached to the views.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

// Injector for com.calrarel.guest.activity.HouseInfoActivity

public class HouseInfoActivity$$ViewInjector<T extends com.calrarel.guest.activity.HouseInfoActivity> implements ButterKnife.Injector<T> {

    /**
     * Runs once per binding, and target's layout must already be set. Every lookup goes through
     * findRequiredView, so an id missing from the layout ends the binding with an exception that
     * carries the quoted description. The fields after that id are then left unset.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached right after its cast,
        // while view still holds that id's view, so moving a listener block below the next lookup
        // would attach it to the wrong view.
        View view;
        // The description string is used only in the error message. It names the field, and for
        // clickable views also the method, so a failure points at the annotated member.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        // castView converts the found view to the declared type of banner in the activity. A
        // layout view of another type fails here with the same description.
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source, R.id.house_name, "field 'houseName'");
        target.houseName = finder.castView(view, R.id.house_name, "field 'houseName'");
        view = finder.findRequiredView(source, R.id.rent_type, "field 'rentType'");
        target.rentType = finder.castView(view, R.id.rent_type, "field 'rentType'");
        view = finder.findRequiredView(source, R.id.house_type, "field 'houseType'");
        target.houseType = finder.castView(view, R.id.house_type, "field 'houseType'");
        view = finder.findRequiredView(source, R.id.area_type, "field 'areaType'");
        target.areaType = finder.castView(view, R.id.area_type, "field 'areaType'");
        view = finder.findRequiredView(source, R.id.house_area, "field 'houseArea'");
        target.houseArea = finder.castView(view, R.id.house_area, "field 'houseArea'");
        view = finder.findRequiredView(source, R.id.bed_num, "field 'bedNum'");
        target.bedNum = finder.castView(view, R.id.bed_num, "field 'bedNum'");
        view = finder.findRequiredView(source, R.id.heat_icon, "field 'heatIcon'");
        target.heatIcon = finder.castView(view, R.id.heat_icon, "field 'heatIcon'");
        view = finder.findRequiredView(source, R.id.landlord_name, "field 'landlordName'");
        target.landlordName = finder.castView(view, R.id.landlord_name, "field 'landlordName'");
        view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
        // The debouncing listener ignores a click that comes in before an earlier click from these
        // listeners has been handled. A quick double tap therefore does not run the handler twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                    // btn_call is bound to the no-argument overload, so the clicked view is not
                    // passed on. That overload reads only houseDetails.
                    target.onViewClicked(
                    );
                    }
                });
        view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
        target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
        target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
        view = finder.findRequiredView(source, R.id.facility_list, "field 'facilityList'");
        target.facilityList = finder.castView(view, R.id.facility_list, "field 'facilityList'");
        view = finder.findRequiredView(source, R.id.more_facility, "field 'moreFacility'");
        target.moreFacility = finder.castView(view, R.id.more_facility, "field 'moreFacility'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        // detailed is a TextView that also takes clicks. Through the shared switch it opens the
        // deposit-rules dialog.
        view = finder.findRequiredView(source, R.id.detailed, "field 'detailed' and method 'onViewClicked'");
        target.detailed = finder.castView(view, R.id.detailed, "field 'detailed'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                    // The view is passed on so that onViewClicked(View) can switch on its id. Five
                    // different views share this one method, and each of them gets its own
                    // listener instance.
                    target.onViewClicked(
                            view);
                    }
                });
        view = finder.findRequiredView(source, R.id.in_time, "field 'inTime'");
        target.inTime = finder.castView(view, R.id.in_time, "field 'inTime'");
        view = finder.findRequiredView(source, R.id.out_time, "field 'outTime'");
        target.outTime = finder.castView(view, R.id.out_time, "field 'outTime'");
        view = finder.findRequiredView(source, R.id.person_count, "field 'personCount'");
        target.personCount = finder.castView(view, R.id.person_count, "field 'personCount'");
        view = finder.findRequiredView(source, R.id.txt_bei_dan, "field 'txtBeiDan'");
        target.txtBeiDan = finder.castView(view, R.id.txt_bei_dan, "field 'txtBeiDan'");
        view = finder.findRequiredView(source, R.id.look, "field 'look' and method 'onViewClicked'");
        target.look = finder.castView(view, R.id.look, "field 'look'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                    target.onViewClicked(
                            view);
                    }
                });
        view = finder.findRequiredView(source, R.id.house_price, "field 'housePrice'");
        target.housePrice = finder.castView(view, R.id.house_price, "field 'housePrice'");
        view = finder.findRequiredView(source, R.id.maps, "field 'maps'");
        target.maps = finder.castView(view, R.id.maps, "field 'maps'");
        view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
        target.collect = finder.castView(view, R.id.collect, "field 'collect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                    target.onViewClicked(
                            view);
                    }
                });
        view = finder.findRequiredView(source, R.id.subscribe, "field 'subscribe' and method 'onViewClicked'");
        target.subscribe = finder.castView(view, R.id.subscribe, "field 'subscribe'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                    target.onViewClicked(
                            view);
                    }
                });
        view = finder.findRequiredView(source, R.id.ju_li, "field 'juLi'");
        target.juLi = finder.castView(view, R.id.ju_li, "field 'juLi'");
        view = finder.findRequiredView(source, R.id.bed_list, "field 'bedList'");
        target.bedList = finder.castView(view, R.id.bed_list, "field 'bedList'");
        // txt_other_price both shows text and takes clicks. The shared method routes its taps to
        // the other-cost dialog.
        view = finder.findRequiredView(source, R.id.txt_other_price, "field 'txtOtherPrice' and method 'onViewClicked'");
        target.txtOtherPrice = finder.castView(view, R.id.txt_other_price, "field 'txtOtherPrice'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                    target.onViewClicked(
                            view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll'");
        target.tvCheckAll = finder.castView(view, R.id.tv_check_all, "field 'tvCheckAll'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.ll_house_des, "field 'llHouseDes'");
        target.llHouseDes = finder.castView(view, R.id.ll_house_des, "field 'llHouseDes'");
        view = finder.findRequiredView(source, R.id.ll_yuding2, "field 'llYuding2'");
        target.llYuding2 = finder.castView(view, R.id.ll_yuding2, "field 'llYuding2'");
        view = finder.findRequiredView(source, R.id.ll_yuding1, "field 'llYuding1'");
        target.llYuding1 = finder.castView(view, R.id.ll_yuding1, "field 'llYuding1'");
    }

    /**
     * Clears every field that inject set, in the same order, so the activity no longer holds views
     * from a finished layout. Any later code that reads these fields must expect null. The click
     * listeners stay attached to the views and still refer to target.
     */
    @Override public void reset(T target) {
        target.banner = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.houseName = null;
        target.rentType = null;
        target.houseType = null;
        target.areaType = null;
        target.houseArea = null;
        target.bedNum = null;
        target.heatIcon = null;
        target.landlordName = null;
        target.btnCall = null;
        target.txtInfo = null;
        target.address = null;
        target.calendarView = null;
        target.facilityList = null;
        target.moreFacility = null;
        target.price = null;
        target.detailed = null;
        target.inTime = null;
        target.outTime = null;
        target.personCount = null;
        target.txtBeiDan = null;
        target.look = null;
        target.housePrice = null;
        target.maps = null;
        target.collect = null;
        target.subscribe = null;
        target.juLi = null;
        target.bedList = null;
        target.txtOtherPrice = null;
        target.tvCheckAll = null;
        target.textView = null;
        target.llHouseDes = null;
        target.llYuding2 = null;
        target.llYuding1 = null;
    }
}

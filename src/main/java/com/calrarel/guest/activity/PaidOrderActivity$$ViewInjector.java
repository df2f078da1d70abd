/*
 * Binds the views of a PaidOrderActivity to its fields and hooks up two click handlers. inject
 * looks up each of the twenty-one ids in source, casts the view to the field's type and stores it
 * on the target. cancel_order and call_mine both route their clicks to the same
 * onViewClicked(View), passing the clicked view so the activity can branch on its id. reset nulls
 * the same fields again, so the activity may use them only between inject and reset.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class PaidOrderActivity$$ViewInjector<T extends PaidOrderActivity> implements ButterKnife.Injector<T>{
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
		target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.houseName = (TextView) finder.castView(finder.findRequiredView(source, R.id.house_name, "field 'houseName'"), R.id.house_name, "field 'houseName'");
		target.houseImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.house_img, "field 'houseImg'"), R.id.house_img, "field 'houseImg'");
		target.timeQuantum = (TextView) finder.castView(finder.findRequiredView(source, R.id.time_quantum, "field 'timeQuantum'"), R.id.time_quantum, "field 'timeQuantum'");
		target.rentType = (TextView) finder.castView(finder.findRequiredView(source, R.id.rent_type, "field 'rentType'"), R.id.rent_type, "field 'rentType'");
		target.houseType = (TextView) finder.castView(finder.findRequiredView(source, R.id.house_type, "field 'houseType'"), R.id.house_type, "field 'houseType'");
		target.price = (TextView) finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
		target.llPrice = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'");
		target.singleTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.single_time, "field 'singleTime'"), R.id.single_time, "field 'singleTime'");
		target.landlordName = (TextView) finder.castView(finder.findRequiredView(source, R.id.landlord_name, "field 'landlordName'"), R.id.landlord_name, "field 'landlordName'");
		target.landlordPhoneNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.landlord_phone_num, "field 'landlordPhoneNum'"), R.id.landlord_phone_num, "field 'landlordPhoneNum'");
		target.address = (TextView) finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
		target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		target.callNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.call_num, "field 'callNum'"), R.id.call_num, "field 'callNum'");
		target.housePrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.house_price, "field 'housePrice'"), R.id.house_price, "field 'housePrice'");
		target.yaJin = (TextView) finder.castView(finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'"), R.id.ya_jin, "field 'yaJin'");
		target.countPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.count_price, "field 'countPrice'"), R.id.count_price, "field 'countPrice'");
		// One local is reused for both clickable views. Each is looked up once and serves both its
		// field and its listener.
		View view;
		view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
		target.cancelOrder = (TextView) finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
		// The debouncing listener ignores further clicks until it re-enables itself on the main
		// thread. Because that state is shared, a tap on cancel_order right after one on call_mine
		// is dropped too.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				// The clicked view is passed through so onViewClicked can tell cancel_order from
				// call_mine by id.
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.call_mine, "field 'callMine' and method 'onViewClicked'");
		target.callMine = (TextView) finder.castView(view, R.id.call_mine, "field 'callMine'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.houseContent = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.house_content, "field 'houseContent'"), R.id.house_content, "field 'houseContent'");
	}
	@Override
	public void reset(T target) {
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
		target.address = null;
		target.recyclerView = null;
		target.callNum = null;
		target.housePrice = null;
		target.yaJin = null;
		target.countPrice = null;
		target.cancelOrder = null;
		target.callMine = null;
		target.houseContent = null;
	}
}

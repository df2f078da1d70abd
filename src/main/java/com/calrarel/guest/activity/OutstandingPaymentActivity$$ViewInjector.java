/*
 * Binds the views of an OutstandingPaymentActivity to its fields and hooks up one click handler.
 * inject looks up each layout id in source through the finder, casts the view to the field's type
 * and stores it on the target. It also routes clicks on call_mine to the target's onViewClicked.
 * reset puts the same nineteen fields back to null, so the activity may read them only between
 * inject and reset.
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

public class OutstandingPaymentActivity$$ViewInjector<T extends OutstandingPaymentActivity> implements ButterKnife.Injector<T>{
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
		target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		target.housePrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.house_price, "field 'housePrice'"), R.id.house_price, "field 'housePrice'");
		target.yaJin = (TextView) finder.castView(finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'"), R.id.ya_jin, "field 'yaJin'");
		target.countPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.count_price, "field 'countPrice'"), R.id.count_price, "field 'countPrice'");
		target.penaltyPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.penalty_price, "field 'penaltyPrice'"), R.id.penalty_price, "field 'penaltyPrice'");
		target.backHousePrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.back_house_price, "field 'backHousePrice'"), R.id.back_house_price, "field 'backHousePrice'");
		target.finalPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.final_price, "field 'finalPrice'"), R.id.final_price, "field 'finalPrice'");
		View view;
		// The call_mine view is kept in a local so one lookup serves both the field and the
		// listener, and its message names both bindings because a missing view breaks both.
		view = finder.findRequiredView(source, R.id.call_mine, "field 'callMine' and method 'onViewClicked'");
		target.callMine = (TextView) finder.castView(view, R.id.call_mine, "field 'callMine'");
		// ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
		// the main thread, so a fast double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				// target is final so the anonymous listener can capture it, and the view keeps
				// that reference for as long as the listener stays set.
				target.onViewClicked();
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
		target.recyclerView = null;
		target.housePrice = null;
		target.yaJin = null;
		target.countPrice = null;
		target.penaltyPrice = null;
		target.backHousePrice = null;
		target.finalPrice = null;
		target.callMine = null;
		target.houseContent = null;
	}
}

/*
 * Binds the views of a CancelOrderActivity to its fields by resource id and routes clicks on the
 * rules text and the confirm button to the activity's onViewClicked. inject looks up each view in
 * source through the Finder, casts it to the field's declared type and assigns it.
 * findRequiredView fails when an id is absent, so inject must run after the activity's layout is
 * set. reset later nulls every field that inject filled.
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

/**
 * ButterKnife 注解解释器
 */
public class CancelOrderActivity$$ViewInjector<T extends CancelOrderActivity> implements ButterKnife.Injector<T> {

    /**
     * 注入控件
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each binding follows the same two steps: findRequiredView fetches by id, and the quoted
        // field name is used in its error message. castView then casts to the type of the field
        // being assigned, which is inferred because T is bounded by CancelOrderActivity.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.orderNo = finder.castView((View) finder.findRequiredView(source, R.id.order_no, "field 'orderNo'"), R.id.order_no, "field 'orderNo'");
        target.houseName = finder.castView((View) finder.findRequiredView(source, R.id.house_name, "field 'houseName'"), R.id.house_name, "field 'houseName'");
        target.houseImg = finder.castView((View) finder.findRequiredView(source, R.id.house_img, "field 'houseImg'"), R.id.house_img, "field 'houseImg'");
        target.timeQuantum = finder.castView((View) finder.findRequiredView(source, R.id.time_quantum, "field 'timeQuantum'"), R.id.time_quantum, "field 'timeQuantum'");
        target.rentType = finder.castView((View) finder.findRequiredView(source, R.id.rent_type, "field 'rentType'"), R.id.rent_type, "field 'rentType'");
        target.houseType = finder.castView((View) finder.findRequiredView(source, R.id.house_type, "field 'houseType'"), R.id.house_type, "field 'houseType'");
        target.price = finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.llPrice = finder.castView((View) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'");
        target.singleTime = finder.castView((View) finder.findRequiredView(source, R.id.single_time, "field 'singleTime'"), R.id.single_time, "field 'singleTime'");
        target.housePrice = finder.castView((View) finder.findRequiredView(source, R.id.house_price, "field 'housePrice'"), R.id.house_price, "field 'housePrice'");
        target.yaJin = finder.castView((View) finder.findRequiredView(source, R.id.ya_jin, "field 'yaJin'"), R.id.ya_jin, "field 'yaJin'");
        target.countPrice = finder.castView((View) finder.findRequiredView(source, R.id.count_price, "field 'countPrice'"), R.id.count_price, "field 'countPrice'");
        target.penaltyPrice = finder.castView((View) finder.findRequiredView(source, R.id.penalty_price, "field 'penaltyPrice'"), R.id.penalty_price, "field 'penaltyPrice'");
        target.backHousePrice = finder.castView((View) finder.findRequiredView(source, R.id.back_house_price, "field 'backHousePrice'"), R.id.back_house_price, "field 'backHousePrice'");
        target.backYaJin = finder.castView((View) finder.findRequiredView(source, R.id.back_ya_jin, "field 'backYaJin'"), R.id.back_ya_jin, "field 'backYaJin'");
        target.finalPrice = finder.castView((View) finder.findRequiredView(source, R.id.final_price, "field 'finalPrice'"), R.id.final_price, "field 'finalPrice'");
        // One local is reused for the two clickable views, since each needs both a field
        // assignment and a listener on the same lookup.
        View view;
        // The description names both the field and the method, so a missing view reports every
        // binding that depends on it.
        view = (View) finder.findRequiredView(source, R.id.txt_rules, "field 'txtRules' and method 'onViewClicked'");
        target.txtRules = finder.castView(view, R.id.txt_rules, "field 'txtRules'");
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on unchanged; onViewClicked switches on its id, which
                // lets both listeners share one method.
                target.onViewClicked(v);
            }
        });
        // The confirm button uses the same pattern, with the same method as the rules text.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // houseContent is bound without a listener here; the activity attaches its own in initData
        // after inject has run.
        target.houseContent = finder.castView((View) finder.findRequiredView(source, R.id.house_content, "field 'houseContent'"), R.id.house_content, "field 'houseContent'");
    }

    /**
     * 重置
     */
    @Override
    public void reset(T target) {
        // Every field assigned in inject is cleared here. The click listeners stay on the views
        // themselves.
        target.title = null;
        target.toolbar = null;
        target.orderNo = null;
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
        target.backYaJin = null;
        target.finalPrice = null;
        target.txtRules = null;
        target.btnConfirm = null;
        target.houseContent = null;
    }

}

/*
 * Binds the add-payment-account screen's views to the matching fields of an
 * AddPaymentAccountActivity and routes its clicks. inject looks up each id in the given source,
 * casts the view to the field's type and stores it. The Alipay row, the bank-card row and the save
 * button also get a listener that forwards to the activity's onViewClicked, which tells them apart
 * by view id. reset undoes the binding by clearing the same thirteen fields, so it only makes
 * sense after inject.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class AddPaymentAccountActivity$$ViewInjector<T extends AddPaymentAccountActivity> implements ButterKnife.Injector<T> {
    /**
     * The description string passed with each lookup names the field and, where one is bound, the
     * method. The error reports it when the id is absent from the layout or the view has the wrong
     * type, so inject stops at the first such mismatch instead of leaving a null field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onViewClicked'");
        target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
        // A debouncing listener absorbs rapid repeat taps. All three listeners share one handler,
        // which relies on v's id to decide what to do.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_card, "field 'bankCard' and method 'onViewClicked'");
        target.bankCard = finder.castView(view, R.id.bank_card, "field 'bankCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
        target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
        view = finder.findRequiredView(source, R.id.edt_1, "field 'edt1'");
        target.edt1 = finder.castView(view, R.id.edt_1, "field 'edt1'");
        view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
        target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
        view = finder.findRequiredView(source, R.id.edt_2, "field 'edt2'");
        target.edt2 = finder.castView(view, R.id.edt_2, "field 'edt2'");
        view = finder.findRequiredView(source, R.id.edt_bank_num, "field 'edtBankNum'");
        target.edtBankNum = finder.castView(view, R.id.edt_bank_num, "field 'edtBankNum'");
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
        target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.alipay_ok, "field 'alipayOk'");
        target.alipayOk = finder.castView(view, R.id.alipay_ok, "field 'alipayOk'");
        view = finder.findRequiredView(source, R.id.card_ok, "field 'cardOk'");
        target.cardOk = finder.castView(view, R.id.card_ok, "field 'cardOk'");
    }

    @Override public void reset(T target) {
        // Clears every reference set by inject so the activity no longer holds its views.
        // Listeners already set on the views are not removed here.
        target.title = null;
        target.toolbar = null;
        target.alipay = null;
        target.bankCard = null;
        target.title1 = null;
        target.edt1 = null;
        target.title2 = null;
        target.edt2 = null;
        target.edtBankNum = null;
        target.ll3 = null;
        target.btnSave = null;
        target.alipayOk = null;
        target.cardOk = null;
    }
}

/*
 * Binds the activity's five view fields to views found by id in the given source, and routes
 * clicks on the confirm button to the activity's onViewClicked. inject must run after the layout
 * is set, because each lookup is required and fails when a view is missing. reset clears the same
 * fields.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class EditHouseDesInfoActivity$$ViewInjector<T extends EditHouseDesInfoActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is paired with a cast to the field's declared type, and the description
        // string names the field so that a missing or mistyped view can be reported.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.des_info, "field 'desInfo'");
        target.desInfo = (EditText) finder.castView(view, R.id.des_info, "field 'desInfo'");
        view = (View) finder.findRequiredView(source, R.id.txt_size, "field 'txtSize'");
        target.txtSize = (TextView) finder.castView(view, R.id.txt_size, "field 'txtSize'");
        // This one view backs both a field and a click binding, so its lookup description names
        // both.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onViewClicked();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is cleared here, so the target stops holding view references.
        target.title = null;
        target.toolbar = null;
        target.desInfo = null;
        target.txtSize = null;
        target.btnConfirm = null;
    }
}

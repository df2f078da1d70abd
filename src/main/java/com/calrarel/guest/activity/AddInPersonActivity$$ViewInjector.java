/*
 * Binds the add-occupant screen's title, toolbar, two input fields and save button onto the
 * activity. It also routes clicks on the save button to the activity's onViewClicked. reset clears
 * the field references but leaves the click listener attached to the button view.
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

public class AddInPersonActivity$$ViewInjector<T extends com.calrarel.guest.activity.AddInPersonActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.edt_true_name, "field 'edtTrueName'");
    target.edtTrueName = (EditText) finder.castView(view, R.id.edt_true_name, "field 'edtTrueName'");
    view = (View) finder.findRequiredView(source, R.id.edt_card_num, "field 'edtCardNum'");
    target.edtCardNum = (EditText) finder.castView(view, R.id.edt_card_num, "field 'edtCardNum'");
    // The description names both the field and the method, so an error for a missing button
    // reports both uses.
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // The listener goes on the view that was just found; DebouncingOnClickListener drops rapid
    // repeat clicks, so a double tap does not run the save twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Sets every bound field to null; onViewClicked reads the edit fields, so it must not run after
   * this.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.edtTrueName = null;
    target.edtCardNum = null;
    target.btnSave = null;
  }
}

/*
 * Binds the profile-editing screen's views to the fields of EditUserInfoActivity and connects the
 * save button to the activity's no-argument onViewClicked. inject finds and casts each view by id,
 * and reset clears the four fields.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class EditUserInfoActivity$$ViewInjector<T extends com.calrarel.guest.activity.EditUserInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_txt, "field 'editTxt'");
    target.editTxt = finder.castView(view, R.id.edit_txt, "field 'editTxt'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // Repeat taps are debounced, which makes a double submit from one quick double tap less
    // likely.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the references are cleared; the listener stays on btnSave.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.editTxt = null;
    target.btnSave = null;
  }
}

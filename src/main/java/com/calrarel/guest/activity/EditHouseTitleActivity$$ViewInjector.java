/*
 * Binds the house-title screen's views to the fields of EditHouseTitleActivity and connects its
 * confirm button to the activity's no-argument onViewClicked. inject finds and casts each view by
 * id, and reset clears the five fields.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class EditHouseTitleActivity$$ViewInjector<T extends com.calrarel.guest.activity.EditHouseTitleActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_info, "field 'titleInfo'");
    target.titleInfo = finder.castView(view, R.id.title_info, "field 'titleInfo'");
    view = finder.findRequiredView(source, R.id.txt_size, "field 'txtSize'");
    target.txtSize = finder.castView(view, R.id.txt_size, "field 'txtSize'");
    // This view gets both its field and a click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing listener filters out repeat clicks before calling the handler.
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
   * The listener stays attached to btnConfirm; only the references are cleared.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.titleInfo = null;
    target.txtSize = null;
    target.btnConfirm = null;
  }
}

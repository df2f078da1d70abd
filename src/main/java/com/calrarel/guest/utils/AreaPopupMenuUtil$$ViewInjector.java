/*
 * ButterKnife injector for AreaPopupMenuUtil: inject finds the views with ids root_popupwindow and
 * popupwindow in the source and casts each to LinearLayout. Both are required, so findRequiredView
 * fails when either id is missing.
 */
package com.calrarel.guest.utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class AreaPopupMenuUtil$$ViewInjector<T extends AreaPopupMenuUtil> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_popupwindow, "field 'rootPopupwindow'");
    target.rootPopupwindow = (LinearLayout) finder.castView(view, R.id.root_popupwindow, "field 'rootPopupwindow'");
    view = finder.findRequiredView(source, R.id.popupwindow, "field 'popupwindow'");
    target.popupwindow = (LinearLayout) finder.castView(view, R.id.popupwindow, "field 'popupwindow'");
  }

  /**
   * Clears both bound fields so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.rootPopupwindow = null;
    target.popupwindow = null;
  }
}

/*
 * ButterKnife injector for PopupMenuUtil: inject finds the views with ids root_popupwindow and
 * popupwindow in the source and casts each to LinearLayout, and reset sets both fields back to
 * null. Both are required, so findRequiredView fails when either id is missing from the source.
 */
package com.calrarel.guest.utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class PopupMenuUtil$$ViewInjector<T extends PopupMenuUtil> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_popupwindow, "field 'rootPopupwindow'");
    target.rootPopupwindow = (LinearLayout) finder.castView(view, R.id.root_popupwindow, "field 'rootPopupwindow'");
    view = finder.findRequiredView(source, R.id.popupwindow, "field 'popupwindow'");
    target.popupwindow = (LinearLayout) finder.castView(view, R.id.popupwindow, "field 'popupwindow'");
  }

  @Override public void reset(T target) {
    target.rootPopupwindow = null;
    target.popupwindow = null;
  }
}

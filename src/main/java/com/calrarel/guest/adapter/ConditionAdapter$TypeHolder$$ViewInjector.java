/*
 * Fills a ConditionAdapter.TypeHolder by finding the icon image and the info text in the row by
 * id; both layouts ConditionAdapter uses must contain both ids, else inject fails. reset nulls the
 * two fields.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class ConditionAdapter$TypeHolder$$ViewInjector<T extends ConditionAdapter.TypeHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
  }

  @Override public void reset(T target) {
    target.img = null;
    target.tvInfo = null;
  }
}

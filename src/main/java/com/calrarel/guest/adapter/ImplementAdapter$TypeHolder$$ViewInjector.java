/*
 * Binds a TypeHolder's two views from its row: inject looks up the img and tv_info views by id,
 * casts each to its field's type and stores it, and reset clears both fields back to null.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class ImplementAdapter$TypeHolder$$ViewInjector<T extends ImplementAdapter.TypeHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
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

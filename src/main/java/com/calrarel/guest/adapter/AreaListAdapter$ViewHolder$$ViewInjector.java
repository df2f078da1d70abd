/*
 * Fills an AreaListAdapter.ViewHolder from a row: it looks up the name text and the root layout by
 * id, casts each to its field type and fails if either view is missing; reset nulls both fields
 * again.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class AreaListAdapter$ViewHolder$$ViewInjector<T extends AreaListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_name_text, "field 'item_text'");
    view = finder.findRequiredView(source, R.id.root_item, "field 'item_layout'");
    target.item_layout = finder.castView(view, R.id.root_item, "field 'item_layout'");
  }

  @Override public void reset(T target) {
    target.item_text = null;
    target.item_layout = null;
  }
}

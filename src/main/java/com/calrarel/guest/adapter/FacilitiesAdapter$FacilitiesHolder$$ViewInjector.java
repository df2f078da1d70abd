/*
 * Connects the icon, name and check-mark views of a facility row to
 * FacilitiesAdapter.FacilitiesHolder's fields by id, and reset nulls them again.
 */
package com.calrarel.guest.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class FacilitiesAdapter$FacilitiesHolder$$ViewInjector<T extends FacilitiesAdapter.FacilitiesHolder> implements ButterKnife.Injector<T> {
  /**
   * A view missing from source makes findRequiredView throw at that step, so the fields after it
   * stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.choice, "field 'choice'");
    target.choice = finder.castView(view, R.id.choice, "field 'choice'");
  }

  /**
   * Undoes inject for the same three fields.
   */
  @Override public void reset(T target) {
    target.itemImg = null;
    target.item = null;
    target.choice = null;
  }
}

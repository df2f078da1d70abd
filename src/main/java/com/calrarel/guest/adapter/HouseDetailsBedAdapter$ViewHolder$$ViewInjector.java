/*
 * Binds the three text views of a HouseDetailsBedAdapter.ViewHolder from a row by resource id.
 * Each lookup is required, so inject throws if the layout lacks any of them.
 */
package com.calrarel.guest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class HouseDetailsBedAdapter$ViewHolder$$ViewInjector<T extends HouseDetailsBedAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_bed_type, "field 'txtBedType'");
    target.txtBedType = finder.castView(view, R.id.txt_bed_type, "field 'txtBedType'");
    view = finder.findRequiredView(source, R.id.txt_bed_standard, "field 'txtBedStandard'");
    target.txtBedStandard = finder.castView(view, R.id.txt_bed_standard, "field 'txtBedStandard'");
    view = finder.findRequiredView(source, R.id.txt_bed_num, "field 'txtBedNum'");
    target.txtBedNum = finder.castView(view, R.id.txt_bed_num, "field 'txtBedNum'");
  }

  /**
   * Clears the three view references so the holder no longer points at the row's views.
   */
  @Override public void reset(T target) {
    target.txtBedType = null;
    target.txtBedStandard = null;
    target.txtBedNum = null;
  }
}

/*
 * Binds the four row views of a HouseBedAdapter.ViewHolder from an inflated row by resource id,
 * casting each to the field's type. Each lookup is required, so a row layout missing any of these
 * ids makes inject throw rather than leave a field null.
 */
package com.calrarel.guest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class HouseBedAdapter$ViewHolder$$ViewInjector<T extends HouseBedAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.txt_bed_type, "field 'txtBedType'");
    target.txtBedType = finder.castView(view, R.id.txt_bed_type, "field 'txtBedType'");
    view = finder.findRequiredView(source, R.id.txt_bed_standard, "field 'txtBedStandard'");
    target.txtBedStandard = finder.castView(view, R.id.txt_bed_standard, "field 'txtBedStandard'");
    view = finder.findRequiredView(source, R.id.txt_bed_num, "field 'txtBedNum'");
    target.txtBedNum = finder.castView(view, R.id.txt_bed_num, "field 'txtBedNum'");
  }

  /**
   * Drops all four view references, so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.ivDelete = null;
    target.txtBedType = null;
    target.txtBedStandard = null;
    target.txtBedNum = null;
  }
}

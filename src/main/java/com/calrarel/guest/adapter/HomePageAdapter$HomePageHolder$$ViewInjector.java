/*
 * Connects the eight views of a home-page house row, from the picture to the owner avatar, to
 * HomePageAdapter.HomePageHolder's fields, and reset nulls them again. Each view is found by id in
 * source and cast to its field's type, so shipai must be a LinearLayout in the row layout, and img
 * and ownerHead must be ImageViews.
 */
package com.calrarel.guest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class HomePageAdapter$HomePageHolder$$ViewInjector<T extends HomePageAdapter.HomePageHolder> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field order. The first id missing from source makes findRequiredView throw,
   * which leaves the fields after it unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.shipai, "field 'shipai'");
    target.shipai = finder.castView(view, R.id.shipai, "field 'shipai'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'houseType'");
    target.houseType = finder.castView(view, R.id.house_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.stay_number, "field 'stayNumber'");
    target.stayNumber = finder.castView(view, R.id.stay_number, "field 'stayNumber'");
    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txt_area, "field 'txtArea'");
    view = finder.findRequiredView(source, R.id.owner_head, "field 'ownerHead'");
    target.ownerHead = finder.castView(view, R.id.owner_head, "field 'ownerHead'");
  }

  /**
   * Drops the holder's references to all eight views that inject set.
   */
  @Override public void reset(T target) {
    target.img = null;
    target.price = null;
    target.name = null;
    target.shipai = null;
    target.houseType = null;
    target.stayNumber = null;
    target.txtArea = null;
    target.ownerHead = null;
  }
}

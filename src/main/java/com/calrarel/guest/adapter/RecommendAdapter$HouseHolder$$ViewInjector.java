/*
 * Copies a house row's widgets into the fields of RecommendAdapter.HouseHolder by resource id
 * through a ButterKnife Finder, and reset clears them; the fields stay null until inject has run
 * on the row's view.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class RecommendAdapter$HouseHolder$$ViewInjector<T extends RecommendAdapter.HouseHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails with the quoted field description when the id is absent, and castView
   * converts to the field's type, so the inflated layout must hold all nine ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.stay_number, "field 'stayNumber'");
    target.stayNumber = finder.castView(view, R.id.stay_number, "field 'stayNumber'");
    view = finder.findRequiredView(source, R.id.loc, "field 'loc'");
    target.loc = finder.castView(view, R.id.loc, "field 'loc'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.is_collect, "field 'isCollect'");
    target.isCollect = finder.castView(view, R.id.is_collect, "field 'isCollect'");
    // juLi receives the distance text computed in bindData.
    view = finder.findRequiredView(source, R.id.ju_li, "field 'juLi'");
    target.juLi = finder.castView(view, R.id.ju_li, "field 'juLi'");
    view = finder.findRequiredView(source, R.id.owner_head, "field 'ownerHead'");
    target.ownerHead = finder.castView(view, R.id.owner_head, "field 'ownerHead'");
  }

  /**
   * Nulls the nine injected references so the holder stops keeping the row's views reachable; the
   * holder's info field is left untouched.
   */
  @Override public void reset(T target) {
    target.img = null;
    target.name = null;
    target.type = null;
    target.stayNumber = null;
    target.loc = null;
    target.price = null;
    target.isCollect = null;
    target.juLi = null;
    target.ownerHead = null;
  }
}

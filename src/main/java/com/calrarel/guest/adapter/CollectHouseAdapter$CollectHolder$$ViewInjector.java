/*
 * Populates a CollectHouseAdapter.CollectHolder from a house_item row: each of its nine view
 * fields is found by id, cast to the field's type (ImageView or TextView) and stored, and a
 * missing id makes inject fail with an error naming the field. reset clears all nine fields to
 * null, so the holder no longer refers to the row's views.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class CollectHouseAdapter$CollectHolder$$ViewInjector<T extends CollectHouseAdapter.CollectHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument is the description used in the error message when the id is not found in
    // the row.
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
    view = finder.findRequiredView(source, R.id.ju_li, "field 'juLi'");
    target.juLi = finder.castView(view, R.id.ju_li, "field 'juLi'");
    view = finder.findRequiredView(source, R.id.owner_head, "field 'ownerHead'");
    target.ownerHead = finder.castView(view, R.id.owner_head, "field 'ownerHead'");
  }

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

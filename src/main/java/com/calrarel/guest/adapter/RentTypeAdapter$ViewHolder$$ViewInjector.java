/*
 * Binds the two views of a RentTypeAdapter row holder through ButterKnife. inject looks up both
 * required views in the source and casts them into the holder's fields, and reset sets those
 * fields back to null.
 */
package com.calrarel.guest.adapter;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class RentTypeAdapter$ViewHolder$$ViewInjector<T extends RentTypeAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The field text is the name ButterKnife uses when the required view is missing.
        target.item_text = finder.castView(finder.findRequiredView(source, R.id.item_name_text, "field 'item_text'"), R.id.item_name_text, "field 'item_text'");
        target.item_layout = finder.castView(finder.findRequiredView(source, R.id.root_item, "field 'item_layout'"), R.id.root_item, "field 'item_layout'");
    }

    @Override public void reset(T target) {
        target.item_text = null;
        target.item_layout = null;
    }
}

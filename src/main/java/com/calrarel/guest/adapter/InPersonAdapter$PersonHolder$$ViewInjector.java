/*
 * Fills a PersonHolder's name, card_num and btn_del fields from its row. For each id, inject finds
 * the required view, fails with the field named in its description if that view is absent, then
 * casts the view and stores it. reset sets all three fields back to null.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class InPersonAdapter$PersonHolder$$ViewInjector<T extends InPersonAdapter.PersonHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel'");
    target.btnDel = finder.castView(view, R.id.btn_del, "field 'btnDel'");
  }

  @Override public void reset(T target) {
    target.name = null;
    target.cardNum = null;
    target.btnDel = null;
  }
}

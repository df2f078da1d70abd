/*
 * Binds Main2Activity's three tab views. inject casts each required id into homePage, homeOrder or
 * homeMine, and reset nulls them. No listeners are attached here; Main2Activity.initTabs adds them
 * after injection.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class Main2Activity$$ViewInjector<T extends Main2Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_page, "field 'homePage'");
    target.homePage = finder.castView(view, R.id.home_page, "field 'homePage'");
    view = finder.findRequiredView(source, R.id.home_order, "field 'homeOrder'");
    target.homeOrder = finder.castView(view, R.id.home_order, "field 'homeOrder'");
    view = finder.findRequiredView(source, R.id.home_mine, "field 'homeMine'");
    target.homeMine = finder.castView(view, R.id.home_mine, "field 'homeMine'");
  }

  @Override public void reset(T target) {
    target.homePage = null;
    target.homeOrder = null;
    target.homeMine = null;
  }
}

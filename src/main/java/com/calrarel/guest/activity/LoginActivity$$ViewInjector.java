/*
 * Binds LoginActivity's views for ButterKnife. inject finds each required view by id in the source
 * and casts it into the matching field of the target. Clicks on the get-code and login views are
 * routed through debouncing listeners to the target's single onViewClicked. reset nulls the same
 * seven fields so the target keeps no view references. inject needs the layout to be set first,
 * because findRequiredView fails when an id is absent.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    // One lookup serves two purposes: the view is stored as getCode and also receives the click
    // listener below.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // DebouncingOnClickListener delivers a click only through doClick, so rapid repeat taps are
    // filtered before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Login shares onViewClicked with get-code, and the handler tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.phone = null;
    target.code = null;
    target.editCode = null;
    target.getCode = null;
    target.login = null;
    target.title = null;
    target.toolbar = null;
  }
}

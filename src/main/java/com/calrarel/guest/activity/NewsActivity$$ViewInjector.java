/*
 * Binds NewsActivity's views and wires the clear-all button. inject looks up each required id
 * through the Finder, casts it onto the matching field, and fails if a view is missing. reset
 * nulls the fields again.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewsActivity$$ViewInjector<T extends NewsActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The description names both the field and the click method, since delete also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before the current
    // one has been handled, so a double tap sends one clear request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Calls onViewClicked with no arguments; the clicked view is not passed on.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.empty_msg, "field 'emptyMsg'");
    target.emptyMsg = finder.castView(view, R.id.empty_msg, "field 'emptyMsg'");
    // emptyView is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    target.emptyView = view;
  }

  /**
   * Only the fields are cleared; the click listener stays on the delete view.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.delete = null;
    target.ivEmpty = null;
    target.emptyMsg = null;
    target.emptyView = null;
  }
}

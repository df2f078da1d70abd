/*
 * Connects the OrderFragment layout to its seven fields: inject finds each view by id, casts it
 * and stores it, and routes taps on the two tabs to onViewClicked; reset clears the fields again.
 */
package com.calrarel.guest.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * Binds the views and click handlers of {@link com.calrarel.guest.fragment.OrderFragment}.
 */
public class OrderFragment$$ViewInjector<T extends com.calrarel.guest.fragment.OrderFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing id fails during injection with the quoted field
   * description. source is the root view from onCreateView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.underway, "field 'underway' and method 'onViewClicked'");
    target.underway = finder.castView(view, R.id.underway, "field 'underway'");
    // The debouncing listener drops rapid repeat taps. Both tabs call the same handler, which
    // switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    // Stored without a cast because the field's type is View.
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.empty_msg, "field 'emptyMsg'");
    target.emptyMsg = finder.castView(view, R.id.empty_msg, "field 'emptyMsg'");
  }

  /**
   * Called through ButterKnife.reset in onDestroyView so the fragment keeps no references to the
   * destroyed views.
   */
  @Override public void reset(T target) {
    target.underway = null;
    target.complete = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.ivEmpty = null;
    target.emptyMsg = null;
  }
}

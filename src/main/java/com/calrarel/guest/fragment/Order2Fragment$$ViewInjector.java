/*
 * Connects the Order2Fragment layout to its fields: inject finds each view by id, casts it to the
 * field's type and stores it, and wires the two tab views to onViewClicked; reset clears the same
 * eight fields once the view is torn down.
 */
package com.calrarel.guest.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

/**
 * Binds the views and click handlers of {@link com.calrarel.guest.fragment.Order2Fragment}.
 */
public class Order2Fragment$$ViewInjector<T extends com.calrarel.guest.fragment.Order2Fragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here with the quoted
   * field description instead of leaving a null field. source is the root view passed to
   * ButterKnife.inject in onCreateView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.underway, "field 'underway' and method 'onViewClicked'");
    target.underway = finder.castView(view, R.id.underway, "field 'underway'");
    // Both tabs share one handler, and onViewClicked tells them apart by view id; the debouncing
    // listener drops rapid repeat taps.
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
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    // emptyView is declared as a plain View, so no cast is needed.
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.empty_msg, "field 'emptyMsg'");
    target.emptyMsg = finder.castView(view, R.id.empty_msg, "field 'emptyMsg'");


  }

  /**
   * Nulls every field that inject set, so the fragment holds no views after onDestroyView calls
   * ButterKnife.reset.
   */
  @Override public void reset(T target) {
    target.toolBar = null;
    target.underway = null;
    target.complete = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;

    target.ivEmpty = null;
    target.emptyMsg = null;
  }
}

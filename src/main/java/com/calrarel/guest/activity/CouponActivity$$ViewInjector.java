/*
 * Binds CouponActivity's toolbar, three state tabs, refreshing list and empty-state views to its
 * fields through ButterKnife, and clears them on reset. The three tab views share one click
 * binding that passes the clicked view to onViewClicked(View), where the activity switches on its
 * id. Every lookup is required, so the activity_coupon layout must contain each id listed.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.calrarel.guest.R;
import com.calrarel.guest.widget.EmptyRecyclerView;

public class CouponActivity$$ViewInjector<T extends com.calrarel.guest.activity.CouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_toolbar, "field 'collectToolbar'");
    target.collectToolbar = finder.castView(view, R.id.collect_toolbar, "field 'collectToolbar'");
    view = finder.findRequiredView(source, R.id.order1, "field 'order1' and method 'onViewClicked'");
    target.order1 = finder.castView(view, R.id.order1, "field 'order1'");
    // Passing p0 through lets one handler tell the three tabs apart by id. The debouncing listener
    // ignores repeat taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order2, "field 'order2' and method 'onViewClicked'");
    target.order2 = finder.castView(view, R.id.order2, "field 'order2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order3, "field 'order3' and method 'onViewClicked'");
    target.order3 = finder.castView(view, R.id.order3, "field 'order3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks that the found view is an EmptyRecyclerView, the field's declared type, and
    // fails with the quoted description otherwise.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_collect, "field 'activityCollect'");
    target.activityCollect = finder.castView(view, R.id.activity_collect, "field 'activityCollect'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.empty_msg, "field 'emptyMsg'");
    target.emptyMsg = finder.castView(view, R.id.empty_msg, "field 'emptyMsg'");
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    // There is no castView here because the field is a plain View, so any view type with this id
    // is accepted.
    target.emptyView = view;
  }

  /**
   * Nulls all ten fields that inject assigned. The tab click listeners remain attached to the
   * views themselves.
   */
  @Override public void reset(T target) {
    target.collectToolbar = null;
    target.order1 = null;
    target.order2 = null;
    target.order3 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.activityCollect = null;
    target.ivEmpty = null;
    target.emptyMsg = null;
    target.emptyView = null;
  }
}

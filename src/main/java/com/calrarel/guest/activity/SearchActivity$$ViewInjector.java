/*
 * Binds the views of SearchActivity's layout to its fields and sends clicks on the three order
 * tabs to its onViewClicked. reset later clears the same fields. inject looks up each id in source
 * through the finder and casts the result to the field's type. reset then nulls all sixteen fields
 * so the activity no longer holds its views.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.calrarel.guest.R;
import com.calrarel.guest.widget.EmptyRecyclerView;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required: if an id is missing, findRequiredView fails with the
     * description string that names the field. The layout must therefore define all sixteen ids
     * before SearchActivity can finish its setup.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        // order1, order2 and order3 each get both a field and a click listener. The view found
        // here is cast for the field, and the same view then receives the listener.
        view = finder.findRequiredView(source, R.id.order1, "field 'order1' and method 'onViewClicked'");
        target.order1 = finder.castView(view, R.id.order1, "field 'order1'");
        // DebouncingOnClickListener drops a repeat click that arrives before the first one has
        // been handled. It passes the view to onViewClicked, which tells the three tabs apart by
        // their id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.order2, "field 'order2' and method 'onViewClicked'");
        target.order2 = finder.castView(view, R.id.order2, "field 'order2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.order3, "field 'order3' and method 'onViewClicked'");
        target.order3 = finder.castView(view, R.id.order3, "field 'order3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        // The recyclerView id fills the houseList field. Because the id and the field name differ,
        // renaming either one must keep this pairing intact.
        target.houseList = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'houseList'"), R.id.recyclerView, "field 'houseList'");
        target.activitySearch = finder.castView(finder.findRequiredView(source, R.id.activity_search, "field 'activitySearch'"), R.id.activity_search, "field 'activitySearch'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.area = finder.castView(finder.findRequiredView(source, R.id.area, "field 'area'"), R.id.area, "field 'area'");
        target.ivEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
        target.emptyMsg = finder.castView(finder.findRequiredView(source, R.id.empty_msg, "field 'emptyMsg'"), R.id.empty_msg, "field 'emptyMsg'");
        // emptyView and line1 are declared as plain View, so the direct cast is enough and
        // castView's type check is not needed.
        target.emptyView = (View) finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.orderFooter = finder.castView(finder.findRequiredView(source, R.id.order_footer, "field 'orderFooter'"), R.id.order_footer, "field 'orderFooter'");
        target.btnSearch = finder.castView(finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'");
        target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.search = finder.castView(finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
    }

    /**
     * reset must null every field that inject sets. A field left out here would keep a view from a
     * destroyed layout reachable through the activity.
     */
    @Override
    public void reset(T target) {
        target.toolbar = null;
        target.order1 = null;
        target.order2 = null;
        target.order3 = null;
        target.houseList = null;
        target.activitySearch = null;
        target.refreshLayout = null;
        target.area = null;
        target.ivEmpty = null;
        target.emptyMsg = null;
        target.emptyView = null;
        target.title = null;
        target.orderFooter = null;
        target.btnSearch = null;
        target.line1 = null;
        target.search = null;
    }
}

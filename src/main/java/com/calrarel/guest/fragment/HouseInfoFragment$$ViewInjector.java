/*
 * Binds the fragment's views from its inflated layout and later lets them go. inject looks up five
 * views by id, casts each to its field's type and stores it on the target, and wires a click on
 * the add-house view to onViewClicked. reset clears the same five fields.
 */
package com.calrarel.guest.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.calrarel.guest.R;
import com.calrarel.guest.widget.EmptyRecyclerView;

public class HouseInfoFragment$$ViewInjector<T extends HouseInfoFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent, so a layout
        // without any of these views fails here.
        view = (View) finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = (Toolbar) finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (EmptyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        // The empty view is stored uncast, so a view of any type with this id is accepted.
        view = (View) finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
        target.emptyView = view;
        view = (View) finder.findRequiredView(source, R.id.add_house, "field 'addHouse' and method 'onViewClicked'");
        target.addHouse = (TextView) finder.castView(view, R.id.add_house, "field 'addHouse'");
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so rapid taps run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.toolBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.addHouse = null;
    }
}

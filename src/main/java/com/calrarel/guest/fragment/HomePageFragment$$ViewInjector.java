/*
 * Binds the fragment's toolbar, search text, list, refresh layout and empty view from an inflated
 * layout onto the fragment's fields, and routes clicks on the search text to the fragment's
 * onViewClicked; reset clears those fields again.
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

public class HomePageFragment$$ViewInjector<T extends HomePageFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup must find its view, otherwise the finder fails and reports the quoted
     * description; each cast follows the declared type of the target field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        // The debouncing listener drops taps that arrive while an earlier tap is still pending, so
        // a quick double tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
        target.emptyView = view;
    }

    /**
     * Runs from the fragment's onDestroyView so the fields stop pointing at views of a layout that
     * is being torn down.
     */
    @Override public void reset(T target) {
        target.toolBar = null;
        target.search = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}

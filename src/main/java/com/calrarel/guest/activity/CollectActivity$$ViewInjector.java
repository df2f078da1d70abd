/*
 * Binds the six view fields of a CollectActivity to views found by resource id in the given
 * source, and nulls them again in reset. Each lookup is required, so a layout without one of these
 * ids stops binding with an error naming the field. The activity must call inject after its layout
 * is set.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.calrarel.guest.R;
import com.calrarel.guest.widget.EmptyRecyclerView;

public class CollectActivity$$ViewInjector<T extends CollectActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView narrows the found view to the field's declared type, and the quoted text only
        // labels the field in any error.
        view = finder.findRequiredView(source, R.id.collect_toolbar, "field 'collectToolbar'");
        target.collectToolbar = finder.castView(view, R.id.collect_toolbar, "field 'collectToolbar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
        // emptyView is declared as a plain View, so it is stored without a cast.
        target.emptyView = view;
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
        target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
        view = finder.findRequiredView(source, R.id.empty_msg, "field 'emptyMsg'");
        target.emptyMsg = finder.castView(view, R.id.empty_msg, "field 'emptyMsg'");
    }

    @Override
    public void reset(T target) {
        // Clearing every bound field means the activity no longer holds references to its views
        // once unbound.
        target.collectToolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.ivEmpty = null;
        target.emptyMsg = null;
    }
}

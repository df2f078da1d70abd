// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry here
// serves: the listener given to TwinklingRefreshLayout.setOnRefreshListener; callers override
// the events they want.
package com.lcodecore.tkrefreshlayout;

/**
 * Lacks the library adapter's pulling, releasing, finish and cancel callbacks.
 */
public abstract class RefreshListenerAdapter {
    /** A refresh started (pulled down past the header height, or startRefresh()). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Loading more started (pulled up at the end of the target, or its list reached the end). */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}

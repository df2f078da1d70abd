// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry here
// serves: the interface a pull-to-refresh header implements so that TwinklingRefreshLayout can
// show it and tell it how far it is pulled.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    /** The view placed at the top of the layout; never null. */
    View getView();

    /** The finger is pulling down; fraction is the pulled distance over headHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** The finger let go below the refresh height; the header goes back up. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** Refreshing has started; the header stays at headHeight until finishRefreshing(). */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing is over: play the closing animation, then call listener.onAnimEnd(). */
    void onFinish(OnAnimEndListener listener);

    /** Back to the state before any pull. */
    void reset();
}

// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry here
// serves: a layout wrapping one scrolling view (its first child, or setTargetView) that refreshes
// when pulled down at the top and loads more when pulled up at the end, or when its RecyclerView
// scrolls to the end. Only the members this project calls, written from what its callers need.
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 200;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout headerContainer;
    private final FrameLayout footerContainer;
    private final ProgressBar footerProgress;
    private final float density;
    private final int touchSlop;

    private IHeaderView headerView;
    private View targetView;
    private RecyclerView watchedList;
    private RefreshListenerAdapter refreshListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private float headHeight;
    private float maxHeadHeight;
    private float bottomHeight;

    private boolean refreshing;
    private boolean loadingMore;
    /** Current pull: above 0 shows the header, below 0 shows the footer. */
    private float offset;
    private ValueAnimator offsetAnimator;

    private float downY;
    private boolean dragging;
    private int dragDirection;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                beginLoadMore();
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = 80 * density;
        maxHeadHeight = 120 * density;
        bottomHeight = 50 * density;

        headerContainer = new FrameLayout(context);
        addView(headerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        footerContainer = new FrameLayout(context);
        footerProgress = new ProgressBar(context);
        footerProgress.setVisibility(View.GONE);
        footerContainer.addView(footerProgress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(footerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        setHeaderView(new ProgressHeader(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children were added after the containers; keep the containers drawn on top.
        headerContainer.bringToFront();
        footerContainer.bringToFront();
        watchTarget();
    }

    public void setHeaderView(IHeaderView header) {
        if (header == null) {
            return;
        }
        headerView = header;
        headerContainer.removeAllViews();
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        headerContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Height (dp) the header stays at while refreshing; pulling past it starts a refresh. */
    public void setHeaderHeight(float headHeightDp) {
        headHeight = headHeightDp * density;
    }

    /** Furthest (dp) the header can be pulled down. */
    public void setMaxHeadHeight(float maxHeightDp) {
        maxHeadHeight = maxHeightDp * density;
    }

    /**
     * Only stored in this stub: nothing reads enableOverScroll, so a fling that reaches either end
     * never bounces the content as the library's overscroll does.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** The view whose scroll position decides when pulling starts; by default the first child. */
    public void setTargetView(View targetView) {
        if (targetView != null) {
            this.targetView = targetView;
            watchTarget();
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Opens the header and calls onRefresh on the main thread. Posted, so a listener set right
     * after this call is the one told.
     */
    public void startRefresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingMore) {
                    finishLoadmore();
                }
                headerView.onPullingDown(1f, maxHeadHeight, headHeight);
                animateOffsetTo(headHeight, null);
                beginRefresh();
            }
        });
    }

    /** Ends a refresh: the header plays its closing animation, then the layout closes. */
    public void finishRefreshing() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finishRefreshing();
                }
            });
            return;
        }
        if (!refreshing && offset <= 0) {
            return;
        }
        refreshing = false;
        headerView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                if (!refreshing && offset > 0) {
                    animateOffsetTo(0, null);
                }
            }
        });
    }

    /** Ends loading more and hides the footer. */
    public void finishLoadmore() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finishLoadmore();
                }
            });
            return;
        }
        loadingMore = false;
        footerProgress.setVisibility(View.GONE);
        if (offset < 0) {
            animateOffsetTo(0, null);
        }
    }

    private void beginRefresh() {
        refreshing = true;
        headerView.startAnim(maxHeadHeight, headHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        if (!enableLoadmore || loadingMore || refreshing || refreshListener == null) {
            return;
        }
        loadingMore = true;
        footerProgress.setVisibility(View.VISIBLE);
        animateOffsetTo(-bottomHeight, null);
        refreshListener.onLoadMore(this);
    }

    private View getTarget() {
        if (targetView != null) {
            return targetView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerContainer && child != footerContainer) {
                return child;
            }
        }
        return null;
    }

    private void watchTarget() {
        View target = getTarget();
        if (watchedList != null && watchedList != target) {
            watchedList.removeOnScrollListener(endListener);
            watchedList = null;
        }
        if (target instanceof RecyclerView && watchedList != target) {
            watchedList = (RecyclerView) target;
            watchedList.addOnScrollListener(endListener);
        }
    }

    private boolean canTargetScroll(int direction) {
        View target = getTarget();
        return target != null && target.canScrollVertically(direction);
    }

    /** Starts a drag once the finger has moved past the slop in a direction the target can't go. */
    private boolean checkStartDrag(float y) {
        if (refreshing || loadingMore) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && !canTargetScroll(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadmore && refreshListener != null && !canTargetScroll(1)) {
            dragDirection = -1;
        } else {
            return false;
        }
        dragging = true;
        downY = y;
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || checkStartDrag(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !checkStartDrag(ev.getY())) {
                    return true;
                }
                float pulled = (ev.getY() - downY) * DRAG_RATE;
                if (dragDirection > 0) {
                    applyOffset(Math.max(0, Math.min(pulled, maxHeadHeight)));
                    headerView.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                } else {
                    applyOffset(Math.min(0, Math.max(pulled, -bottomHeight * 1.5f)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (dragDirection > 0) {
            if (offset >= headHeight) {
                animateOffsetTo(headHeight, null);
                beginRefresh();
            } else {
                animateOffsetTo(0, new Runnable() {
                    @Override
                    public void run() {
                        headerView.reset();
                    }
                });
            }
        } else {
            if (-offset >= bottomHeight) {
                beginLoadMore();
            } else {
                animateOffsetTo(0, null);
            }
        }
    }

    private void animateOffsetTo(float to, final Runnable endAction) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofFloat(offset, to);
        offsetAnimator.setDuration(ANIM_DURATION);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                boolean closingHeader = value < offset && value >= 0 && !refreshing;
                applyOffset(value);
                if (closingHeader) {
                    headerView.onPullReleasing(value / headHeight, maxHeadHeight, headHeight);
                }
            }
        });
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && endAction != null) {
                    endAction.run();
                }
            }
        });
        offsetAnimator.start();
    }

    private void applyOffset(float value) {
        offset = value;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(value);
        }
        setContainerHeight(headerContainer, value > 0 ? (int) value : 0);
        setContainerHeight(footerContainer, value < 0 ? (int) -value : 0);
    }

    private static void setContainerHeight(View container, int height) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            container.setLayoutParams(lp);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Header used until setHeaderView: a spinner that fades in as it is pulled. */
    private static class ProgressHeader extends FrameLayout implements IHeaderView {
        private final ProgressBar progressBar;

        ProgressHeader(Context context) {
            super(context);
            progressBar = new ProgressBar(context);
            progressBar.setVisibility(View.GONE);
            addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setAlpha(Math.min(1f, fraction));
        }

        @Override
        public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
            progressBar.setAlpha(Math.max(0f, Math.min(1f, fraction)));
        }

        @Override
        public void startAnim(float maxHeadHeight, float headHeight) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setAlpha(1f);
        }

        @Override
        public void onFinish(OnAnimEndListener listener) {
            reset();
            listener.onAnimEnd();
        }

        @Override
        public void reset() {
            progressBar.setVisibility(View.GONE);
        }
    }
}

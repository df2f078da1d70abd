/*
 * A ViewPager that catches any exception thrown while handling touches and reports the event as
 * not handled instead of crashing.
 */
package com.calrarel.guest.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // 忽略触摸事件处理中的异常
        }
        // After a failure the pager does not intercept, so the event continues to its children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            // 忽略触摸事件处理中的异常
        }
        return false;
    }
}

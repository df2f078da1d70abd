/*
 * A ScrollView that takes over a touch gesture once the finger has moved vertically by more than
 * the system touch slop, so the scroll wins over child views. The down position is recorded on
 * ACTION_DOWN in screen coordinates, and each move is compared with it. Horizontal distance is
 * never checked; other cases fall through to ScrollView's own interception.
 */
package com.calrarel.guest.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {
    private int downX;
    private int downY;
    /**
     * Density-scaled touch slop from ViewConfiguration, set by each constructor.
     */
    private int mTouchSlop;

    public MyScrollview(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int moveY = (int) e.getRawY();
                // Example with a slop of 16 px: a move from raw y 400 to 420 is 20 px, so the
                // gesture is intercepted; a move to 410 is not.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }


}

/*
 * Makes a GridLayoutManager measure to a size that covers all its items, so a RecyclerView inside
 * a scrolling parent shows every row. onMeasure measures each adapter position through
 * measureChild, which gets the view from the recycler, measures it, writes its width and height
 * including margins into the shared childSize array, and recycles it. Along the scroll axis only
 * the first item of each row (vertical) or column (horizontal) is added up, and the cross-axis
 * size comes from item 0. An EXACTLY spec replaces either total.
 */
package com.calrarel.guest.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch width and height, overwritten by every measureChild call; if a measurement fails,
     * the previous item's values stay and are counted again.
     */
    private int[] childSize = new int[2];
    /**
     * A fresh instance, never filled, so it always counts zero items; measureChild is gated on the
     * adapter's item count instead.
     */
    final RecyclerView.State recycleState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Positions at or past getItemCount are ignored and leave measuredDimension unchanged; any
     * exception while binding or measuring is printed and swallowed.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (null != view) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Gives the view back to the recycler's pool after measuring.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int width = 0;
        int height = 0;
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        // Use these sizes to fill.
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // With zero items the loop does not run and both sizes stay 0 unless a spec is EXACTLY.
        final int childCount = getItemCount();
        final int spanCount = getSpanCount();
        for (int i = 0; i < childCount; i++) {
            // Both specs are UNSPECIFIED, with size i. In that mode getChildMeasureSpec passes
            // MATCH_PARENT and WRAP_CONTENT children on as UNSPECIFIED, so they take their natural
            // size, while children with a fixed size get exactly that size.
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            int childWidth;
            int childHeight;
            // 0 is the horizontal orientation
            if (getOrientation() == HORIZONTAL) {
                childWidth = childSize[0];
                childHeight = childSize[1];
                // Worked example, vertical with spanCount 3 and 7 items each 100 high: items 0, 3
                // and 6 start rows, so height is 300, and width is item 0's width.
                if (i % spanCount == 0) {
                    width += childWidth;
                }
                if (i == 0) {
                    height = childHeight;
                }
            } else {
                childWidth = childSize[0];
                childHeight = childSize[1];
                if (i % spanCount == 0) {
                    height += childHeight;
                }
                if (i == 0) {
                    width = childWidth;
                }
            }


        }
        // Only EXACTLY replaces the computed size; AT_MOST and UNSPECIFIED keep the summed content
        // size even when it is larger than the given limit.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        setMeasuredDimension(width, height);
    }
}

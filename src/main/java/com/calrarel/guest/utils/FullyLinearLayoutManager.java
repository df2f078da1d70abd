/*
 * Makes a LinearLayoutManager measure to the full size of all its items, so a RecyclerView nested
 * in a scroll container shows every item at once; it can also turn off vertical scrolling.
 * onMeasure measures each adapter position with measureChild, which gets the view from the
 * recycler, measures it, writes its width and height including margins into the shared childSize
 * array, and recycles it. Sizes add up along the orientation, and the cross size comes from the
 * first item. An EXACTLY spec replaces either total.
 */
package com.calrarel.guest.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = FullyLinearLayoutManager.class
            .getSimpleName();
    /**
     * Scratch width and height, overwritten by each measureChild call and read straight after it
     * in onMeasure.
     */
    private int[] childSize = new int[2];
    /**
     * Defaults to false, so canScrollVertically() returns false until setCanScroll(true) is called.
     */
    private boolean canScroll;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation,
                                    boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Unlike the grid version there is no bounds check here, and onMeasure passes only positions
     * below getItemCount. An exception from binding or measuring is printed and leaves
     * measuredDimension holding the previous item's values.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position,
                              int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(position);

            if (null != view) {
                // We must make sure to apply margins to view's layout
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                        .getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        params.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        params.height);

                view.measure(childWidthSpec, childHeightSpec);

                measuredDimension[0] = view.getMeasuredWidth()
                        + params.leftMargin
                        + params.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight()
                        + params.bottomMargin
                        + params.topMargin;

                // We must delete it from recycler,otherwise we would fill it
                // with
                // adapter's all item views in the end!
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                  int heightSpec) {

        int width = 0;
        int height = 0;
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        // Use these sizes to fill.
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // Still good to go, measure each child first.
        for (int i = 0; i < getItemCount(); i++) {
            // UNSPECIFIED specs let MATCH_PARENT and WRAP_CONTENT children take their natural
            // size; a fixed layout size is still applied exactly by getChildMeasureSpec.
            measureChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    childSize);
            int childWidth;
            int childHeight;

            // 0 is the horizontal orientation
            if (getOrientation() == HORIZONTAL) {
                childWidth = childSize[0];
                childHeight = childSize[1];

                // Example, horizontal with items 120, 80 and 100 wide: width becomes 300, and
                // height is item 0's height even if a later item is taller.
                width += childWidth;
                if (i == 0) {
                    height = childHeight;
                }
            } else {
                childWidth = childSize[0];
                childHeight = childSize[1];

                // Vertical case: every item's height is added, so three items of 50 give 150;
                // width is item 0's width.
                height += childHeight;
                if (i == 0) {
                    width = childWidth;
                }
            }

        }
        // Only EXACTLY replaces the computed size; AT_MOST and UNSPECIFIED keep the content size
        // even when it is larger than the given limit.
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

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Horizontal scrolling is left to the superclass. Vertical scrolling needs canScroll set and
     * also the superclass check, which is true only for a vertical orientation.
     */
    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}

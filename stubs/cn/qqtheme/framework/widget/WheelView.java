// Stand-in for the qqtheme AndroidPicker WheelView (cn.qqtheme.framework:WheelPicker), which no
// registry here serves: a vertical scrolling list of text items with one selected in the middle
// row; scrolling snaps to an item, tapping an item selects it, and the selected index can be set
// and read. Only the members this project calls, written from what its callers need.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    private static final int COLOR_SELECTED = 0xFF0288CE;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private float textSize = 16;
    private int padding = 10;
    private int lastScrollY = -1;

    private final Runnable snapCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else {
                smoothScrollTo(0, selectedIndex * getItemHeight());
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (selectedIndex >= items.size()) {
            selectedIndex = Math.max(0, items.size() - 1);
        }
        rebuild();
    }

    /** Item text size, sp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        rebuild();
    }

    /** Space above and below each item's text, dp. */
    public void setPadding(int padding) {
        this.padding = padding;
        rebuild();
    }

    /** How many items show above (and below) the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        rebuild();
    }

    public void setSelectedIndex(int index) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        updateColors();
        scrollTo(0, selectedIndex * getItemHeight());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private int getItemHeight() {
        float density = getResources().getDisplayMetrics().density;
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        return (int) (textPx * 1.4f + 2 * padding * density);
    }

    private void rebuild() {
        container.removeAllViews();
        int itemHeight = getItemHeight();
        for (int i = 0; i < offset; i++) {
            container.addView(makeItem("", -1), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        for (int i = 0; i < items.size(); i++) {
            container.addView(makeItem(items.get(i), i), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(makeItem("", -1), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        updateColors();
        requestLayout();
    }

    private TextView makeItem(String text, final int index) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (index >= 0) {
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = index;
                    updateColors();
                    smoothScrollTo(0, index * getItemHeight());
                }
            });
        }
        return textView;
    }

    private void updateColors() {
        for (int i = 0; i < items.size() && offset + i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(offset + i)).setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /** Shows exactly offset * 2 + 1 rows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(0, selectedIndex * getItemHeight());
    }

    /** The row in the middle is the selected one. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (items.isEmpty()) {
            return;
        }
        int itemHeight = getItemHeight();
        int index = Math.max(0, Math.min(items.size() - 1, (t + itemHeight / 2) / itemHeight));
        if (index != selectedIndex) {
            selectedIndex = index;
            updateColors();
        }
    }

    /** After the finger lifts, waits for the scroll to stop, then centers the selected item. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            removeCallbacks(snapCheck);
            postDelayed(snapCheck, 50);
        }
        return super.onTouchEvent(ev);
    }
}

// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry here
// serves: the round image view that holds the progress drawable of the project's ProgressLayout
// header (in src/main/java, same package).
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

/**
 * Draws and measures no shadow, unlike the library's CircleImageView, which adds an oval shadow or
 * an elevation around the circle.
 */
public class CircleImageView extends ImageView {
    private final ShapeDrawable circle;
    private final int diameter;

    /** A circle of the given color and radius (dp). */
    public CircleImageView(Context context, int color, float radius) {
        super(context);
        diameter = (int) (radius * 2 * context.getResources().getDisplayMetrics().density);
        circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        setBackground(circle);
        setScaleType(ScaleType.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(diameter, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
    }

    /** Colors the circle instead of replacing the background. */
    @Override
    public void setBackgroundColor(int color) {
        circle.getPaint().setColor(color);
        invalidate();
    }
}

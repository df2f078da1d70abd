// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry here
// serves: the spinning arc drawn inside the project's ProgressLayout header
// (in src/main/java, same package). While pulling, the header sets the arc's
// trim, rotation and arrow scale; start() spins it until stop().
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class MaterialProgressDrawable extends Drawable implements Animatable {
    public static final int LARGE = 0;
    public static final int DEFAULT = 1;

    private final View parent;
    private final float density;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int[] colors = {0xFF000000};
    private int backgroundColor;
    private int alpha = 255;
    private int size;
    private float startTrim;
    private float endTrim;
    private float rotation;
    private float arrowScale;
    private ValueAnimator spinner;

    public MaterialProgressDrawable(Context context, View parent) {
        this.parent = parent;
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        updateSizes(DEFAULT);
    }

    /** LARGE (56dp) or DEFAULT (40dp). */
    public void updateSizes(int size) {
        this.size = (int) ((size == LARGE ? 56 : 40) * density);
        arcPaint.setStrokeWidth((size == LARGE ? 3f : 2.5f) * density);
        invalidateSelf();
    }

    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            invalidateSelf();
        }
    }

    /**
     * Only stored in this stub: draw never reads backgroundColor, whereas the library fills a
     * circle behind the ring with it while the drawable is partly transparent.
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Part of the circle drawn, each end as a fraction of a turn. */
    public void setStartEndTrim(float startAngle, float endAngle) {
        startTrim = startAngle;
        endTrim = endAngle;
        invalidateSelf();
    }

    /** Rotation of the arc as a fraction of a turn. */
    public void setProgressRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    /** Scale of the arrow head at the arc's end (0 hides it). */
    public void setArrowScale(float scale) {
        arrowScale = scale;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = size / 4f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f - inset;
        if (radius <= 0) {
            return;
        }
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setColor(colors[0]);
        arcPaint.setAlpha(alpha);
        float start = (startTrim + rotation) * 360f;
        float sweep = (endTrim - startTrim) * 360f;
        if (sweep == 0f) {
            return;
        }
        canvas.drawArc(arcBounds, start, sweep, false, arcPaint);
        // Draws a round dot at the arc's end, where the library draws a triangular arrow head
        // scaled by arrowScale.
        if (arrowScale > 0f && !isRunning()) {
            double end = Math.toRadians(start + sweep);
            float ex = cx + (float) (radius * Math.cos(end));
            float ey = cy + (float) (radius * Math.sin(end));
            canvas.drawCircle(ex, ey, arcPaint.getStrokeWidth() * arrowScale, arcPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Spins the arc, growing and shrinking it and stepping through the colors. */
    @Override
    public void start() {
        stop();
        spinner = ValueAnimator.ofFloat(0f, 1f);
        spinner.setDuration(1332);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int cycle;
            private float last;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                if (t < last && colors.length > 1) {
                    cycle++;
                    int[] rotated = new int[colors.length];
                    for (int i = 0; i < colors.length; i++) {
                        rotated[i] = colors[(i + 1) % colors.length];
                    }
                    colors = rotated;
                }
                last = t;
                startTrim = t < 0.5f ? 0f : (t - 0.5f) * 1.6f;
                endTrim = t < 0.5f ? 0.05f + t * 1.5f : 0.8f;
                rotation = cycle * 0.25f + t;
                invalidateSelf();
                if (parent != null) {
                    parent.invalidate();
                }
            }
        });
        spinner.start();
    }

    @Override
    public void stop() {
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
    }

    @Override
    public boolean isRunning() {
        return spinner != null && spinner.isRunning();
    }
}

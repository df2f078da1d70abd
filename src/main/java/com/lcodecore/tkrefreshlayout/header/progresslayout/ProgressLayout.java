/*
 * Follows the refresh header lifecycle. onPullingDown runs repeatedly while the user drags,
 * scaling and fading in the circle and growing the arc by fraction, and onPullReleasing follows
 * the header back. startAnim switches to full size and starts spinning for the refresh, and
 * onFinish shrinks and fades the circle and only then calls reset and the callback. circleView is
 * the only child and wraps progress: size changes go through the view, while arc, arrow, rotation
 * and alpha go through the drawable.
 */
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Header view that shows a circular progress drawable while pulling and refreshing.
 * The flag pullStarted makes the first pull callback reset the drawable alpha once per pull.
 */
public class ProgressLayout extends FrameLayout implements IHeaderView {
    /**
     * Owned by this layout and drawn inside circleView; every arc, arrow, rotation and alpha
     * change goes through it.
     */
    private MaterialProgressDrawable progress;
    private CircleImageView circleView;
    private int circleWidth;
    private int circleHeight;
    private boolean pullStarted = false;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Default size is 40dp in pixels, truncated; at density 2.0 this gives 80.
        circleWidth = (int) (40.0F * metrics.density);
        circleHeight = (int) (40.0F * metrics.density);
        createProgressView();
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
    }

    private void createProgressView() {
        // The same color value goes to the circle and to the drawable's background so that they
        // match; setProgressBackgroundColorSchemeColor later changes both together.
        circleView = new CircleImageView(getContext(), -328966, 20.0F);
        progress = new MaterialProgressDrawable(getContext(), this);
        progress.setBackgroundColor(-328966);
        circleView.setImageDrawable(progress);
        // Hidden until the first pull or startAnim makes it visible.
        circleView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        circleView.setLayoutParams(params);
        addView(circleView);
    }

    @Override
    public void reset() {
        // Returns to the starting state: not spinning, hidden, both alphas at 255 and scale 0, so
        // the next pull grows the circle from nothing. View alpha 1 undoes the fade left by
        // onFinish.
        circleView.clearAnimation();
        progress.stop();
        circleView.setVisibility(View.GONE);
        circleView.getBackground().setAlpha(255);
        progress.setAlpha(255);
        ViewCompat.setScaleX(circleView, 0);
        ViewCompat.setScaleY(circleView, 0);
        ViewCompat.setAlpha(circleView, 1);
    }

    @Override
    public void startAnim(float fraction, float maxHeadHeight) {
        // fraction and maxHeadHeight are not used: however far the pull got, the circle jumps to
        // full size and opacity before spinning starts.
        circleView.setVisibility(View.VISIBLE);
        circleView.getBackground().setAlpha(255);
        progress.setAlpha(255);
        ViewCompat.setScaleX(circleView, 1.0f);
        ViewCompat.setScaleY(circleView, 1.0f);
        progress.setArrowScale(1.0f);
        progress.start();
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        if (!pullStarted) {
            pullStarted = true;
            progress.setAlpha(76);
        }
        if (circleView.getVisibility() != View.VISIBLE) {
            circleView.setVisibility(View.VISIBLE);
        }
        // Scale is clamped at 1 once the pull goes past the maximum height.
        if (fraction >= 1f) {
            ViewCompat.setScaleX(circleView, 1.0f);
            ViewCompat.setScaleY(circleView, 1.0f);
        } else {
            ViewCompat.setScaleX(circleView, fraction);
            ViewCompat.setScaleY(circleView, fraction);
        }
        // Past fraction 1 the alpha is left alone and keeps the last value set.
        if (fraction <= 1f) {
            // Alpha rises linearly from 76 to 255. For example, fraction 0.5 gives 76 + 179 * 0.5,
            // cast to 165.
            int startAlpha = 76;
            int endingAlpha = 255;
            progress.setAlpha((int) (startAlpha + ((endingAlpha - startAlpha) * fraction)));
        }
        // Nothing is drawn until fraction passes 0.4, then the value climbs to 1.0 at fraction
        // 1.0. For example, 0.7 gives 0.3 * 5/3 = 0.5.
        float strokeStart = ((float) Math.max(fraction - .4, 0)) * 5 / 3;
        // Past fraction 1, strokeStart keeps growing (1.3 gives 1.5). The min calls cap the arc
        // end at 0.8 and the arrow scale at 1.
        progress.setStartEndTrim(0f, Math.min(0.8f, strokeStart * 0.8f));
        progress.setArrowScale(Math.min(1f, strokeStart));
        // Rotation runs from -0.125 at strokeStart 0 to 0.075 at strokeStart 1.
        float rotation = (-0.25f + .4f * strokeStart) * .5f;
        // Rotation is not capped, so it keeps turning past 0.075; for example, strokeStart 1.5
        // gives 0.175.
        progress.setProgressRotation(rotation);
    }

    @Override
    public void onFinish(final OnAnimEndListener callback) {
        // The view shrinks and fades to zero. Only after the animation ends is it reset and the
        // callback told, so the callback never sees a half-hidden view.
        circleView.animate().scaleX(0).scaleY(0).alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        reset();
                        callback.onAnimEnd();
                    }
                })
                .start();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Clearing the flag lets the next pull reset alpha to 76 again.
        pullStarted = false;
        // Only the scale follows the release; alpha, arc and rotation keep their last pulled
        // values.
        if (fraction >= 1f) {
            ViewCompat.setScaleX(circleView, 1.0f);
            ViewCompat.setScaleY(circleView, 1.0f);
        } else {
            ViewCompat.setScaleX(circleView, fraction);
            ViewCompat.setScaleY(circleView, fraction);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public void setColorSchemeColors(int... colors) {
        // Colors go straight to the drawable; the circle background is set separately.
        progress.setColorSchemeColors(colors);
    }

    public void setColorSchemeResources(int... colorResIds) {
        final Resources res = getResources();
        int[] colorRes = new int[colorResIds.length];
        // Each resource id is resolved in order; an empty array passes an empty color list.
        for (int i = 0; i < colorResIds.length; i++) {
            colorRes[i] = res.getColor(colorResIds[i]);
        }
        setColorSchemeColors(colorRes);
    }

    public void setProgressBackgroundColorSchemeColor(int color) {
        // Both the circle and the drawable background are set, so they stay the same color.
        circleView.setBackgroundColor(color);
        progress.setBackgroundColor(color);
    }

    public void setProgressBackgroundColorSchemeResource(int colorRes) {
        // Resolves the resource with this view's resources, then applies it as a color.
        setProgressBackgroundColorSchemeColor(getResources().getColor(colorRes));
    }

    public void setSize(int size) {
        // Only 0 (56dp) and 1 (40dp) are accepted; any other value is ignored.
        if (size != 0 && size != 1) {
            return;
        }
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (size == 0) {
            // Example: at density 2.0, size 0 gives 112 pixels and size 1 gives 80.
            circleHeight = circleWidth = (int) (56.0F * metrics.density);
        } else {
            circleHeight = circleWidth = (int) (40.0F * metrics.density);
        }
        // ImageView skips setImageDrawable when given the same drawable. Clearing it first forces
        // a re-layout with the new size.
        circleView.setImageDrawable(null);
        // The drawable recomputes its own dimensions from the size code while it is detached from
        // the view.
        progress.updateSizes(size);
        circleView.setImageDrawable(progress);
    }
}

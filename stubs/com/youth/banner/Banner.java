// Stand-in for youth Banner (com.youth.banner:banner), which no registry here serves: a carousel
// of images in a ViewPager, each loaded by the caller's ImageLoader, with a dot or "n/total"
// indicator, click listener and autoplay (a Handler that moves to the next page every delay).
// Only the members this project calls, written from what its callers need.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager viewPager;
    private final LinearLayout circleIndicator;
    private final TextView numIndicator;
    private final float density;
    private final List<ImageView> imageViews = new ArrayList<>();

    private List<?> imageUrls = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int delayTime = BannerConfig.TIME;
    private boolean isAutoPlay = BannerConfig.IS_AUTO_PLAY;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = imageViews.size();
            if (isAutoPlay && count > 1) {
                // Autoplay wraps from the last page back to the first by jumping there without
                // animation. The library's Banner instead pads its pager with copies of the end
                // pages, so autoplay keeps scrolling forward in a seamless loop.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int margin = (int) (10 * density);
        circleIndicator = new LinearLayout(context);
        circleIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.setMargins(margin, margin, margin, margin);
        addView(circleIndicator, dotsParams);

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setBackgroundColor(0x80000000);
        numIndicator.setPadding(margin, margin / 3, margin, margin / 3);
        LayoutParams numParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        numParams.setMargins(margin, margin, margin, margin);
        addView(numIndicator, numParams);
        numIndicator.setVisibility(View.GONE);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** The images to show (URLs, resource ids, ...: whatever the ImageLoader accepts); read by start(). */
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls != null ? imageUrls : new ArrayList<>();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** BannerConfig.NOT_INDICATOR, CIRCLE_INDICATOR or NUM_INDICATOR. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** BannerConfig.LEFT, CENTER or RIGHT; other values are ignored. */
    public Banner setIndicatorGravity(int type) {
        int gravity;
        switch (type) {
            case BannerConfig.LEFT:
                gravity = Gravity.LEFT;
                break;
            case BannerConfig.CENTER:
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case BannerConfig.RIGHT:
                gravity = Gravity.RIGHT;
                break;
            default:
                return this;
        }
        LayoutParams params = (LayoutParams) circleIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | gravity;
        circleIndicator.setLayoutParams(params);
        return this;
    }

    /** A Transformer value. */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            Log.e("Banner", "cannot create page transformer " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /** Milliseconds between pages when autoplaying. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** (Re)builds the pages from the images set so far and starts autoplay if it is on. */
    public Banner start() {
        imageViews.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext())
                    : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), imageView);
            }
            imageViews.add(imageView);
        }
        // The adapter holds only the real pages, so a swipe stops at the first and last image. The
        // library's Banner loops past both ends by default.
        viewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(imageViews)));
        buildIndicator();
        updateIndicator(0);
        if (isAutoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    /** A finger on the banner pauses autoplay until it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void buildIndicator() {
        circleIndicator.removeAllViews();
        int count = imageViews.size();
        int dot = (int) (8 * density);
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            view.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, 0, dot / 2, 0);
            circleIndicator.addView(view, params);
        }
        circleIndicator.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR && count > 1 ? View.VISIBLE : View.GONE);
        numIndicator.setVisibility(bannerStyle == BannerConfig.NUM_INDICATOR && count > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateIndicator(int position) {
        int count = imageViews.size();
        for (int i = 0; i < circleIndicator.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) circleIndicator.getChildAt(i).getBackground();
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
        numIndicator.setText(count > 0 ? (position + 1) + "/" + count : "");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoPlay && imageViews.size() > 1) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private static class BannerPagerAdapter extends PagerAdapter {
        private final List<ImageView> views;

        BannerPagerAdapter(List<ImageView> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

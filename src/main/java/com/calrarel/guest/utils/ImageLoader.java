package com.calrarel.guest.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.a.a.c_2;
import com.calrarel.guest.R;

public class ImageLoader {
    public static void loadImage(Activity activity, String url, ImageView imageView){
        c_2.a(activity)
                .a(url)
                .a(imageView);

    }

    /**
     * Shows touxiang2_icon while loading. CircleTransformation then crops the image to a circle
     * with a white ring.
     */
    public static void loadAvatar(Context context,String url, ImageView imageView) {
        com.a.a.g.d options = new com.a.a.g.d();
        options.a(R.mipmap.touxiang2_icon)
                .a(new CircleTransformation(context));
        c_2.b(context).a(url).a(options).a(imageView);
    }

    /**
     * Uses the same placeholder as loadAvatar but a different option chain, and no
     * CircleTransformation.
     */
    public static void loadCircleImage(Activity activity,String url, ImageView imageView){
        com.a.a.g.d options = new com.a.a.g.d();
        options.j()
                .a(R.mipmap.touxiang2_icon)
                .b(com.a.a.c.b.h.a);
        c_2.a(activity).a(url).a(options).a(imageView);
    }

    public static void loadCenterCropImage(Context context,String url, ImageView imageView){
        com.a.a.g.d options = new com.a.a.g.d();
        options.a(R.mipmap.zhongjiazai_icon)
                .h().f()
                .b(com.a.a.c.b.h.a);
        c_2.b(context).a(url).a(options).a(imageView);
    }

    public static void loadImageSimple(Context context,String url, ImageView imageView){
        c_2.b(context).a(url).a(imageView);
    }

    /**
     * The same chain as loadCenterCropImage, differing only in the xiaojiaz_icon placeholder.
     */
    public static void loadPlaceholderImage(Context context, String url, ImageView imageView) {
        com.a.a.g.d options = new com.a.a.g.d();
        options.a(R.mipmap.xiaojiaz_icon)
                .h().f()
                .b(com.a.a.c.b.h.a);
        c_2.b(context).a(url).a(options).a(imageView);
    }
}

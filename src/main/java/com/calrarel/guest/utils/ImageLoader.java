/*
 * Static Glide helpers that load a URL into an ImageView with different placeholders and shapes.
 * The Activity or Context passed to Glide.with ties each request to that component's lifecycle.
 */
package com.calrarel.guest.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrarel.guest.R;

public class ImageLoader {
    /**
     * No options are set, so nothing is shown while loading and Glide's default caching applies.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView){
        Glide.with(activity)
                .load(url)
                .into(imageView);

    }

    public static void loadAvatar(Context context,String url, ImageView imageView) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        // The option calls change this options object itself, so the returned value can be
        // dropped. CircleTransformation adds a white ring, unlike the built-in circleCrop in
        // loadCircleImage.
        options.placeholder(R.mipmap.touxiang2_icon)
                .transform(new CircleTransformation(context));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadCircleImage(Activity activity,String url, ImageView imageView){
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.circleCrop()
                .placeholder(R.mipmap.touxiang2_icon)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    public static void loadCenterCropImage(Context context,String url, ImageView imageView){
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        // dontAnimate stops the fade-in when the image replaces the placeholder; BannerImageLoader
        // uses the same chain without it.
        options.placeholder(R.mipmap.zhongjiazai_icon)
                .centerCrop().dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImageSimple(Context context,String url, ImageView imageView){
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadPlaceholderImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        // Same as loadCenterCropImage apart from the placeholder image.
        options.placeholder(R.mipmap.xiaojiaz_icon)
                .centerCrop().dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

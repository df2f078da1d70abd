package com.calrarel.guest.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrarel.guest.R;

/**
 * Uses the zhongjiazai_icon placeholder and the same option chain as loadCenterCropImage, without
 * its dontAnimate() step.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
  @Override
  public void displayImage(Context context, Object path, ImageView imageView) {
    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
    options.placeholder(R.mipmap.zhongjiazai_icon)
      .centerCrop()
      .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    Glide.with(context).load(path).apply(options).into(imageView);
  }
}

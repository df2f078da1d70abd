package com.calrarel.guest.utils;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.c_2;
import com.calrarel.guest.R;

/**
 * Uses the zhongjiazai_icon placeholder and the same option chain as loadCenterCropImage, without
 * its f() step.
 */
public class BannerImageLoader extends com.youth.banner.b.a_2 {
  @Override
  public void a(Context context, Object path, ImageView imageView) {
    com.a.a.g.d options = new com.a.a.g.d();
    options.a(R.mipmap.zhongjiazai_icon)
      .h()
      .b(com.a.a.c.b.h.a);
    c_2.b(context).a(path).a(options).a(imageView);
  }
}

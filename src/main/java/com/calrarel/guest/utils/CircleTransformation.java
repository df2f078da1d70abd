/*
 * Glide transformation that crops a bitmap to a centered square and draws it as a circle ringed by
 * a white stroke. The requested outWidth and outHeight are not used, so the result is as wide as
 * the source's shorter side. equals, hashCode and the disk-cache key depend only on the class
 * name, so all instances count as the same transformation for Glide's caches.
 */
package com.calrarel.guest.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.security.MessageDigest;

public class CircleTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

  public CircleTransformation(Context context) {
    super();
  }

  private static Bitmap circleCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
    if (source == null) return null;

    // A 300 by 200 source gives size 200, x 50 and y 0, cutting 50 pixels from each side.
    int size = Math.min(source.getWidth(), source.getHeight());
    int x = (source.getWidth() - size) / 2;
    int y = (source.getHeight() - size) / 2;

    Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

    // Reuses a pooled bitmap of that size when one is available, otherwise allocates a new one.
    Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
            BitmapShader.TileMode.CLAMP));
    paint.setAntiAlias(true);

    // 创建一个新的 Paint 对象用于绘制外圈
    Paint borderPaint = new Paint();
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(4);  // 设置外圈宽度，可以根据需求调整
    borderPaint.setColor(Color.WHITE);  // 设置外圈颜色为白色
    borderPaint.setStrokeCap(Paint.Cap.ROUND);
    borderPaint.setAntiAlias(true);

    float r = size / 2f;
    // 半径向内缩 4 像素
    float innerRadius = (size - 8) / 2f;
    canvas.drawCircle(r, r, innerRadius, paint);  // 绘制圆形图片
    canvas.drawCircle(r, r, innerRadius, borderPaint);  // 绘制外圈

    return result;
  }

  @Override
  protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return circleCrop(pool, toTransform);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(getClass().getName().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CircleTransformation;
  }

  @Override
  public int hashCode() {
    return getClass().getName().hashCode();
  }
}

/*
 * Binds an ImageDetailsActivity's pager, back image and page-number label by resource id, casting
 * each view to its field's type. It routes back-image taps through a debouncing listener to
 * target.onViewClicked. reset nulls the three fields.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class ImageDetailsActivity$$ViewInjector<T extends com.calrarel.guest.activity.ImageDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.imgsViewpager = finder.castView((View) finder.findRequiredView(source, R.id.imgs_viewpager, "field 'imgsViewpager'"), R.id.imgs_viewpager, "field 'imgsViewpager'");
    // The back image is fetched once and used both as the field and as the click source.
    View view = (View) finder.findRequiredView(source, R.id.img_browse_back, "field 'imgBrowseBack' and method 'onViewClicked'");
    target.imgBrowseBack = finder.castView(view, R.id.img_browse_back, "field 'imgBrowseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.numIndicator = finder.castView((View) finder.findRequiredView(source, R.id.numIndicator, "field 'numIndicator'"), R.id.numIndicator, "field 'numIndicator'");
  }

  @Override public void reset(T target) {
    target.imgsViewpager = null;
    target.imgBrowseBack = null;
    target.numIndicator = null;
  }
}

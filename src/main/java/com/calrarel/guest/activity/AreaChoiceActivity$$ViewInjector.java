/*
 * Binds AreaChoiceActivity's title, toolbar, three list views and three panel layouts to its
 * fields, and clears them again in reset. Each lookup fails with an error naming the field if the
 * id is missing or the view is of the wrong type. inject must run before the activity touches any
 * of these fields.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class AreaChoiceActivity$$ViewInjector<T extends AreaChoiceActivity> implements ButterKnife
    .Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.root_listview, "field 'rootListview'");
    target.rootListview = finder.castView(view, R.id.root_listview, "field 'rootListview'");
    view = finder.findRequiredView(source, R.id.city_listview, "field 'cityListview'");
    target.cityListview = finder.castView(view, R.id.city_listview, "field 'cityListview'");
    view = finder.findRequiredView(source, R.id.area_listview, "field 'areaListview'");
    target.areaListview = finder.castView(view, R.id.area_listview, "field 'areaListview'");
    // The root, city and area fields take the *_popupwindow layouts. These are the panels whose
    // visibility the activity swaps so that only one level of the area picker shows at a time.
    view = finder.findRequiredView(source, R.id.root_popupwindow, "field 'root'");
    target.root = finder.castView(view, R.id.root_popupwindow, "field 'root'");
    view = finder.findRequiredView(source, R.id.city_popupwindow, "field 'city'");
    target.city = finder.castView(view, R.id.city_popupwindow, "field 'city'");
    view = finder.findRequiredView(source, R.id.area_popupwindow, "field 'area'");
    target.area = finder.castView(view, R.id.area_popupwindow, "field 'area'");
  }

  @Override
  public void reset(T target) {
    // Nulls the same eight fields that inject set, releasing the activity's hold on the views.
    target.title = null;
    target.toolbar = null;
    target.rootListview = null;
    target.cityListview = null;
    target.areaListview = null;
    target.root = null;
    target.city = null;
    target.area = null;
  }
}

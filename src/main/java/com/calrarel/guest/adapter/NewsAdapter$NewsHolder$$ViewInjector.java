/*
 * Fills a NewsHolder's title, delete, content and time fields from its row. For each id, inject
 * finds the required view, which fails with that field named when it is absent, then casts it to
 * the field's type and stores it. reset nulls all four fields so the holder keeps no views.
 */
package com.calrarel.guest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class NewsAdapter$NewsHolder$$ViewInjector<T extends NewsAdapter.NewsHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.delete = null;
    target.content = null;
    target.time = null;
  }
}

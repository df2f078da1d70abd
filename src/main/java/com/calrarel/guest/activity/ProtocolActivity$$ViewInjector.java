/*
 * Binds the protocol screen's web view, title text and toolbar to ProtocolActivity's fields, and
 * reset sets all three back to null.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calrarel.guest.R;

public class ProtocolActivity$$ViewInjector<T extends ProtocolActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout lacking the id fails at binding time with the quoted
    // field name in the message.
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.title = null;
    target.toolbar = null;
  }
}

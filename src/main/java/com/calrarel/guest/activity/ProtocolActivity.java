/*
 * Shows one of two bundled HTML agreements in a web view, choosing it from the "isRenter" boolean
 * in the launching intent's extras and setting a matching title. The screen uses no presenter and
 * reads only local asset pages.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.presenter.WeakViewPresenter;

public class ProtocolActivity extends BaseActivity {
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected WeakViewPresenter createPresenter() {
        // No presenter is created; the screen only displays local content.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_activity);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        Bundle bundle = getIntent().getExtras();
        // A missing "isRenter" key reads as false, which selects the general service agreement and
        // its title.
        boolean isRenter = bundle.getBoolean("isRenter");
        if (isRenter){
            title.setText("示例民宿房客协议");
            webView.loadUrl("file:///android_asset/renter_protocol.html");
        }else {
            webView.loadUrl("file:///android_asset/protocol.html");
            title.setText("示例民宿服务协议");
        }


    }
}

/*
 * Shows the landlord notice from a bundled HTML asset in a WebView under a toolbar with an up
 * arrow. Tapping the agree button sets result code 201 and closes the screen, and that code is how
 * the calling screen learns the user agreed.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.calrarel.guest.R;
import com.calrarel.guest.presenter.WeakViewPresenter;

/**
 * The landlord notice. Agreeing returns result 201 to the screen that asked for it.
 */
public class NoticeOfLandlordActivity extends BaseActivity {

    @Override
    protected WeakViewPresenter createPresenter() {
        // This screen makes no requests, so it supplies no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_of_landlord);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((WebView) findViewById(R.id.webView)).loadUrl("file:///android_asset/landlord_notice.html");
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result must be set before finish so that it is delivered with the closing
                // activity. Only this click ever sets 201.
                setResult(201);
                finish();
            }
        });
    }
}

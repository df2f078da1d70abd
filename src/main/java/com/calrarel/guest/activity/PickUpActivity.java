/*
 * Screen that shows a fixed title over a toolbar and one button that opens the phone dialer with a
 * preset number. onCreate inflates the layout and binds the views before it touches the toolbar or
 * title, and the button's tap handler builds and launches the dial intent.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.presenter.DeliveryPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.view.EmptyView;
import com.calrarel.guest.widget.LoadingDialog;

/**
 * 接送服务
 */
public class PickUpActivity extends BaseActivity implements EmptyView {


    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.btn_call)
    Button btnCall;
    private OrderInfo orderInfo = new OrderInfo();
    private LoadingDialog loadingDialog;

    @Override
    protected WeakViewPresenter createPresenter() {
        // Delegates to createPickUpPresenter, so a subclass can swap the presenter by overriding
        // that method alone.
        return createPickUpPresenter();
    }

    protected DeliveryPresenter createPickUpPresenter() {
        return new DeliveryPresenter();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        // Has to follow setContentView, because binding looks the views up in the inflated layout;
        // title and toolbar are null until it runs.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is hidden so that only the text placed in the title view
            // appears.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        title.setText("接送服务");


    }

    @OnClick(R.id.btn_call)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
        // ACTION_DIAL only fills the number into the dialer; the user still places the call, so no
        // call permission is involved.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

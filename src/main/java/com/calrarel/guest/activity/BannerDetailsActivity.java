/*
 * Displays a single banner handed over in the launching intent. onCreate inflates the layout,
 * binds the views, and makes the toolbar the action bar with an up arrow and no title text. It
 * then reads the banner object from the extras and fills the views from it.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ImageLoader;

/**
 * Shows one banner's name and image. The screen has no presenter, so createPresenter returns null.
 */
public class BannerDetailsActivity extends BaseActivity {


    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.image)
    ImageView image;


    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_details);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; loadBannerDetails below depends on these fields being set.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The default title is hidden because the layout's own title view shows the banner
            // name.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        loadBannerDetails();
    }


    private void loadBannerDetails() {
        Bundle extras = getIntent().getExtras();
        // With no extras, or no "bannerInfo" entry, nothing is filled in and the layout keeps its
        // default content.
        if (extras != null) {
            // The cast throws ClassCastException if "bannerInfo" holds some other Serializable
            // type.
            BannerInfo bannerInfo = (BannerInfo) extras.getSerializable("bannerInfo");
            if (bannerInfo != null) {
                title.setText(bannerInfo.getName());
                // The banner's description string is what the loader receives as the image source.
                ImageLoader.loadImage(BannerDetailsActivity.this, bannerInfo.getDescription(), image);
            }
        }
    }

}

/*
 * Shows full screen a pager of images from the "imgs" string list extra, opened at the "position"
 * extra, with a label giving the current page out of the total. initView builds a
 * MyViewPagerAdapter over the list, selects the start page, and updates the label on each page
 * change. Tapping the back image finishes the activity.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.adapter.MyViewPagerAdapter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.widget.PhotoViewPager;

import java.util.List;

public class ImageDetailsActivity extends BaseActivity {

    @InjectView(R.id.imgs_viewpager)
    PhotoViewPager imgsViewpager;
    @InjectView(R.id.img_browse_back)
    ImageView imgBrowseBack;
    @InjectView(R.id.numIndicator)
    TextView numIndicator;

    private List<String> imageUrls;

    private int position;// 查看大图的位置


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_details);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrls = bundle.getStringArrayList("imgs");// 大图集合
            if (imageUrls != null && imageUrls.size() > 0) {
                // The position is read only when the list is non-empty; otherwise the field stays
                // 0.
                position = bundle.getInt("position");// 当前点击大图片的位置
            }
        }

        imgsViewpager.setOffscreenPageLimit(2);// 预加载数量
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(ImageDetailsActivity.this, imageUrls, numIndicator);
        imgsViewpager.setAdapter(mAdapter);
        imgsViewpager.setCurrentItem(position);

        // The label is one-based: position 2 in a list of 5 shows "3/5".
        numIndicator.setText((position + 1) + "/" + imageUrls.size());
        imgsViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // This parameter shadows the field, so the field keeps the start position after
                // paging.
                numIndicator.setText((position + 1) + "/" + imageUrls.size());
            }
        });
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.img_browse_back)
    public void onViewClicked() {
        finish();
    }

}

/*
 * Pages through a list of image addresses, showing one zoomable PhotoView per page.
 * instantiateItem inflates img_browse, loads the image at that position through ImageLoader, adds
 * the page to the container and returns the page view itself as its key. isViewFromObject and
 * destroyItem rely on that same view being the key.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.utils.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class MyViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> imgs;
    private TextView numIndicator;

    public MyViewPagerAdapter(Context context, List<String> imgs, TextView numIndicator) {
        this.mContext = context;
        this.imgs = imgs;
        this.numIndicator = numIndicator;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false, so the page can be added to the container explicitly
        // below and then returned as its own key.
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.img_browse, container, false);
        PhotoView imgPlan = (PhotoView) view.findViewById(R.id.img_plan);
        ImageLoader.loadImageSimple(mContext, imgs.get(position), imgPlan);


        container.addView(view);

        return view;
    }
}

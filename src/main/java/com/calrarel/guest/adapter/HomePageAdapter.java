/*
 * Lists houses on the home page. Each row loads the house picture and the owner's avatar from the
 * server's upload folder. It shows the name, the price, the area, a shortened house type and a
 * guest count. Tapping a row opens HouseInfoActivity with the house id.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.HouseInfoActivity;
import com.calrarel.guest.bean.HomeHouse;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.StringUtils;

/**
 * 首页房屋列表
 */
public class HomePageAdapter extends BaseListAdapter<HomeHouse> {

    /**
     * Used for image loading and for starting the detail screen.
     */
    private Context mContext;


    public HomePageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseViewHolder<HomeHouse> setViewHolder(ViewGroup parent) {
        return new HomePageHolder(parent.getContext(), parent, R.layout.home_house_item);
    }

    /**
     * A non-static inner class, so it uses the adapter's mContext rather than the context passed
     * to its own constructor.
     */
    class HomePageHolder extends BaseViewHolder<HomeHouse> {

        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.shipai)
        LinearLayout shipai;
        @InjectView(R.id.house_type)
        TextView houseType;
        @InjectView(R.id.stay_number)
        TextView stayNumber;
        @InjectView(R.id.txt_area)
        TextView txtArea;
        @InjectView(R.id.owner_head)
        ImageView ownerHead;

        public HomePageHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(final HomeHouse houseInfo) {

            // Both image paths are file names appended to the same upload folder. A null name ends
            // up as the text null in the URL.
            ImageLoader.loadCenterCropImage(mContext, "http://house.example/house-images/upload/" + houseInfo.getPicture(), img);
            ImageLoader.loadAvatar(mContext, "http://house.example/house-images/upload/" + houseInfo.getHeadUrl(), ownerHead);
            name.setText(houseInfo.getHousesName());
            // Keeps the text up to and including its first 室: 3室2厅1卫 shows as 3室. Without 室, the
            // whole text is shown. Empty or null types hide the label.
            if(StringUtils.isNotEmpty(houseInfo.getHouseType())){
                int i=houseInfo.getHouseType().indexOf("室");
                if(i>=0 && houseInfo.getHouseType().length()>i){
                    houseType.setText(houseInfo.getHouseType().substring(0,i+1));
                }else{
                    houseType.setText(houseInfo.getHouseType());
                }
                houseType.setBackgroundResource(R.drawable.home_txt_bg);
                houseType.setVisibility(View.VISIBLE);
            }else{
                houseType.setVisibility(View.GONE);
            }

            price.setText("" + houseInfo.getHousePrice());
            // The guest-count label is hidden for a null or non-positive count. A count of 4 shows
            // 宜住4人.
            if (houseInfo.getStayMax() != null && houseInfo.getStayMax() > 0) {
                stayNumber.setText("宜住" + houseInfo.getStayMax() + "人");
                stayNumber.setBackgroundResource(R.drawable.home_txt_bg);
                stayNumber.setVisibility(View.VISIBLE);
            } else {
                stayNumber.setVisibility(View.GONE);
            }
            txtArea.setText(houseInfo.getArea());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    // The detail screen receives the id as a long under the key house.
                    extras.putLong("house", houseInfo.getHousesId());
                    ActivityNavigator.startActivityWithExtras(mContext, HouseInfoActivity.class, extras);
                }
            });
        }
    }
}

/*
 * Shows recommended houses as list rows with photo, host avatar, details, an isCollect icon and,
 * when both positions are known, a distance from the user. The owner supplies the user's position
 * through setLat and setLng, which bindData reads at bind time, so rows already on screen change
 * only when bound again. The icon either sends a user without a stored mobile to the login screen
 * or posts the HouseInfo on the default EventBus, and a row tap opens HouseInfoActivity.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.calrarel.guest.R;
import com.calrarel.guest.activity.HouseInfoActivity;
import com.calrarel.guest.activity.LoginActivity;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class RecommendAdapter extends BaseListAdapter<HouseInfo> {


    private Context mContext;
    /**
     * User position, held as nullable boxed values; while either is null, every row's distance
     * text is cleared.
     */
    private Double lat;
    private Double lng;

    public RecommendAdapter(Context context){
        this.mContext=context;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    class HouseHolder extends BaseViewHolder<HouseInfo> {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.type)
        TextView type;
        @InjectView(R.id.stay_number)
        TextView stayNumber;
        @InjectView(R.id.loc)
        TextView loc;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.is_collect)
        ImageView isCollect;
        @InjectView(R.id.ju_li)
        TextView juLi;
        @InjectView(R.id.owner_head)
        ImageView ownerHead;
        private HouseInfo info;

        public HouseHolder(Context context, ViewGroup root, int layoutRes) {
            super(context, root, layoutRes);
        }

        @Override
        public void bindData(final HouseInfo houseInfo) {

            ImageLoader.loadCenterCropImage(mContext,"http://house-host.example/house-images/upload/"+houseInfo.getHousePicture(),img);
            ImageLoader.loadAvatar(mContext,"http://house-host.example/house-images/upload/"+houseInfo.getHeadUrl(),ownerHead);
            // All four coordinates are needed. Otherwise juLi is cleared, so a recycled row does
            // not keep its previous distance text.
            if(lat!=null&&lng!=null&&houseInfo.getLat()!=null&&houseInfo.getLng()!=null){
                LatLng point1=new LatLng(lat,lng);
                LatLng point2=new LatLng(houseInfo.getLat(),houseInfo.getLng());
                // calculateLineDistance gives a straight-line distance in metres; above 1000 the
                // text switches to kilometres, so 2345 m shows formatNumber(2.345) km, while
                // exactly 1000 stays in the metre branch.
                float distance= AMapUtils.calculateLineDistance(point1,point2);
                if(distance>1000){
                    juLi.setText("距离"+ StringUtils.formatNumber(distance*0.001)+"千米");
                }else {
                    juLi.setText("距离"+StringUtils.formatNumber(distance)+"米");
                }
            }else {
                juLi.setText("");
            }

            name.setText(houseInfo.getHousesName());
            type.setText(houseInfo.getHouseType());
            // Concatenating with an empty string hands setText a CharSequence, never an int that
            // setText would read as a string resource id.
            price.setText(""+houseInfo.getHousePrice());
            stayNumber.setText("宜住"+houseInfo.getStayMax()+"人");
            loc.setText(houseInfo.getArea());
            // Only an isFocus of 0 shows love_icon; any other value shows love1_icon.
            if(houseInfo.getIsFocus()==0){
                isCollect.setImageResource(R.mipmap.love_icon);
            }else {
                isCollect.setImageResource(R.mipmap.love1_icon);
            }
            isCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting needs both a stored user info and its mobile; otherwise the login
                    // screen opens and nothing is posted.
                    if(AppDataHolder.getInstance().getUserInfo()==null||AppDataHolder.getInstance().getUserInfo().getMobile()==null){
                        ActivityNavigator.startActivityIfLoggedIn(mContext, LoginActivity.class);
                    }else {
                        // A subscriber elsewhere receives this HouseInfo; the icon here changes
                        // only when the row is bound again, for example after updateItem.
                        EventBus.getDefault().post(houseInfo);
                    }

                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putLong("house",houseInfo.getHousesId());
                    // Uses startActivityWithExtras rather than the IfLoggedIn variant that
                    // OrderAdapter uses, with the id under key house, the same key OrderAdapter
                    // uses.
                    ActivityNavigator.startActivityWithExtras(mContext, HouseInfoActivity.class,bundle);
                }
            });
        }
    }

    @Override
    public BaseViewHolder<HouseInfo> setViewHolder(ViewGroup parent) {
        return new HouseHolder(parent.getContext(), parent, R.layout.house_item);
    }


    /**
     * Stores nothing: houseInfo only travels as the change payload, so the caller must already
     * have put the new state into the adapter's list at pos.
     */
    public void updateItem(int pos, HouseInfo houseInfo) {
        notifyItemChanged(pos,houseInfo);
        notifyDataSetChanged();
    }
}

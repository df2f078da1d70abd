/*
 * Binds HouseInfo records to house_item rows through BaseListAdapter: setViewHolder creates a
 * CollectHolder for a row and bindData fills it with pictures, name, type, price, guest limit,
 * area and favourite icon. The optional user coordinates set by setLat and setLng feed a
 * straight-line distance to each house, and tapping a row opens HouseInfoActivity for that house.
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
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.StringUtils;

public class CollectHouseAdapter
		extends BaseListAdapter<HouseInfo> {
	private Context context;
	/**
	 * Both stay null until the setters are called, and while either is null every row shows an
	 * empty distance.
	 */
	private Double lat, lng;

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public CollectHouseAdapter(Context context) {
		this.context = context;
	}

	@Override
	public BaseViewHolder<HouseInfo> setViewHolder(ViewGroup parent) {
		return new CollectHolder(parent.getContext(), parent, R.layout.house_item);
	}

	class CollectHolder extends BaseViewHolder<HouseInfo> {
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

		public CollectHolder(Context context, ViewGroup parent, int layoutId) {
			super(context, parent, layoutId);
		}

		@Override
		public void bindData(final HouseInfo houseInfo) {
			// The house picture and the owner avatar are fetched from the same upload base with
			// the stored file name appended.
			ImageLoader.loadCenterCropImage(CollectHouseAdapter.this.context, "http://house.example/house-images/upload/" + houseInfo.getHousePicture(), img);
			name.setText(houseInfo.getHousesName());
			type.setText(houseInfo.getHouseType());
			price.setText("￥" + houseInfo.getHousePrice());
			stayNumber.setText("宜住" + houseInfo.getStayMax() + "人");
			ImageLoader.loadAvatar(CollectHouseAdapter.this.context, "http://house.example/house-images/upload/" + houseInfo.getHeadUrl(), ownerHead);
			// Distance is computed only when both the user and the house have coordinates;
			// otherwise juLi is cleared, so a recycled row shows no other house's distance.
			if (lat != null && lng != null && houseInfo.getLat() != null && houseInfo.getLng() != null) {
				LatLng latLng1 = new LatLng(lat.doubleValue(), lng.doubleValue());
				LatLng latLng2 = new LatLng(houseInfo.getLat().doubleValue(), houseInfo.getLng().doubleValue());
				float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
				// calculateLineDistance gives metres; above 1000 the value is scaled to
				// kilometres, so 2350 m is passed as about 2.35 with a km suffix, while exactly
				// 1000 still shows in metres.
				if (distance > 1000) {
					juLi.setText("距离" + StringUtils.formatNumber(distance * 0.001) + "km");
				} else {
					juLi.setText("距离" + StringUtils.formatNumber(distance) + "m");
				}
			} else {
				juLi.setText("");
			}
			loc.setText(houseInfo.getArea());
			// 0 shows love_icon, any other value love1_icon.
			if (houseInfo.getIsFocus() == 0) {
				isCollect.setImageResource(R.mipmap.love_icon);
			} else {
				isCollect.setImageResource(R.mipmap.love1_icon);
			}

			isCollect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			// The listener is set anew on every bind, so a recycled row opens the house it now
			// shows; the id goes under the key "house".
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("house", houseInfo.getHousesId());
					ActivityNavigator.startActivityWithExtras(CollectHouseAdapter.this.context, HouseInfoActivity.class, bundle);
				}
			});
		}
	}
}

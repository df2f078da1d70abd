/*
 * Lists orders as rows inside PickUpActivity, showing house, stay dates, address, price and order
 * time, with no buttons or click handling. setViewHolder builds a PaidOrderHolder from
 * paid_order_item, and its bindData fills the injected views.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.PickUpActivity;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.ImageLoader;

public class PaidOrderAdapter extends BaseListAdapter<OrderInfo> {
    /**
     * Typed as PickUpActivity, so only that activity can create this adapter; it serves only as
     * the context for image loading.
     */
    private PickUpActivity context;
    public PaidOrderAdapter(PickUpActivity context){
        this.context=context;
    }
    @Override
    public BaseViewHolder<OrderInfo> setViewHolder(ViewGroup parent) {

        return new PaidOrderHolder(parent.getContext(),parent,R.layout.paid_order_item);
    }

    class PaidOrderHolder extends BaseViewHolder<OrderInfo>{
        @InjectView(R.id.house_name)
        TextView houseName;
        @InjectView(R.id.order_state)
        TextView orderState;
        @InjectView(R.id.house_img)
        ImageView houseImg;
        @InjectView(R.id.time_quantum)
        TextView timeQuantum;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.single_time)
        TextView singleTime;
        @InjectView(R.id.iv_more)
        ImageView ivMore;

        public PaidOrderHolder(Context context, ViewGroup viewGroup, int layout) {
            super(context, viewGroup, layout);
        }

        @Override
        public void bindData(OrderInfo orderInfo) {
            // The picture path is appended to a fixed base address, as in OrderAdapter.
            ImageLoader.loadPlaceholderImage(context,"http://house-host.example/house-images/upload/"+orderInfo.getPictureUrl(),houseImg);
            houseName.setText(orderInfo.getHousesName());
            // ivMore is hidden on every bind; GONE also frees its space in the layout.
            ivMore.setVisibility(View.GONE);
            // Same night count as OrderAdapter: the millisecond gap between check-in and
            // check-out, integer-divided by 86,400,000, so a 2.5-day gap shows 2 nights.
            timeQuantum.setText(DateUtils.formatDateOrEmpty(orderInfo.getPreCheckIn())+"到"+DateUtils.formatDateOrEmpty(orderInfo.getPreCheckOut())
                    +"共"+(Long.valueOf(orderInfo.getPreCheckOut())-Long.valueOf(orderInfo.getPreCheckIn()))/(24*60*60*1000)+"晚");
            address.setText(orderInfo.getHouseAddress());
            price.setText("￥"+orderInfo.getRentPrice());
            singleTime.setText(DateUtils.formatDateOrEmpty(orderInfo.getAddTime()));
        }
    }
}

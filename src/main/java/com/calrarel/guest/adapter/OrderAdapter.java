/*
 * Shows a guest's orders as list rows and turns the row itself and each of its three buttons into
 * actions chosen by the order's payStatus. setViewHolder builds an OrderHolder from order_item,
 * and its bindData writes labels, dates, price and picture, then attaches click listeners. Those
 * listeners either post an OrderOpt or the OrderInfo on the default EventBus for a subscriber
 * elsewhere, open an order screen with the order in a Bundle, or show one of two confirm-then-dial
 * dialogs.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.CancelOrderActivity;
import com.calrarel.guest.activity.CanceledOrderActivity;
import com.calrarel.guest.activity.CompletedOrderActivity;
import com.calrarel.guest.activity.HouseInfoActivity;
import com.calrarel.guest.activity.NoPayOrderActivity;
import com.calrarel.guest.activity.PaidOrderActivity;
import com.calrarel.guest.activity.PickUpActivity;
import com.calrarel.guest.activity.RefundOrderActivity;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.bean.OrderOpt;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends BaseListAdapter<OrderInfo> {
    /**
     * Context handed in by the owner; dialogs, navigation and image loading use it, while rows are
     * inflated with the parent's context.
     */
    private Context context;
    public OrderAdapter(Context context){
        this.context=context;
    }

    /**
     * Row holder whose view fields are filled by OrderAdapter$OrderHolder$$ViewInjector; order1,
     * order2 and order3 are the action buttons, and line1 is shown and hidden together with order1
     * and order2.
     */
    class OrderHolder extends BaseViewHolder<OrderInfo>{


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
        @InjectView(R.id.order1)
        TextView order1;
        @InjectView(R.id.line1)
        View line1;
        @InjectView(R.id.order2)
        TextView order2;
        @InjectView(R.id.order3)
        TextView order3;
        public OrderHolder(Context context, ViewGroup viewGroup, int layout) {
            super(context, viewGroup, layout);
        }

        @Override
        public void bindData(final OrderInfo order) {
            // A null order leaves the row exactly as its previous binding set it, listeners
            // included.
            if(order!=null){
                // payStatus: 0 unpaid, 1 paid, 2 refund pending, 3 canceled, 4 completed
                if (order.getPayStatus()==0){
                    // Statuses 0 and 1 show all three buttons and share the order1 and order2
                    // labels; only the state text and the order3 text differ.
                    orderState.setText("待支付");
                    order3.setText("立即支付");
                    order1.setText("取消订单");
                    order2.setText("联系房东");
                    order1.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    order2.setVisibility(View.VISIBLE);
                }else if (order.getPayStatus()==1){
                    orderState.setText("已支付");
                    order3.setText("立即接送");
                    order1.setText("取消订单");
                    order2.setText("联系房东");
                    order1.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    order2.setVisibility(View.VISIBLE);
                }else if (order.getPayStatus()==2){
                    orderState.setText("待退款");
                    order3.setText("联系客服");
                    // Statuses 2 to 4 keep only order3; INVISIBLE, unlike GONE, still reserves the
                    // hidden views' space in the layout.
                    order1.setVisibility(View.INVISIBLE);
                    line1.setVisibility(View.INVISIBLE);
                    order2.setVisibility(View.INVISIBLE);
                }else if (order.getPayStatus()==4){
                    orderState.setText("已完成");
                    order3.setText("再来一单");
                    order1.setVisibility(View.INVISIBLE);
                    line1.setVisibility(View.INVISIBLE);
                    order2.setVisibility(View.INVISIBLE);
                }else if (order.getPayStatus()==3){
                    orderState.setText("已取消");
                    order3.setText("重新下单");
                    order1.setVisibility(View.INVISIBLE);
                    line1.setVisibility(View.INVISIBLE);
                    order2.setVisibility(View.INVISIBLE);
                }
                // A payStatus outside 0 to 4 matches no branch, so the state label, button texts
                // and visibility keep whatever the row showed before; everything from here on is
                // set for every non-null order.
                houseName.setText(order.getHousesName());
                // Night count: check-out minus check-in, divided by 86,400,000 (the milliseconds
                // in a day) with long integer division, so a check-out 36 hours after check-in
                // reads 1 night and equal times read 0.
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn())+"到"+DateUtils.formatDateOrEmpty(order.getPreCheckOut())
                +"共"+(Long.valueOf(order.getPreCheckOut())-Long.valueOf(order.getPreCheckIn()))/(24*60*60*1000)+"晚");
                address.setText(order.getHouseAddress());
                price.setText("￥"+order.getRentPrice());
                singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
                // The picture path is appended to a fixed base address; a null path is
                // concatenated as the text null.
                ImageLoader.loadPlaceholderImage(context,"http://house-host.example/house-images/upload/"+order.getPictureUrl(),houseImg);
                // Listeners are set again on every bind, so a recycled row acts on its current
                // order; each one captures that order and reads payStatus when tapped, not when
                // bound.
                order1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling an unpaid order is posted as an OrderOpt with opt 1, while a
                        // paid order opens CancelOrderActivity with the order under key order;
                        // statuses 2 to 4 do nothing, and order1 is invisible for them anyway.
                        switch (order.getPayStatus()){
                            case 0:
                                OrderOpt orderOpt=new OrderOpt();
                                orderOpt.setOrderId(order.getOrderInfoId());
                                orderOpt.setOpt(1);
                                EventBus.getDefault().post(orderOpt);
                                break;
                            case 1:
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("order",order);
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,CancelOrderActivity.class,bundle);
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                        }
                    }
                });
                order2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks before dialling the mobile stored on the order.
                        showCallLandlordDialog(order.getMobile());
                    }
                });
                order3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One Bundle serves every case; statuses 0 and 2 leave it empty and
                        // unused.
                        Bundle bundle=new Bundle();
                        switch (order.getPayStatus()){
                            case 0:
                                // Posting the OrderInfo itself rather than an OrderOpt gives
                                // payment its own event type, since EventBus routes by the class
                                // of the posted object.
                                EventBus.getDefault().post(order);
                                break;
                            case 1:
                                bundle.putSerializable("order",order);
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,PickUpActivity.class,bundle);
                                break;
                            case 2:
                                showCallDialog();
                                break;
                            case 3:
                                // Canceled and completed orders both open the house page with the
                                // house id under key house, matching their reorder labels.
                                bundle.putLong("house",order.getHousesId());
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,HouseInfoActivity.class,bundle);
                                break;
                            case 4:
                                bundle.putLong("house",order.getHousesId());
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,HouseInfoActivity.class,bundle);
                                break;
                        }
                    }
                });
                // A tap elsewhere on the row opens the detail screen for the order's status, with
                // the serialized order under key order; putSerializable requires OrderInfo to be
                // Serializable, and an unknown status opens nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        switch (order.getPayStatus()){
                            case 0:
                                bundle.putSerializable("order",order);
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,NoPayOrderActivity.class,bundle);
                                break;
                            case 1:
                                bundle.putSerializable("order",order);
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,PaidOrderActivity.class,bundle);
                                break;
                            case 2:
                                bundle.putSerializable("order",order);
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,RefundOrderActivity.class,bundle);
                                break;
                            case 3:
                                bundle.putSerializable("order",order);
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,CanceledOrderActivity.class,bundle);
                                break;
                            case 4:
                                bundle.putSerializable("order",order);
                                ActivityNavigator.startActivityWithExtrasIfLoggedIn(context,CompletedOrderActivity.class,bundle);
                                break;
                        }
                    }
                });
            }
        }
    }
    @Override
    public BaseViewHolder<OrderInfo> setViewHolder(ViewGroup parent) {
        // Every row is built from order_item with the parent's context.
        return new OrderHolder(parent.getContext(),parent,R.layout.order_item);
    }
    /**
     * Confirms before dialling the support number; setCancelable(false) means back presses do not
     * dismiss it, only its two buttons do.
     */
    private void showCallDialog(){
        final AlertDialog.Builder builder  = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("是否需要联系客服?");
        builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                    // ACTION_DIAL opens the dialer with the number filled in without placing the
                    // call; FLAG_ACTIVITY_NEW_TASK lets startActivity run even when context is not
                    // an Activity.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    builder.create().dismiss();

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                builder.create().dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Same confirm-then-dial flow as showCallDialog, but for the given mobile; a null mobile is
     * concatenated into the tel URI as the text null.
     */
    private void showCallLandlordDialog(final String mobile){
        final AlertDialog.Builder builder  = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("是否需要联系房东?");
        builder.setPositiveButton("联系房东", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.create().setCanceledOnTouchOutside(false);
        builder.create().show();
    }
}

/*
 * Lists OrderInfo orders, each row showing the house, stay period, price, order time and a footer
 * of actions that depends on status. bindData reads the order's pay status: values 1 to 4 choose
 * the label and which footer buttons show. Each click listener checks the same status again to
 * decide what a tap does. A tap opens a detail or cancel screen through ActivityNavigator, posts
 * the order on the default EventBus, or opens a dial dialog built by one of the two private
 * helpers.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.CancelOrder2Activity;
import com.calrarel.guest.activity.CanceledOrder2Activity;
import com.calrarel.guest.activity.CompletedOrder2Activity;
import com.calrarel.guest.activity.OrderedActivity;
import com.calrarel.guest.activity.OutstandingPaymentActivity;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class Order2Adapter extends BaseListAdapter<OrderInfo> {

    /**
     * Used by the dialog helpers both to build the AlertDialog and to start the dial intent.
     */
    private Context context;

    public Order2Adapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder<OrderInfo> setViewHolder(ViewGroup parent) {
        return new OrderHolder(parent.getContext(), parent, R.layout.order_item);
    }

    /**
     * 拨打客服
     */
    private void showCallDialog() {
        // The dialog cannot be cancelled, so Back or a tap outside does not close it; the user
        // must pick one of the two buttons.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("是否需要联系客服?");
        builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call,
                // so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                // NEW_TASK lets startActivity work even when the context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                builder.create().dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 拨打租客电话
     */
    private void showCallRentDialog(final String mobile) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("是否需要联系租客?");
        builder.setPositiveButton("联系租客", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tenant's mobile number is used as given; a null value produces the text
                // tel:null.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                builder.create().dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Row holder for order_item. Its twelve fields are filled by the matching injector, and
     * bindData overwrites their texts, visibility and listeners on each bind.
     */
    class OrderHolder extends BaseViewHolder<OrderInfo> {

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
        @InjectView(R.id.order_footer)
        LinearLayout orderFooter;

        public OrderHolder(Context context, ViewGroup root, int layoutRes) {
            super(context, root, layoutRes);
        }

        @Override
        public void bindData(final OrderInfo order) {
            // A null order changes nothing, so the row keeps the content of whatever was bound to
            // it before.
            if (order != null) {
                // Status 0 shows nothing of the order: a recycled row is blanked, its footer
                // hidden and its tap dropped. Other values outside 1 to 4 still fill the common
                // fields and listeners, but leave the state label and footer as they were.
                if (order.getPayStatus() == 0) {
                    // 状态 0 不作处理
                    houseName.setText("");
                    orderState.setText("");
                    timeQuantum.setText("");
                    address.setText("");
                    price.setText("");
                    singleTime.setText("");
                    // The placeholder icon stands in for the house picture on a blanked row.
                    houseImg.setImageResource(R.mipmap.xiaojiaz_icon);
                    orderFooter.setVisibility(View.GONE);
                    itemView.setOnClickListener(null);
                } else {
                    // Status 2 keeps only order3, relabelled. order1, line1 and order2 become
                    // INVISIBLE rather than GONE, so they still take up their space and order3
                    // keeps its position.
                    if (order.getPayStatus() == 2) {
                        // 2 待结款
                        orderState.setText("待结款");
                        order3.setText("联系客服");
                        orderFooter.setVisibility(View.VISIBLE);
                        order1.setVisibility(View.INVISIBLE);
                        line1.setVisibility(View.INVISIBLE);
                        order2.setVisibility(View.INVISIBLE);
                    } else if (order.getPayStatus() == 1) {
                        // 1 已预订
                        orderState.setText("已预订");
                        // Status 1 shows all three actions. Each label and visibility is set again
                        // here because a reused row may still carry status 2's order3 text and
                        // hidden buttons.
                        order3.setText("确认退房");
                        order1.setText("取消订单");
                        order2.setText("联系租客");
                        orderFooter.setVisibility(View.VISIBLE);
                        order1.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.VISIBLE);
                        order2.setVisibility(View.VISIBLE);
                    } else if (order.getPayStatus() == 4) {
                        // 4 已完成
                        orderState.setText("已完成");
                        // Statuses 3 and 4 hide the whole footer, so the order1 to order3
                        // listeners set below cannot be tapped for these orders.
                        orderFooter.setVisibility(View.GONE);
                    } else if (order.getPayStatus() == 3) {
                        // 3 已取消
                        orderState.setText("已取消");
                        orderFooter.setVisibility(View.GONE);
                    }

                    houseName.setText(order.getHousesName());
                    // Check-in and check-out, when both are given, must parse as long millisecond
                    // timestamps, or Long.valueOf throws NumberFormatException; a missing or empty
                    // one leaves the period blank. Nights are the difference divided by 86,400,000
                    // and truncated. For example, 259,200,000 ms gives 3, and 129,600,000 ms (36
                    // hours) gives 1.
                    if (StringUtils.isNotEmpty(order.getPreCheckIn()) && StringUtils.isNotEmpty(order.getPreCheckOut())) {
                        timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "到" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (Long.valueOf(order.getPreCheckOut()) - Long.valueOf(order.getPreCheckIn())) / (1000 * 60 * 60 * 24) + "晚");
                    } else {
                        timeQuantum.setText("");
                    }
                    address.setText(order.getHouseAddress());
                    // The rent price is shown as the getter returns it, with only the ￥ sign added
                    // in front.
                    price.setText("￥" + order.getRentPrice());
                    singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
                    // The image address is a fixed upload prefix joined with getPictureUrl(), so
                    // that getter must hold a path relative to the prefix.
                    ImageLoader.loadPlaceholderImage(context, "http://app.example/house-images/upload/" + order.getPictureUrl(), houseImg);

                    // 这里对各种点击事件进行设置
                    order1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // order1 reacts only to status 1. It then opens CancelOrder2Activity
                            // through startActivityWithExtrasIfLoggedIn, with the order as an
                            // extra.
                            switch (order.getPayStatus()) {
                                case 1: // 已预订(取消订单)
                                    Bundle bundle = new Bundle();
                                    // The order travels as a Serializable extra under the key
                                    // order.
                                    bundle.putSerializable("order", order);
                                    ActivityNavigator.startActivityWithExtrasIfLoggedIn(context, CancelOrder2Activity.class, bundle);
                                    break;
                            }
                        }
                    });
                    order2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // order2 has no status check: any tap dials the mobile number from the
                            // bound order.
                            showCallRentDialog(order.getMarkMobile());
                        }
                    });
                    order3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // order3 reacts to two statuses. Status 1 posts the order itself as
                            // the event on the default EventBus, and status 2 opens the
                            // customer-service dialog; any other status does nothing.
                            switch (order.getPayStatus()) {
                                case 1: // 已预订(确认退房)
                                    EventBus.getDefault().post(order);
                                    break;
                                case 2: // 待结款(联系客服)
                                    showCallDialog();
                                    break;
                            }
                        }
                    });
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The extras bundle is built on every tap, before the status is
                            // checked. For a status outside 1 to 4 it is discarded and nothing
                            // opens.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", order);
                            // The status is read when the row is tapped, not when it is bound. If
                            // the same OrderInfo object's status changes after binding, the tap
                            // follows the new value.
                            switch (order.getPayStatus()) {
                                case 1: // 已预订
                                    ActivityNavigator.startActivityWithExtrasIfLoggedIn(context, OrderedActivity.class, bundle);
                                    break;
                                case 2: // 待结款
                                    ActivityNavigator.startActivityWithExtrasIfLoggedIn(context, OutstandingPaymentActivity.class, bundle);
                                    break;
                                case 3: // 已取消
                                    ActivityNavigator.startActivityWithExtrasIfLoggedIn(context, CanceledOrder2Activity.class, bundle);
                                    break;
                                case 4: // 已完成
                                    ActivityNavigator.startActivityWithExtrasIfLoggedIn(context, CompletedOrder2Activity.class, bundle);
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }
}

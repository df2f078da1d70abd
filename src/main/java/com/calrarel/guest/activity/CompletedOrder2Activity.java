/*
 * Displays a finished order's details and offers a call to customer service. onCreate binds views
 * and sets up the toolbar. loadOrder then reads the OrderInfo passed as the "order" extra, creates
 * the loading dialog and asks the presenter for the completed order, sending the order id as a
 * JSON string. The presenter reports back through showLoading, hideLoading, showOrderMessage and
 * showError, and showOrderMessage fills the house, date and price fields. Tapping the house block
 * opens HouseInfoActivity for that house, and the call button opens a confirmation dialog that
 * leads to the phone dialer.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.presenter.OrderStatusPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderMessageView;
import com.calrarel.guest.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已完结
 */

public class CompletedOrder2Activity extends BaseActivity implements OrderMessageView {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.house_name)
    TextView houseName;
    @InjectView(R.id.house_img)
    ImageView houseImg;
    @InjectView(R.id.time_quantum)
    TextView timeQuantum;
    @InjectView(R.id.rent_type)
    TextView rentType;
    @InjectView(R.id.house_type)
    TextView houseType;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.ll_price)
    LinearLayout llPrice;
    @InjectView(R.id.single_time)
    TextView singleTime;
    @InjectView(R.id.house_price)
    TextView housePrice;
    @InjectView(R.id.ya_jin)
    TextView yaJin;
    @InjectView(R.id.count_price)
    TextView countPrice;
    @InjectView(R.id.penalty_price)
    TextView penaltyPrice;
    @InjectView(R.id.back_house_price)
    TextView backHousePrice;
    @InjectView(R.id.final_price)
    TextView finalPrice;
    @InjectView(R.id.btn_call)
    TextView btnCall;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;
    private LoadingDialog loadingDialog;
    private OrderInfo orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_order2);
        // Binding must follow setContentView and come before setSupportActionBar and loadOrder,
        // which use toolbar and houseContent.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        loadOrder();
    }

    protected OrderStatusPresenter createPresenter() {
        return new OrderStatusPresenter();
    }


    private void loadOrder() {
        // Created before the presenter request below, because showLoading and hideLoading use this
        // dialog.
        loadingDialog = new LoadingDialog(this);
        orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
        if (orderInfo != null) {
            JSONObject json = new JSONObject();
            try {
                // The request body is a JSON object holding the order id under the key oId.
                json.put("oId", orderInfo.getOid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((OrderStatusPresenter) presenter).loadLandlordCompletedOrder(json.toString());
        }
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an order extra there is no house id to open, so the tap is ignored.
                if (orderInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("house", orderInfo.getHousesId());
                bundle.putBoolean("isOwner", true);
                ActivityNavigator.startActivityWithExtras(CompletedOrder2Activity.this, HouseInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void showOrderMessage(Order order) {
        if (order != null) {
            // The picture path comes from the intent's OrderInfo, not the fetched order, and is
            // appended to the image base URL. orderInfo is non-null here because the request is
            // only sent when it exists.
            order.setImgUrl(orderInfo.getPictureUrl());
            houseName.setText(order.getHousesName());
            ImageLoader.loadPlaceholderImage(this, "http://guest.example/house-images/upload/" + order.getImgUrl(), houseImg);
            // Nights are the check-out timestamp minus the check-in timestamp in milliseconds,
            // divided by 86,400,000 (1000*60*60*24, one day) with integer division. A 172,800,000
            // ms gap gives 2 nights, and a gap of 1.5 days gives 1.
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn())
                        + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (Long.valueOf(order.getPreCheckOut()).longValue() - Long.valueOf(order.getPreCheckIn()).longValue()) / (1000 * 60 * 60 * 24) + "晚");
            }
            houseType.setText(order.getHouseType());
            rentType.setText(order.getRentType());
            price.setText("￥" + order.getTotal());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            housePrice.setText(order.getRentPrice() + "");
            yaJin.setText(order.getCashPledge() + "");
            countPrice.setText(order.getTotal() + "");
            title.setText("订单号:" + order.getOid());
            title.setTextSize(12);
            // The minus sign shows the penalty as a deduction.
            penaltyPrice.setText("-" + order.getDeductRenterAmount());
            backHousePrice.setText(order.getReturnRentPrice() + "");
            finalPrice.setText("¥" + order.getHouseRefoundPayable());
            // The separate price row is hidden on this screen.
            llPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick(R.id.btn_call)
    public void onViewClicked() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so only its two buttons close it.
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("是否需要联系客服?");
        builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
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
}

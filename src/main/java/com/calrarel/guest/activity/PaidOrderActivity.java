/*
 * Shows one paid order: house, stay dates, landlord and contact details, amounts and the list of
 * occupants. It offers buttons to cancel the order or phone support. onCreate binds views and
 * calls initData, which reads the "order" extra into orderInfo and asks the OrderPaymentPresenter
 * to load the order by its orderInfoId. Results arrive through the OrderCancelView methods:
 * showCancelledOrder fills the views, showError shows a toast, and showLoading and hideLoading
 * drive the dialog. orderInfo is shared by the request, the house tap, the image path and the
 * cancel screen.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.adapter.InPersonAdapter;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.bean.PersonInfo;
import com.calrarel.guest.presenter.OrderPaymentPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderCancelView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaidOrderActivity extends BaseActivity implements OrderCancelView{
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
    @InjectView(R.id.landlord_name)
    TextView landlordName;
    @InjectView(R.id.landlord_phone_num)
    TextView landlordPhoneNum;
    @InjectView(R.id.address)
    TextView address;
    private LoadingDialog loadingDialog;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.call_num)
    TextView callNum;
    @InjectView(R.id.house_price)
    TextView housePrice;
    @InjectView(R.id.ya_jin)
    TextView yaJin;
    @InjectView(R.id.count_price)
    TextView countPrice;
    @InjectView(R.id.cancel_order)
    TextView cancelOrder;
    @InjectView(R.id.call_mine)
    TextView callMine;
    private OrderInfo orderInfo;
    private InPersonAdapter adapter;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;


    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Runs after ButterKnife.inject, since it uses recyclerView and houseContent. The dialog
     * exists before the request is made, because showLoading and hideLoading use it.
     */
    private void initData() {
        loadingDialog = new LoadingDialog(this);
        // The intent must carry extras. A missing "order" entry only skips the request, but with
        // no extras at all getExtras() returns null.
        orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
        if (orderInfo != null) {
            JSONObject object = new JSONObject();
            try {
                // This screen keys its request by orderInfoId, giving a body such as
                // {"orderInfoId": 42}. If put throws, the request is sent as "{}".
                object.put("orderInfoId", orderInfo.getOrderInfoId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((OrderPaymentPresenter) presenter).loadOrderPayment(object.toString());
        }
        // The adapter is bound even without an order, so the list shows empty.
        adapter = new InPersonAdapter();
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setState(false);
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an order there is no house id to pass, so the tap is ignored.
                if (orderInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Only the house id goes in the bundle.
                bundle.putLong("house", orderInfo.getHousesId());
                ActivityNavigator.startActivityWithExtras(PaidOrderActivity.this, HouseInfoActivity.class, bundle);
            }
        });

    }

    @Override
    public void showCancelledOrder(Order order) {
        if (order != null) {
            // The picture path is copied from the intent's OrderInfo onto the loaded order, and
            // then read back to build the image URL.
            order.setImgUrl(orderInfo.getPictureUrl());
            houseName.setText(order.getHousesName());

            ImageLoader.loadPlaceholderImage(this, "http://images.example/house-images/upload/" + order.getImgUrl(), houseImg);
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                // The nights come from the millisecond gap divided by 86,400,000. For example, a
                // gap of 259,200,000 gives 3 nights, and any part of a day is dropped. The text is
                // set only when both dates are present.
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (Long.valueOf(order.getPreCheckOut()) - Long.valueOf(order.getPreCheckIn())) / (1000 * 60 * 60 * 24) + "晚");
            }
            houseType.setText(order.getHouseType());
            rentType.setText(order.getRentType());
            // The headline price shows the rent price here, and the total appears separately in
            // countPrice.
            price.setText("￥" + order.getRentPrice());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            callNum.setText(order.getRenterMobile());
            // Appending "" makes each amount a String, so setText displays the number and does not
            // treat it as a resource id.
            housePrice.setText(order.getRentPrice() + "");
            yaJin.setText(order.getCashPledge() + "");
            countPrice.setText(order.getTotal() + "");
            title.setText("订单号:" + order.getOid());
            // The order number is shown at size 14 in place of the hidden action-bar title.
            title.setTextSize(14);
            landlordName.setText(order.getName());
            landlordPhoneNum.setText(order.getOwnerMobile());
            address.setText(order.getHouseAddress());

            // mark is a JSON list of PersonInfo. If it is null, the adapter keeps its current
            // data.
            if (order.getMark() != null) {
                List<PersonInfo> personInfoList = GsonUtils.fromJsonList(order.getMark(), PersonInfo.class);
                adapter.setDataList(personInfoList);
            }
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    protected OrderPaymentPresenter newPresenter() {
        return new OrderPaymentPresenter();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before inject, and inject runs before the toolbar and initData use
        // bound views.
        setContentView(R.layout.activity_paid);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initData();

    }


    @OnClick({R.id.cancel_order, R.id.call_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                Bundle bundle = new Bundle();
                // The cancel screen gets the same OrderInfo this activity received, under the same
                // "order" key.
                bundle.putSerializable("order", orderInfo);

                // This activity is handed to ActivityCollector before the cancel screen is opened.
                ActivityCollector.addPendingActivity(this);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, CancelOrderActivity.class, bundle);
                break;
            case R.id.call_mine:
                // The dialog is not cancelable, so only Yes or No closes it. Yes opens the dialer
                // with the number filled in through ACTION_DIAL, which places no call on its own.
                final AlertDialog.Builder builder = new AlertDialog.Builder(PaidOrderActivity.this);
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage("是否需要联系客服?");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        // NEW_TASK starts the dialer in a task of its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        builder.create().dismiss();
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                    }
                });
                builder.create().show();

                break;
        }
    }
}

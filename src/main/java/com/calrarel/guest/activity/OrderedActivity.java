/*
 * Shows a booked order with its prices, lets the user dial support and lets the user confirm
 * check-out. onCreate inflates the layout, binds the views and calls initData. initData reads the
 * OrderInfo passed under "order" and asks OrderDetailPresenter2 for the detail by its oid. As an
 * OrderActionView, the activity fills the screen in showOrderAction, reacts to check-out result
 * codes in showCheckOutResult, and toggles a LoadingDialog in showLoading and hideLoading. Both
 * buttons go through onViewClicked, which shows a non-cancelable confirmation dialog before
 * dialing or calling completeOrder, and the orderInfo field supplies the ids for every request.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.calrarel.guest.presenter.OrderDetailPresenter2;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderActionView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已购买的订单
 */

public class OrderedActivity extends BaseActivity implements OrderActionView {


    /**
     * The ViewInjector assigns these directly, so they must stay non-private. They are null before
     * inject and after reset.
     */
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
    @InjectView(R.id.rent_name)
    TextView rentName;
    @InjectView(R.id.rent_phone_num)
    TextView rentPhoneNum;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.house_price)
    TextView housePrice;
    @InjectView(R.id.ya_jin)
    TextView yaJin;
    @InjectView(R.id.count_price)
    TextView countPrice;
    @InjectView(R.id.btn_call)
    Button btnCall;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;

    private InPersonAdapter adapter;
    /**
     * The order passed in through the intent. It provides the oid, the planned check-out time, the
     * house id and the picture path.
     */
    private OrderInfo orderInfo;
    private LoadingDialog loadingDialog;




    private void initData() {
        loadingDialog = new LoadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras here. If extras are present but there is no "order" key,
        // orderInfo stays null and no detail is requested.
        orderInfo= (OrderInfo) bundle.getSerializable("order");
        if (orderInfo != null) {
            JSONObject json = new JSONObject();
            try {
                // The detail request keys the id as "oId", while the check-out request keys it as
                // "oid". Both are sent exactly as spelled.
                json.put("oId",orderInfo.getOid());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ((OrderDetailPresenter2) presenter).loadOrderDetail(json.toString());
        }

        adapter = new InPersonAdapter();
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setState(false);
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the house page with the house id and isOwner set to true; taps are ignored
                // while orderInfo is null.
                if (orderInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("house", orderInfo.getHousesId());
                bundle.putBoolean("isOwner",true);
                ActivityNavigator.startActivityWithExtras(OrderedActivity.this, HouseInfoActivity.class, bundle);
            }


        });


    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showOrderAction(Order order) {
        // A null order leaves the layout untouched. Otherwise the picture path from the intent's
        // OrderInfo replaces the order's own path before the image loads.
        if (order != null) {
            order.setImgUrl(orderInfo.getPictureUrl());
            houseName.setText(order.getHousesName());
            ImageLoader.loadPlaceholderImage(this, "http://house.example/house-images/upload/" + order.getImgUrl(), houseImg);
            if (order.getPreCheckOut() != null && order.getPreCheckIn() != null) {
                // Nights are (check-out − check-in) / 86,400,000 ms using integer division. For
                // example, 259,200,000 gives 3 and 100,000,000 gives 1. The line is skipped unless
                // both dates are set.
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (Long.valueOf(order.getPreCheckOut()) - Long.valueOf(order.getPreCheckIn())) / (24 * 60 * 60 * 1000) + "晚");
            }
            houseType.setText(order.getHouseType());
            rentType.setText(order.getRentType());
            // price and countPrice both show the total, while housePrice and yaJin show the rent
            // and the cash pledge. Each + "" makes a String, so setText(CharSequence) is used; if
            // a getter returns an int, setText(int) would instead read it as a resource id.
            price.setText("￥" + order.getTotal());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            housePrice.setText(order.getRentPrice() + "");
            yaJin.setText(order.getCashPledge() + "");
            countPrice.setText(order.getTotal() + "");
            title.setText("订单号:" + order.getOid());
            // setTextSize(float) uses scaled pixels, so the order number shows at 12 sp.
            title.setTextSize(12.0f);
            rentName.setText(order.getUsername());
            rentPhoneNum.setText(order.getMobile());
            // mark is parsed as a JSON list of PersonInfo for the adapter. When mark is null, the
            // adapter keeps its previous list.
            if (order.getMark() != null) {
                List<PersonInfo> list = GsonUtils.fromJsonList(order.getMark(), PersonInfo.class);
                adapter.setDataList(list);
            }


        }
    }

    /**
     * 100 reports success and closes the screen, -100 reports failure, and -101 asks the user to
     * check out after 12:00 on the check-out day. Any other code is silently ignored.
     */
    @Override
    public void showCheckOutResult(Integer resultCode) {
        // resultCode must not be null, because comparing it with an int unboxes it.
        if (resultCode == 100) {
            showError("操作成功!");
            finish();
        } else if (resultCode == -100) {
            showError("操作失败!");
        } else if (resultCode == -101) {
            showError("请在退房日12:00后再执行退房操作!");
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * Declaring OrderDetailPresenter2 as the return type keeps the presenter casts in initData and
     * in the check-out dialog valid.
     */
    protected OrderDetailPresenter2 newPresenter() {
        return new OrderDetailPresenter2();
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
        setContentView(R.layout.activity_ordered);
        // inject must follow setContentView so the required views exist. It must also come before
        // setSupportActionBar and initData, which use toolbar, recyclerView and houseContent.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initData();
    }

    @OnClick({R.id.btn_call, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                final AlertDialog.Builder builder = new AlertDialog.Builder(OrderedActivity.this);
                // A non-cancelable dialog cannot be closed by back or outside taps, so the user
                // must pick one of its two buttons.
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage("是否需要联系客服?");
                builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        builder.create().dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {

                        builder.create().dismiss();
                    }
                });

                builder.create().show();


                break;
            case R.id.btn_ok:
                final AlertDialog.Builder checkOutBuilder = new AlertDialog.Builder(OrderedActivity.this);
                // As with the support dialog, check-out waits for an explicit button choice.
                checkOutBuilder.setCancelable(false);
                checkOutBuilder.setTitle("提示");
                checkOutBuilder.setMessage("请确认房屋内设施是否完好,用户是否已退房?");
                checkOutBuilder.setPositiveButton("确认退房", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Confirming sends the oid and planned check-out time to completeOrder.
                        // JSONObject.put throws only for a null key or a non-finite number, so the
                        // request goes out even if the catch runs.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("oid",orderInfo.getOid());
                            json.put("preCheckOut",orderInfo.getPreCheckOut());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ((OrderDetailPresenter2) presenter).completeOrder(json.toString());
                        checkOutBuilder.create().dismiss();
                    }
                });
                checkOutBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {

                        checkOutBuilder.create().dismiss();
                    }
                });
                checkOutBuilder.create().show();

                break;
        }
    }


}

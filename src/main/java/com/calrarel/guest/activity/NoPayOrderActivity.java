/*
 * Shows the tenant an unpaid order and leads on to payment. onCreate inflates the layout, binds
 * the views, sets up the toolbar and then calls initData. initData reads the OrderInfo passed
 * under "order" and asks the OrderPresenter for the order detail by its orderInfoId. As an
 * OrderPairView, the activity fills the screen in showOrder, toggles a LoadingDialog in
 * showLoading and hideLoading, and in showResult builds a PayOrder from the stored OrderInfo and
 * opens PayActivity. The pay button sends the same orderInfoId to loadPayDeadline, so the
 * orderInfo field set in initData feeds every step.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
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
import com.calrarel.guest.bean.PayOrder;
import com.calrarel.guest.bean.PersonInfo;
import com.calrarel.guest.presenter.OrderPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderPairView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未支付的订单(租客端)
 */

public class NoPayOrderActivity extends BaseActivity implements OrderPairView {
    /**
     * The ViewInjector assigns these directly, so they must stay non-private. They are null before
     * ButterKnife.inject and after reset.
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
    @InjectView(R.id.landlord_name)
    TextView landlordName;
    @InjectView(R.id.landlord_phone_num)
    TextView landlordPhoneNum;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.call_num)
    TextView callNum;
    @InjectView(R.id.btn_pay)
    Button btnPay;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;

    /**
     * Created in initData, so showOrder must not run before initData or this is still null.
     */
    private InPersonAdapter adapter;
    /**
     * The order handed in through the intent. It supplies the request id, the picture path and
     * every PayOrder value, and stays null when no "order" extra is present.
     */
    private OrderInfo orderInfo;
    private LoadingDialog loadingDialog;



    private void initData() {
        loadingDialog = new LoadingDialog(this);

        // getExtras returns null when the intent has no extras. In that case orderInfo stays null
        // and no detail is requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderInfo = (OrderInfo) bundle.getSerializable("order");
        }

        if (orderInfo != null) {
            JSONObject json = new JSONObject();
            try {
                // JSONObject.put throws only for a null key or a non-finite number. If it does,
                // the trace is logged and the request is still sent.
                json.put("orderInfoId", orderInfo.getOrderInfoId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((OrderPresenter) presenter).loadOrderDetail(json.toString());

        }


        adapter = new InPersonAdapter();

        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setState(false);
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the house block opens HouseInfoActivity with the house id under "house";
                // taps do nothing while orderInfo is null.
                if (orderInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("house", orderInfo.getHousesId());
               ActivityNavigator.startActivityWithExtras(NoPayOrderActivity.this, HouseInfoActivity.class, bundle);
            }


        });
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        // The declared OrderPresenter return type of newPresenter is what keeps the
        // (OrderPresenter) casts on presenter valid, even when a subclass overrides it.
        return newPresenter();
    }


    @Override
    public void showOrder(Order order) {
        // A null order leaves the laid-out placeholders untouched.
        if (order != null) {
            // The picture path from the intent's OrderInfo overrides the order's own path before
            // the image URL is built.
            order.setImgUrl(orderInfo.getPictureUrl());
            houseName.setText(order.getHousesName());
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                // Nights are the check-out minus check-in milliseconds divided by 86,400,000,
                // using integer division. For example, 172,800,000 gives 2, while 129,600,000 (a
                // day and a half) truncates to 1. The line is skipped unless both dates are set.
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (Long.valueOf(order.getPreCheckOut()) - Long.valueOf(order.getPreCheckIn())) / (24 * 60 * 60 * 1000) + "晚");
            }
            ImageLoader.loadPlaceholderImage(this, "http://house.example/house-images/upload/" + order.getImgUrl(), houseImg);
            houseType.setText(order.getHouseType());
            rentType.setText(order.getRentType());
            price.setText("￥" + order.getRentPrice());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            callNum.setText(order.getRenterMobile());
            title.setText("订单号:" + order.getOid());
            // setTextSize(float) takes scaled pixels, so the order number in the title is shown at
            // 14 sp.
            title.setTextSize(14.0f);
            landlordName.setText(order.getName());
            landlordPhoneNum.setText(order.getOwnerMobile());
            callNum.setText(order.getRenterMobile());
            // mark holds a JSON array of PersonInfo. When mark is null, the adapter keeps whatever
            // list it already had.
            if (order.getMark() != null) {
                List<PersonInfo> list = GsonUtils.fromJsonList(order.getMark(), PersonInfo.class);
                adapter.setDataList(list);
            }

        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showResult(String finalTime, String startTime) {
        PayOrder order = new PayOrder();
        // All values come from the intent's OrderInfo, not from the Order shown by showOrder, plus
        // the renter id from the base class's userInfo.
        order.setSalePriceTotal(orderInfo.getRentPrice());
        order.setCashPledge(orderInfo.getCashPledge());
        order.setHousesId(orderInfo.getHousesId());
        order.setActualCheckOut(orderInfo.getPreCheckOut());
        order.setActualCheckIn(orderInfo.getPreCheckIn());
        order.setOrderInfoId(orderInfo.getOrderInfoId());
        order.setRenterId(userInfo.getRenterId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay",order);
        // Long.valueOf throws NumberFormatException if either string is null or not a decimal
        // number, and then PayActivity is never started.
        bundle.putLong("final", Long.valueOf(finalTime));
        bundle.putLong("start", Long.valueOf(startTime));
        ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, PayActivity.class, bundle);
    }


    protected OrderPresenter newPresenter() {
        return new OrderPresenter();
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
        // setContentView must come before ButterKnife.inject so the required views exist. inject
        // must come before setSupportActionBar and initData, which use toolbar, recyclerView and
        // houseContent.
        setContentView(R.layout.activity_no_pay);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ActivityCollector.addPendingActivity(this);
        initData();
    }

    /**
     * Reached through the injector's debounced listener on btn_pay.
     */
    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        JSONObject json = new JSONObject();
        try {
            // Requires orderInfo to be set, meaning the starting intent carried an "order" extra.
            json.put("orderInfoId", orderInfo.getOrderInfoId());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        ((OrderPresenter) presenter).loadPayDeadline(json.toString());
    }
}

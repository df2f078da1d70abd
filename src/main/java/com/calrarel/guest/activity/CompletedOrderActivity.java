/*
 * Shows the details of one finished order and links back to its house listing. onCreate inflates
 * the layout, binds the views and toolbar, then initViews reads the OrderInfo passed in the intent
 * under "order". It asks the OrderStatusPresenter to load the full order by its orderInfoId and
 * sets up the occupant list. The presenter answers through the OrderMessageView methods:
 * showOrderMessage fills the labels, image and occupants, and showError, showLoading and
 * hideLoading drive a toast and a LoadingDialog. Both the house panel and the pay button open
 * HouseInfoActivity with the order's house id.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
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
import com.calrarel.guest.presenter.OrderStatusPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderMessageView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompletedOrderActivity extends BaseActivity implements OrderMessageView {


    /**
     * Created in initViews, so showLoading and hideLoading work only once onCreate has run.
     */
    private LoadingDialog loadingDialog;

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
    @InjectView(R.id.btn_pay_one)
    TextView btnPayOne;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;

    private InPersonAdapter inPersonAdapter;

    /**
     * Set from the intent in initViews. showOrderMessage and both click handlers read it again and
     * dereference it without a null check.
     */
    private OrderInfo orderInfo;

    /**
     * Delegates to newPresenter so a subclass can swap the presenter. initViews casts the result
     * to OrderStatusPresenter, which newPresenter's return type guarantees.
     */
    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * A null order is ignored and leaves the screen as laid out. The image name is taken from the
     * intent's OrderInfo, not from the loaded order, and is appended to a fixed upload path to
     * build the URL.
     */
    @Override
    public void showOrderMessage(Order order) {
        if (order != null) {
            order.setImgUrl(orderInfo.getPictureUrl());
            houseName.setText(order.getHousesName());
            ImageLoader.loadPlaceholderImage(this, "http://images.example/house-images/upload/" + order.getImgUrl(), houseImg);
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                // The night count is the difference of the two timestamps, each converted with
                // Long.valueOf, integer-divided by 86,400,000 ms per day. Check-in 0 and check-out
                // 172,800,000 gives 2 nights, while a 36-hour stay shows 1. With either date null
                // the label keeps its layout text.
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (Long.valueOf(order.getPreCheckOut()) - Long.valueOf(order.getPreCheckIn())) / (1000 * 3600 * 24) + "晚");
            }
            houseType.setText(order.getHouseType());
            rentType.setText(order.getRentType());
            // This label carries a ¥ prefix, while housePrice below shows the same rent price as
            // the bare value.
            price.setText("￥" + order.getRentPrice());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            callNum.setText(order.getRenterMobile());
            housePrice.setText(order.getRentPrice() + "");
            yaJin.setText(order.getCashPledge() + "");
            countPrice.setText(order.getTotal() + "");
            title.setText("订单号:" + order.getOid());
            // The argument is in scaled pixels, since setTextSize(float) uses sp units.
            title.setTextSize(14);
            String mark = order.getMark();
            // The mark field holds a JSON array of PersonInfo that feeds the occupant list. When
            // it is null the adapter is left untouched.
            if (mark != null) {
                List<PersonInfo> personInfos = GsonUtils.fromJsonList(order.getMark(), PersonInfo.class);
                inPersonAdapter.setDataList(personInfos);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Declares the concrete return type, so an override must still return an OrderStatusPresenter
     * and the cast in initViews stays valid.
     */
    protected OrderStatusPresenter newPresenter() {
        return new OrderStatusPresenter();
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
        setContentView(R.layout.activity_completed);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout and throws for any id it cannot find. setSupportActionBar below needs the bound
        // toolbar.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The order number is written into the bound title TextView, so the action bar's own
            // title is hidden.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initViews();

    }

    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle. A bundle without "order" leaves orderInfo null and skips the load.
        orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
        if (orderInfo != null) {
            JSONObject params = new JSONObject();
            try {
                // A JSONException is only printed, and the request is still sent with whatever
                // params holds.
                params.put("orderInfoId", orderInfo.getOrderInfoId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((OrderStatusPresenter) presenter).loadCompletedOrder(params.toString());
        }
        inPersonAdapter = new InPersonAdapter();
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(inPersonAdapter);
        inPersonAdapter.setState(false);
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                // Opens the house's detail page through plain startActivityWithExtras, unlike the
                // pay button below.
                extras.putLong("house", orderInfo.getHousesId());
                ActivityNavigator.startActivityWithExtras(CompletedOrderActivity.this,HouseInfoActivity.class,extras);
            }
        });
    }


    /**
     * Sends the same "house" extra as the house panel click, but routes it through
     * startActivityWithExtrasIfLoggedIn.
     */
    @OnClick(R.id.btn_pay_one)
    public void onViewClicked() {
        Bundle extras = new Bundle();
        extras.putLong("house", orderInfo.getHousesId());
        ActivityNavigator.startActivityWithExtrasIfLoggedIn(CompletedOrderActivity.this,HouseInfoActivity.class,extras);
    }

}

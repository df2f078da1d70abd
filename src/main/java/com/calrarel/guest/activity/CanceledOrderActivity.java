/*
 * Loads one canceled order and renders its house, dates, types, rent and guest list. onCreate sets
 * the layout, binds the views with ButterKnife and runs initData. initData takes the OrderInfo
 * from the "order" extra and requests the order through the OrderActionPresenter. Results come
 * back through the OrderStatusView methods: showLoading and hideLoading toggle the LoadingDialog,
 * and showError shows a toast. The stored orderInfo also supplies the house picture and the house
 * id used by both the house block and btn_pay_one.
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
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.presenter.OrderActionPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderStatusView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Variant of the canceled-order screen without the refund breakdown. It sends "orderInfoId" to
 * loadCanceledOrder and offers a button back to the house page.
 */
public class CanceledOrderActivity extends BaseActivity implements OrderStatusView {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.time_quantum)
    TextView timeQuantum;
    @InjectView(R.id.rent_type)
    TextView rentType;
    @InjectView(R.id.house_type)
    TextView houseType;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.house_img)
    ImageView houseImg;
    @InjectView(R.id.house_name)
    TextView houseName;
    @InjectView(R.id.single_time)
    TextView singleTime;
    @InjectView(R.id.ll_price)
    LinearLayout llPrice;

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private InPersonAdapter adapter;
    private LoadingDialog loadingDialog;
    @InjectView(R.id.btn_pay_one)
    TextView btnPayOne;
    /**
     * Set from the intent in initData. showOrderStatus and both click handlers read it without a
     * null check.
     */
    private OrderInfo orderInfo;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;

    private void initData() {
        loadingDialog = new LoadingDialog(this);
        // Without an "order" extra no load is requested, and the views keep their layout defaults.
        orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
        if (orderInfo != null) {
            // The body is keyed by the OrderInfo's orderInfoId rather than its oid, e.g.
            // {"orderInfoId":7}. A JSONException is only printed, and the request is still sent.
            JSONObject object = new JSONObject();
            try {
                object.put("orderInfoId", orderInfo.getOrderInfoId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((OrderActionPresenter) presenter).loadCanceledOrder(object.toString());
        }
        adapter = new InPersonAdapter();
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setState(false);
        // This path opens HouseInfoActivity directly with only the house id. btn_pay_one goes
        // through the logged-in variant of ActivityNavigator instead.
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("house",orderInfo.getHousesId());
                ActivityNavigator.startActivityWithExtras(CanceledOrderActivity.this, HouseInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showOrderStatus(Order order) {
        // Null orders are ignored.
        if (order != null) {
            title.setText("订单号:" + order.getOid());
            title.setTextSize(14.0f);
            // The picture path from the passed-in OrderInfo replaces the loaded order's value
            // before it is appended to the image base path.
            order.setImgUrl(orderInfo.getPictureUrl());
            houseName.setText(order.getHousesName());
            ImageLoader.loadPlaceholderImage(this, "http://lodging.example/house-images/upload/" + order.getImgUrl(), houseImg);
            // Whole nights come from integer division of the millisecond gap: 259200000 gives 3,
            // and 200000000 gives 2.
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                // number of nights between check-in and check-out
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共"
                        + (Long.valueOf(order.getPreCheckOut()) - Long.valueOf(order.getPreCheckIn())) / (24 * 60 * 60 * 1000) + "晚");
            }
            houseType.setText(order.getHouseType());
            rentType.setText(order.getRentType());
            // On this screen the headline price is the rent price, not the total.
            price.setText("￥" + order.getRentPrice());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            // INVISIBLE hides the price row but keeps its space in the layout.
            llPrice.setVisibility(View.INVISIBLE);
            // Only a non-null mark replaces the adapter's list; GsonUtils parses it into
            // PersonInfo items.
            if (order.getMark() != null) {
                List<PersonInfo> data = GsonUtils.fromJsonList(order.getMark(), PersonInfo.class);
                adapter.setDataList(data);
            }
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    protected OrderActionPresenter newPresenter() {
        return new OrderActionPresenter();
    }


    /**
     * Both loading methods use the dialog created in initData, so they work only once onCreate has
     * run.
     */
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
        this.setContentView(R.layout.activity_canceled);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initData();
    }

    /**
     * Opens the house page through startActivityWithExtrasIfLoggedIn, passing the house id taken
     * from the OrderInfo. Any login handling is left to ActivityNavigator.
     */
    @OnClick(R.id.btn_pay_one)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putLong("house",orderInfo.getHousesId());
        ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, HouseInfoActivity.class, bundle);
    }
}

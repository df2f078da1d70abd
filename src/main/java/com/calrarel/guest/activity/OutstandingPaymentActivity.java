/*
 * Shows the settlement breakdown of one order: rent, the second amount, total, penalty, returned
 * rent and final refund. onCreate inflates the layout, binds views and calls initData, which reads
 * the "order" extra into orderInfo and asks the OrderSummaryPresenter to load the summary for its
 * oId. Results come back through the OrderEditView methods: showLoading and hideLoading drive the
 * loading dialog, showEditedOrder fills the views and the occupant list, and showError shows a
 * toast. orderInfo is shared by the request, the house-content click and the image URL.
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
import com.calrarel.guest.presenter.OrderSummaryPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderEditView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OutstandingPaymentActivity extends BaseActivity implements OrderEditView{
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
    private LoadingDialog loadingDialog;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @InjectView(R.id.call_mine)
    TextView callMine;
    private InPersonAdapter adapter;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;
    private OrderInfo orderInfo;
    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }
    /**
     * Must run after ButterKnife.inject, since it uses recyclerView and houseContent. The dialog
     * is built before the request so showLoading and hideLoading have a dialog to act on.
     */
    private void initData() {
        loadingDialog = new LoadingDialog(this);
        // The starting intent must carry extras: getExtras() returns null without them, and the
        // check below only covers a missing "order" entry.
        orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
        if (orderInfo != null) {
            JSONObject object = new JSONObject();
            try {
                // The request body is a one-key object such as {"oId": 123}. If put throws, the
                // catch only logs it and the request still goes out as "{}".
                object.put("oId", orderInfo.getOid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((OrderSummaryPresenter) presenter).loadOrderSummary(object.toString());
        }
        // The adapter is attached even when no order was passed, so the list starts empty instead
        // of unbound.
        adapter = new InPersonAdapter();
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setState(false);
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no order there is no house id to open, so the tap does nothing.
                if (orderInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The house page also gets isOwner true, which PaidOrderActivity does not pass.
                bundle.putLong("house", orderInfo.getHousesId());
                bundle.putBoolean("isOwner",true);
                ActivityNavigator.startActivityWithExtras(OutstandingPaymentActivity.this, HouseInfoActivity.class, bundle);
            }
        });
    }
    @Override
    public void showEditedOrder(Order order) {
        // A null order leaves every view showing its layout text.
        if (order != null) {
            title.setTextSize(12);
            title.setText("订单号:" + order.getOid());
            houseName.setText(order.getHousesName());
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                // Both dates are taken as millisecond values. For example, a check-in of
                // 1,700,000,000,000 and a check-out of 1,700,172,800,000 differ by 172,800,000,
                // and 172,800,000 / 86,400,000 gives 2 nights. The division is on longs, so a
                // 36-hour stay shows 1. When either date is null the line keeps its layout text.
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (Long.valueOf(order.getPreCheckOut()) - Long.valueOf(order.getPreCheckIn())) / (1000 * 60 * 60 * 24) + "晚");
            }
            rentType.setText(order.getRentType());
            houseType.setText(order.getHouseType());
            price.setText("¥" + order.getTotal());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            // The picture path comes from the intent's OrderInfo, not from the loaded Order.
            ImageLoader.loadPlaceholderImage(this, "http://images.example/house-images/upload/" + orderInfo.getPictureUrl(), houseImg);
            // Appending "" turns each amount into a String, so setText shows the value itself and
            // never reads a number as a resource id.
            housePrice.setText(order.getRentPrice() + "");
            yaJin.setText(order.getCashPledge() + "");
            countPrice.setText(order.getTotal() + "");
            // The penalty is prefixed with a minus sign because it is shown as a deduction from
            // the refund.
            penaltyPrice.setText("-" + order.getDeductRenterAmount());
            backHousePrice.setText(order.getReturnRentPrice() + "");
            finalPrice.setText("¥" + order.getHouseRefoundPayable());
            if (order.getMark() != null) {
                // mark holds a JSON list of PersonInfo. When it is null the adapter keeps its
                // previous data.
                List<PersonInfo> personInfoList = GsonUtils.fromJsonList(order.getMark(), PersonInfo.class);
                adapter.setDataList(personInfoList);
            }
        }
    }
    @Override
    public void showError(String msg) {
        showToast(msg);
    }
    protected com.calrarel.guest.presenter.OrderSummaryPresenter newPresenter() {
        return new OrderSummaryPresenter();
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
        // setContentView must come before inject, and inject before setSupportActionBar and
        // initData, because both read injected fields.
        setContentView(R.layout.activity_outstanding_payment);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar title is hidden because the title TextView shows the order number
            // instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        initData();
    }
    @OnClick(R.id.call_mine)
    public void onViewClicked() {
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("是否需要联系客服?");
        builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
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

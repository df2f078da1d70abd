/*
 * Shows a canceled order with its refund breakdown and offers to dial customer service. onCreate
 * inflates the layout, binds the views with ButterKnife and calls initData. initData reads the
 * serialized OrderInfo from the "order" extra and asks the OrderActionPresenter for the order by
 * "oId". The presenter answers through the OrderStatusView callbacks: showLoading and hideLoading
 * drive the LoadingDialog, showError shows a toast, and showOrderStatus fills the text views and
 * the guest list. orderInfo is shared by initData, the house click handler and showOrderStatus;
 * showOrderStatus takes the picture URL from orderInfo rather than from the loaded order.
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

public class CanceledOrder2Activity extends BaseActivity implements OrderStatusView {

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
    private InPersonAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Order passed in by the caller and set in initData. The house click handler and
     * showOrderStatus both read it without a null check.
     */
    private OrderInfo orderInfo;

    private void initData() {
        loadingDialog = new LoadingDialog(this);
        // getExtras() is dereferenced directly, so the starter must pass extras. A missing "order"
        // key leaves orderInfo null and no load is requested.
        orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
        if (orderInfo != null) {
            // The request body is a one-key JSON string, e.g. {"oId":123} for an order whose oid
            // is 123. A JSONException is only printed, and the request still goes out.
            JSONObject object = new JSONObject();
            try {
                object.put("oId", orderInfo.getOid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((OrderActionPresenter) presenter).loadLandlordCanceledOrder(object.toString());
        }
        adapter = new InPersonAdapter();
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setState(false);
        // Tapping the house block opens HouseInfoActivity with the house id and isOwner set to
        // true. This reads orderInfo, so the screen needs a non-null "order" extra.
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("house",orderInfo.getHousesId());
                bundle.putBoolean("isOwner",true);
                ActivityNavigator.startActivityWithExtras(CanceledOrder2Activity.this, HouseInfoActivity.class, bundle);
            }
        });
    }

    /**
     * initData casts the inherited presenter field to OrderActionPresenter, so whatever
     * newPresenter returns has to be of that type.
     */
    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showOrderStatus(Order order) {
        // A null order is ignored and the screen keeps its layout defaults.
        if (order != null) {
            title.setTextSize(12.0f);
            title.setText("订单号:" + order.getOid());
            // The picture path comes from the OrderInfo passed in. It overwrites the loaded
            // order's value and is then appended to the image upload base path.
            order.setImgUrl(orderInfo.getPictureUrl());
            houseName.setText(order.getHousesName());
            ImageLoader.loadPlaceholderImage(this, "http://lodging.example/house-images/upload/" + order.getImgUrl(), houseImg);
            // Nights are counted by integer division of the millisecond difference. For example,
            // check-in 0 and check-out 172800000 give 2, and a gap of 129600000 (a day and a half)
            // gives 1.
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                // number of nights between check-in and check-out
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共"
                        + (Long.valueOf(order.getPreCheckOut()) - Long.valueOf(order.getPreCheckIn())) / (24 * 60 * 60 * 1000) + "晚");
            }
            houseType.setText(order.getHouseType());
            rentType.setText(order.getRentType());
            // The headline shows the order total. The lower breakdown lists rent, deposit, total,
            // the deduction, the returned rent and the refund payable.
            price.setText("￥" + order.getTotal());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            llPrice.setVisibility(View.INVISIBLE);
            housePrice.setText("" + order.getRentPrice());
            yaJin.setText("" + order.getCashPledge());
            countPrice.setText("" + order.getTotal());
            // The minus sign is added as text, so a deduction of 50 displays as -50.
            penaltyPrice.setText("-" + order.getDeductRenterAmount());
            backHousePrice.setText("" + order.getReturnRentPrice());
            finalPrice.setText("¥" + order.getHouseRefoundPayable());
            // mark holds the guests as a JSON list, which GsonUtils parses into PersonInfo items.
            // When mark is null, the adapter keeps whatever list it had.
            if (order.getMark() != null) {
                List<PersonInfo> data = GsonUtils.fromJsonList(order.getMark(), PersonInfo.class);
                adapter.setDataList(data);
            }
            // llPrice ends in the GONE state, so the row takes no space in the layout.
            llPrice.setVisibility(View.GONE);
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
     * showLoading and hideLoading use the dialog built in initData, so the presenter can call them
     * only after onCreate has run initData.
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
        this.setContentView(R.layout.activity_canceled_order2);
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
     * Builds a dialog with setCancelable(false), so back and outside taps don't close it and only
     * its two buttons do.
     */
    @OnClick(R.id.btn_call)
    public void onViewClicked() {
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle( "提示");
        builder.setMessage("是否需要联系客服?");
        builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + "4000000000"));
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

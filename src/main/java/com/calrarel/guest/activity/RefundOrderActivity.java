/*
 * Shows a refunded order. The launching intent carries an OrderInfo under "order", initData sends
 * its id to the RefundPresenter, and showRefund and showError are the view callbacks that fill the
 * screen or report a failure while showLoading and hideLoading toggle a dialog. onCreate must
 * inflate and bind views before initData, because initData attaches a listener to houseContent.
 * Tapping the house block opens the house details screen, and the contact view asks for
 * confirmation before opening the dialer.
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
import com.calrarel.guest.presenter.RefundPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderRefundView;
import com.calrarel.guest.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款订单
 */
public class RefundOrderActivity extends BaseActivity implements OrderRefundView {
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
    @InjectView(R.id.back_ya_jin)
    TextView backYaJin;
    @InjectView(R.id.final_price)
    TextView finalPrice;
    @InjectView(R.id.call_mine)
    TextView callMine;
    private LoadingDialog loadingDialog;
    /**
     * Read from the intent extras; when null no refund is requested and taps on the house block do
     * nothing.
     */
    private OrderInfo orderInfo;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;

    private void initData() {
        // The dialog is created before the load request, so it already exists when the loading
        // callbacks use it.
        loadingDialog = new LoadingDialog(this);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry an extras bundle; the order is read from the "order" key
        // as a serialized OrderInfo.
        orderInfo = (OrderInfo) extras.getSerializable("order");

        if (orderInfo!=null){
            // The request body holds only orderInfoId, for example {"orderInfoId":12}, and is
            // handed to the presenter as a string.
            JSONObject object = new JSONObject();
            try {
                object.put("orderInfoId", orderInfo.getOrderInfoId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((RefundPresenter) presenter).loadRefundOrder(object.toString());
        }
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an order there is no house id to pass, so the tap is ignored.
                if (orderInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The house id is put under the "house" key as a long in the extras for
                // HouseInfoActivity.
                bundle.putLong("house", orderInfo.getHousesId());
                ActivityNavigator.startActivityWithExtras(RefundOrderActivity.this, HouseInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        // Goes through createRefundOrderPresenter so a subclass can supply a different
        // RefundPresenter by overriding that method.
        return createRefundOrderPresenter();
    }

    @Override
    public void showRefund(Order order) {
        // A null order leaves every view as the layout defined it.
        if (order!=null){
            title.setText("订单号:"+order.getOid());
            title.setTextSize(14);
            houseName.setText(order.getHousesName());
            if (order.getPreCheckIn()!=null&& order.getPreCheckOut()!=null){
                // Nights are checkout minus check-in in milliseconds divided by 86,400,000 and
                // truncated: check-in 0 and checkout 172,800,000 give 2 nights, while a 36-hour
                // gap gives 1. The line is skipped when either date is null.
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" +  DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" +
                        (Long.valueOf(order.getPreCheckOut())-(Long.valueOf(order.getPreCheckIn())))/(24*60*60*1000)+"晚");
            }

            rentType.setText(order.getRentType());
            houseType.setText(order.getHouseType());
            price.setText("¥" + order.getTotal());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));

            // The picture path comes from the orderInfo received in the intent, not from the
            // loaded order, and is appended to a fixed base address.
            ImageLoader.loadPlaceholderImage(this, "http://stay.example/house-images/upload/" +orderInfo.getPictureUrl(), houseImg);
            housePrice.setText(order.getRentPrice() + "");
            yaJin.setText(order.getCashPledge() + "");
            countPrice.setText(order.getTotal() + "");
            // The deducted amount is shown with a leading minus sign in front of the value as
            // returned.
            penaltyPrice.setText("-" + order.getDeductRenterAmount() + "");
            backHousePrice.setText(order.getReturnRentPrice() + "");
            backYaJin.setText(order.getDepositPayable() + "");
            finalPrice.setText("¥" + order.getRefundPayable());
        }
    }

    @Override
    public void showError(String msg) {
        // A load failure is shown only as a toast; the fields keep their layout defaults.
        showToast(msg);
    }

    protected RefundPresenter createRefundOrderPresenter() {
        return new RefundPresenter();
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
        setContentView(R.layout.activity_refund);
        // Binding must follow setContentView and come before initData, which attaches a listener
        // to houseContent.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        initData();
    }

    @OnClick(R.id.call_mine)
    public void onViewClicked() {
        final AlertDialog.Builder builder =new AlertDialog.Builder(this);
        // With cancel turned off, the dialog closes only through its two buttons, not by back or
        // an outside tap.
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("是否需要联系客服?");
        builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same dial intent as the pick-up screen: the dialer opens with the number
                // filled in and the user places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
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

/*
 * Shows a booking order's payment screen, lets the guest apply a coupon and choose Alipay or
 * WeChat Pay, and then starts the payment. onCreate binds the views, registers the activity with
 * ActivityCollector and preselects Alipay. It then calls initData, which reads the order and the
 * time window from the intent extras and fills in price, deposit, stay length and a countdown.
 * Clicks go through onViewClicked to CouponPresenter2, whose replies come back through the
 * CouponPickerView callbacks: showCoupons opens a picker that lowers totalPrice, showAlipayOrder
 * runs the Alipay SDK on a worker thread and posts its result to PayHandler, and showPayRequest
 * hands a request to WeChat. payOrder and totalPrice are shared state, read when the pay button is
 * pressed.
 */
package com.calrarel.guest.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calrarel.guest.R;
import com.calrarel.guest.adapter.CouponAdapter;
import com.calrarel.guest.bean.CouponInfo;
import com.calrarel.guest.bean.PayOrder;
import com.calrarel.guest.pay.PayResult;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.presenter.CouponPresenter2;
import com.calrarel.guest.view.CouponPickerView;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.CountDownTextTimer;
import com.calrarel.guest.widget.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity implements CouponPickerView {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.ya_jin)
    TextView yaJin;
    @InjectView(R.id.coupons)
    LinearLayout coupons;
    @InjectView(R.id.count_price)
    TextView countPrice;
    @InjectView(R.id.choice_pay)
    CheckedTextView choicePay;
    @InjectView(R.id.btn_pay)
    Button btnPay;
    @InjectView(R.id.rent_time)
    TextView rentTime;
    @InjectView(R.id.coupon_price)
    TextView couponPrice;
    @InjectView(R.id.tv_remaintime)
    TextView tvRemaintime;
    @InjectView(R.id.activity_pay)
    LinearLayout activityPay;
    @InjectView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @InjectView(R.id.wx_pay)
    CheckedTextView wxPay;
    @InjectView(R.id.ll_wx_pay)
    LinearLayout llWxPay;

    /**
     * Created in initData; showLoading and hideLoading rely on it existing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Order taken from the "pay" extra; confirming a coupon writes the coupon's code and reduction
     * into it, and the pay button serializes it to JSON.
     */
    private PayOrder payOrder;
    /**
     * Amount shown as the total: sale price plus deposit, minus the confirmed coupon's face value.
     * It is copied into payOrder as the houses total price when paying.
     */
    private Double totalPrice;
    /**
     * Kept across picker dialogs, so getInfo reads the selection made in the dialog currently
     * shown.
     */
    private CouponAdapter couponAdapter;
    /**
     * Counts remainingTime down on tvRemaintime in one-second steps; it is cancelled in onDestroy.
     */
    private CountDownTextTimer remainTimer;

    /**
     * 剩余到期时间 毫秒
     */
    private long remainingTime;
    /**
     * Read from the "final" and "start" extras; remainingTime is their difference.
     */
    private long endTime;
    private long startTime;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, so results are handled there. The activity is held weakly, so a pending message
     * does not keep it reachable.
     */
    public static class PayHandler extends Handler {
        private final WeakReference<PayActivity> activityRef;

        PayHandler(PayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what == 1 carries the Alipay result map posted by the pay thread in showAlipayOrder.
                // It opens PayResultActivity with that result and this order's id.
                case 1: {
                    // msg.obj is the Map returned by PayTask.payV2; wrapping it in a PayResult
                    // lets it travel in the Bundle as a Serializable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result", payResult);
                    // The order id goes along so that the result screen can ask for this order's
                    // trade status.
                    bundle.putLong("orderInfoId", activityRef.get().payOrder.getOrderInfoId());
                    ActivityNavigator.startActivityWithExtras(activityRef.get(), PayResultActivity.class, bundle);
                    break;
                }
            }
        }
    }

    /**
     * Final, so the pay thread posts to the same instance that was created with the activity.
     */
    public final Handler handler = new PayHandler(this);

    /**
     * Must run after ButterKnife.inject, because it writes to the bound views.
     */
    private void initData() {
        loadingDialog = new LoadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            payOrder = (PayOrder) bundle.getSerializable("pay");
            endTime = bundle.getLong("final");
            startTime = bundle.getLong("start");
        }
        // For example, final 1,800,000 and start 600,000 give 1,200,000 ms, a 20-minute countdown.
        // Zero or less counts as expired.
        remainingTime = endTime - startTime;
        // The expired dialog cannot be cancelled, but the rest of the setup still runs behind it.
        if (remainingTime <= 0) {
            showExpiredDialog();
        }
        remainTimer = new CountDownTextTimer(tvRemaintime, remainingTime, 1000);
        remainTimer.start();
        title.setText("支付");
        couponAdapter = new CouponAdapter(this, true);
        // Nights = (checkOut − checkIn) / 86,400,000 ms using integer division. A span of
        // 172,800,000 ms gives 2 nights, and any remainder under a full day is dropped.
        rentTime.setText(DateUtils.formatDateOrEmpty(payOrder.getActualCheckIn()) + "到" + DateUtils.formatDateOrEmpty(payOrder.getActualCheckOut()) + "共"
                + (Long.valueOf(payOrder.getActualCheckOut()) - Long.valueOf(payOrder.getActualCheckIn())) / (24 * 60 * 60 * 1000) + "晚");
        price.setText("￥" + payOrder.getSalePriceTotal());
        yaJin.setText("￥" + payOrder.getCashPledge());
        // A null reduction means no coupon has been applied yet, so the row prompts the guest to
        // choose one.
        couponPrice.setText(payOrder.getCouponReducePrice() == null ? "选择优惠券" : "￥" + payOrder.getCouponReducePrice());
        // The initial total is sale price plus deposit, for example 300.0 + 200.0 = 500.0.
        // Confirming in the picker recomputes it from these same two values.
        totalPrice = payOrder.getSalePriceTotal() + payOrder.getCashPledge();
        countPrice.setText("￥" + totalPrice);
    }

    /**
     * The dialog cannot be cancelled. Confirming sends the order id to cancelOrder, and the
     * reply arrives in showCouponStatus.
     */
    private void showExpiredDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("该订单已过期,请重新下单!");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request body holds only the order id, for example {"orderInfoId":42}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderInfoId", payOrder.getOrderInfoId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((CouponPresenter2) presenter).cancelOrder(jsonObject.toString());
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Delegates to buildCouponPresenter, so a subclass can swap the presenter. It must still be a
     * CouponPresenter2, because this class casts presenter to that type.
     */
    @Override
    protected WeakViewPresenter createPresenter() {
        return buildCouponPresenter();
    }

    protected CouponPresenter2 buildCouponPresenter() {
        return new CouponPresenter2();
    }

    /**
     * Registers the app id with the WeChat API before sending the request, then records the order
     * id in sessionManager.
     */
    @Override
    public void showPayRequest(com.tencent.mm.opensdk.modelpay.PayReq request) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.sendReq(request);
        sessionManager.setOrderInfoId(payOrder.getOrderInfoId());
    }

    /**
     * Receives the reply to cancelOrder; 100 means success, and the Integer is unboxed for that
     * comparison. In both branches every pending activity is finished, which includes this one.
     */
    @Override
    public void showCouponStatus(Integer couponStatus) {
        if (couponStatus == 100) {
            showNotice("操作成功!");
            ActivityCollector.finishPendingActivities();
        } else {
            showNotice("操作失败!");
            ActivityCollector.finishPendingActivities();
        }
    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. Its result
     * returns through handler as message 1. A null payParams means the trade order could not be
     * created.
     */
    @Override
    public void showAlipayOrder(final String payParams) {
        if (payParams != null) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    Map<String, String> result = alipay.payV2(payParams, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            showNotice("交易订单生成失败!");
        }
    }

    /**
     * Builds a new dialog on each call but reuses couponAdapter.
     */
    @Override
    public void showCoupons(List<CouponInfo> couponsList) {
        // A null list and an empty list both get the no-coupon notice instead of a dialog.
        if (couponsList!=null && couponsList.size()>0 ) {
            final Dialog dialog = new Dialog(this, R.style.MyDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.coupons_dialog, null);
            dialog.setContentView(view);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

            initRecyclerView(recyclerView);
            recyclerView.setAdapter(couponAdapter);
            couponAdapter.setDataList(couponsList);
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            TextView tvConfirm = (TextView) view.findViewById(R.id.btn_confirm);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getInfo returns null when nothing is selected; in that case the dialog stays
                    // open and shows a notice.
                    CouponInfo couponInfo = couponAdapter.getInfo();
                    if (couponInfo != null) {
                        payOrder.setCouponCode(couponInfo.getCode());
                        payOrder.setCouponReducePrice(couponInfo.getFaceValue());
                        // Recomputed from the base amounts rather than from the current total, so
                        // picking again replaces the earlier coupon instead of stacking. For
                        // example, 300 + 200 − 50 gives 450.0, shown as ￥450.0.
                        totalPrice = payOrder.getSalePriceTotal() + payOrder.getCashPledge() - couponInfo.getFaceValue();
                        couponPrice.setText("￥" + couponInfo.getFaceValue());
                        countPrice.setText("￥" + String.valueOf(totalPrice));
                        dialog.dismiss();
                    } else {
                        showNotice("请选择优惠券!");
                    }
                }
            });
            dialog.show();
        } else {
            showNotice("没有可使用的优惠券!");
        }
    }

    /**
     * The two payment rows act as a radio pair: each click checks one CheckedTextView, unchecks
     * the other and swaps their backgrounds.
     */
    @OnClick({R.id.btn_pay, R.id.coupons, R.id.ll_alipay, R.id.ll_wx_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                //选中支付宝支付
                wxPay.setChecked(false);
                choicePay.setChecked(true);
                choicePay.setBackground(getResources().getDrawable(R.mipmap.button_icon));
                wxPay.setBackground(getResources().getDrawable(R.mipmap.button_icon1));
                break;
            case R.id.ll_wx_pay:
                //选中微信支付
                choicePay.setBackground(getResources().getDrawable(R.mipmap.button_icon1));
                wxPay.setBackground(getResources().getDrawable(R.mipmap.button_icon));
                wxPay.setChecked(true);
                choicePay.setChecked(false);
                break;
            // Copies the current total into the order before serializing, so the JSON carries any
            // coupon reduction. If neither method is checked, nothing is sent.
            case R.id.btn_pay:
                payOrder.setHousesTotalPrice(totalPrice);
                String payJson = GsonUtils.toJson(payOrder);
                if (choicePay.isChecked()) {
                    ((CouponPresenter2) presenter).createAlipayOrder(payJson);
                } else if (wxPay.isChecked()) {
                    ((CouponPresenter2) presenter).createWechatOrder(payJson);
                }
                break;
            // Asks for coupons for this renter that fit the sale price, deposit excluded; the list
            // comes back in showCoupons.
            case R.id.coupons:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("renterId", userInfo.getRenterId());
                    jsonObject.put("money", payOrder.getSalePriceTotal());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((CouponPresenter2) presenter).loadCoupons(jsonObject.toString());
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Order matters here: inject must come before setSupportActionBar and initData, which use the
     * bound views. choicePay is checked before initData so that Alipay starts selected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // Registered so that finishPendingActivities, called from showCouponStatus and from the
        // result screen, also closes this screen.
        ActivityCollector.addPendingActivity(this);
        choicePay.setChecked(true);
        initData();
    }

    /**
     * Cancels the countdown so it stops updating tvRemaintime once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (remainTimer != null) {
            remainTimer.cancel();
        }
    }
}

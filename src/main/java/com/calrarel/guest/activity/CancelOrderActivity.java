/*
 * Shows the cancellation summary of a guest order and submits the cancel request. onCreate sets
 * the layout, binds the views, sets up the toolbar and loading dialog, and registers with
 * ActivityCollector. Then initData reads the OrderInfo extra and asks the presenter to fetch the
 * full order. The presenter answers through the OrderDetailView callbacks. showOrderDetail fills
 * the screen and keeps the Order, which the confirm dialog later uses to build the cancel request.
 * showCancelResult maps the returned code to a message.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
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
import com.calrarel.guest.presenter.OrderFetchPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderDetailView;
import com.calrarel.guest.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderActivity extends BaseActivity implements OrderDetailView {

    /**
     * Each annotated field is filled by ButterKnife.inject in onCreate and set back to null by the
     * injector's reset.
     */
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.order_no)
    TextView orderNo;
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
    @InjectView(R.id.txt_rules)
    TextView txtRules;
    @InjectView(R.id.btn_confirm)
    TextView btnConfirm;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;

    /**
     * Set only by showOrderDetail with a non-null value. Until then it is null, and pressing
     * Submit sends nothing.
     */
    private Order order;
    /**
     * Comes from the intent extra "order". Its orderInfoId drives the fetch, its housesId drives
     * the house link, and its picture url drives the image.
     */
    private OrderInfo orderInfo;
    /**
     * Created in onCreate, so showLoading and hideLoading work only after onCreate has run.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        // inject must follow setContentView, because every lookup is required and fails if the
        // layout is not yet set.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is hidden, because the title TextView shows the heading set
            // in initData.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        loadingDialog = new LoadingDialog(this);
        // showCancelResult calls ActivityCollector.finishPendingActivities after a successful
        // cancel, and this registration includes the screen in that call.
        ActivityCollector.addPendingActivity(this);
        initData();
    }


    private void initData() {
        title.setText("取消订单");
        // The request body is {"orderInfoId": id}. When the extra is absent, no fetch happens and
        // the views keep their layout defaults.
        this.orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
        if(orderInfo!=null){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderInfoId",orderInfo.getOrderInfoId());
            } catch (JSONException e) {
                // The exception is only logged, and the body is still sent.
                e.printStackTrace();
            }
            ((OrderFetchPresenter) presenter).fetchOrder(jsonObject.toString());
        }
        // The house block opens HouseInfoActivity, passing housesId under the key "house".
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putLong("house",orderInfo.getHousesId());
                ActivityNavigator.startActivityWithExtras(CancelOrderActivity.this,HouseInfoActivity.class,bundle);
            }
        });
    }

    @Override
    public void showOrderDetail(Order order) {
        // A null order is ignored, so the views keep whatever they showed before.
        if (order != null) {
            this.order=order;
            orderNo.setText(order.getOid());
            houseName.setText(order.getHousesName());
            // The date range is written only when both check-in and check-out are present;
            // otherwise timeQuantum keeps its previous text.
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                // Both values are millisecond timestamps parsed with Long.valueOf. Example:
                // check-out 172,800,000 ms after check-in gives 172,800,000 / 86,400,000 = 2
                // nights. Integer division drops any partial day.
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" +
                        DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (((Long.valueOf(order.getPreCheckOut())
                        - Long.valueOf(order.getPreCheckIn()))/(24*60*60*1000))) + "晚");
            }
            rentType.setText(order.getRentType());
            houseType.setText(order.getHouseType());
            // Only price and finalPrice get the "¥" prefix; the breakdown fields show raw values,
            // and the penalty gets a leading minus sign.
            price.setText("¥" + order.getTotal());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            // The image path comes from orderInfo, not from the fetched order, appended to a fixed
            // upload path.
            ImageLoader.loadPlaceholderImage(this,"http://lodging.example/house-images/upload/"+orderInfo.getPictureUrl(), houseImg);
            housePrice.setText(""+order.getRentPrice());
            yaJin.setText(""+order.getCashPledge());
            countPrice.setText(""+order.getTotal());
            penaltyPrice.setText("-"+order.getViolation());
            backHousePrice.setText(""+order.getReturnMoney());
            // backYaJin shows the same cashPledge value as yaJin.
            backYaJin.setText(""+order.getCashPledge());
            finalPrice.setText("¥" + order.getTotalReturnMoney());
        }
    }

    @Override
    public void showCancelResult(Integer resultCode) {
        // resultCode is unboxed for these comparisons, so it must not be null. 100 means success;
        // -200 and -150 are specific refusals; any other code gets the generic failure message.
        if(resultCode==100){
            showToast("申请成功!");
            ActivityCollector.finishPendingActivities();
        }else if(resultCode==-200){
            showToast("退房日不能取消订单!");
        }else if(resultCode==-150){
            showToast("已到入住最后一天,无法取消订单!");
        }else{
            showToast("申请失败,如有疑问可联系客服!");
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * The casts of presenter in initData and in the submit handler expect this type.
     */
    protected OrderFetchPresenter createPresenter() {
        return new OrderFetchPresenter();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * One handler serves both views, and the branch is chosen by view id.
     */
    @OnClick({R.id.txt_rules, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_rules:
                final AlertDialog.Builder builder =new AlertDialog.Builder(this);
                // With setCancelable(false), Back and outside taps do not close the rules dialog;
                // its button does, because AlertDialog buttons dismiss their dialog.
                builder.setCancelable(false);
                builder.setView(R.layout.unsubscribe_rules_layout);
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_confirm:
                final AlertDialog.Builder builder1 =new AlertDialog.Builder(this);
                builder1.setTitle("提示");
                // Submitting is guarded by this confirmation, because the cancel cannot be undone
                // from this screen.
                builder1.setMessage("是否提交申请?\n提交后订单将被取消!");
                builder1.setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The body carries oid, rentPrice, cashPledge and violation, the same
                        // values shown on screen. If the order has not loaded yet, the tap does
                        // nothing.
                        if(order!=null){
                            JSONObject jsonObject=new JSONObject();
                            try {
                                jsonObject.put("oid",order.getOid());
                                jsonObject.put("rentPrice",order.getRentPrice());
                                jsonObject.put("cashPledge",order.getCashPledge());
                                jsonObject.put("violation",order.getViolation());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ((OrderFetchPresenter) presenter).cancelOrder(jsonObject.toString());
                        }
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder1.create().dismiss();
                    }
                });
                AlertDialog confirmDialog = builder1.create();
                // Outside taps cannot dismiss the confirmation, but Back still can, because
                // setCancelable is left at its default.
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.show();
                break;
        }
    }

}

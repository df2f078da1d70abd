/*
 * Lets a guest view an order and cancel it. onCreate binds the views, and initData then reads an
 * OrderInfo from the intent and asks the OrderDetailPresenter to load the full order by its oId.
 * The presenter reports back through the OrderView callbacks: showOrder fills the screen,
 * showLoading and hideLoading toggle a progress dialog, and showError shows a toast. The cancel
 * button opens a confirmation dialog that sends the cancel request, and showCancelResult acts on
 * the returned code. orderInfo is shared state: it supplies the oId for both requests, the house
 * id for the details screen and the picture path for the image.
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
import com.calrarel.guest.presenter.OrderDetailPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.view.OrderView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrder2Activity extends BaseActivity implements OrderView {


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
    @InjectView(R.id.landlord_name)
    TextView landlordName;
    @InjectView(R.id.landlord_phone_num)
    TextView landlordPhoneNum;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.house_price)
    TextView housePrice;
    @InjectView(R.id.ya_jin)
    TextView yaJin;
    @InjectView(R.id.count_price)
    TextView countPrice;
    @InjectView(R.id.txt_rules)
    TextView txtRules;
    @InjectView(R.id.cancel_order)
    TextView cancelOrder;
    @InjectView(R.id.call_mine)
    TextView callMine;
    @InjectView(R.id.house_content)
    LinearLayout houseContent;


    /**
     * Lists the people parsed from the order's mark field; showOrder fills it.
     */
    private InPersonAdapter personAdapter;
    /**
     * Order summary passed in by the launching screen under "order".
     */
    private OrderInfo orderInfo;


    /**
     * Created in initData; showLoading and hideLoading assume it already exists.
     */
    private LoadingDialog loadingDialog;


    private void initData() {
        title.setText("取消订单");
        loadingDialog = new LoadingDialog(this);
        // The launching intent must carry extras with an OrderInfo under "order"; with no extras
        // at all this line throws NullPointerException.
        orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
        // The request body has the form {"oId": <id>}. If put fails, the error is only printed and
        // the request goes out as an empty object.
        JSONObject object = new JSONObject();
        try {
            object.put("oId", orderInfo.getOid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((OrderDetailPresenter) presenter).loadOrder(object.toString());
        personAdapter = new InPersonAdapter();
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(personAdapter);
        // Tapping the house area opens HouseInfoActivity with the house id under "house" and
        // isOwner set to true.
        houseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("house", orderInfo.getHousesId());
                bundle.putBoolean("isOwner", true);
                ActivityNavigator.startActivityWithExtras(CancelOrder2Activity.this, HouseInfoActivity.class, bundle);
            }
        });

    }


    /**
     * Confirming sends the cancel request for the same oId. Its outcome comes back through
     * showCancelResult.
     */
    private void showCancelDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back and outside taps do not close the dialog; only its buttons do.
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("取消订单可能会产生违约金!\n是否需要取消订单?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JSONObject object = new JSONObject();
                try {
                    object.put("oId", orderInfo.getOid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((OrderDetailPresenter) presenter).cancelOrder(object.toString());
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

    /**
     * Shown when a cancel attempt returns -101. The message says the order can no longer be
     * cancelled by the guest and offers to contact customer service.
     */
    private void showContactDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("订单产生30分钟后,不能主动取消订单,如需取消请联系客服,是否需要联系客服?");
        builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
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


    @Override
    protected WeakViewPresenter createPresenter() {
        // Delegates to the protected createCancelPresenter, so a subclass can supply its own
        // OrderDetailPresenter.
        return createCancelPresenter();
    }


    @Override
    public void showOrder(Order order) {
        if (order != null) {
            orderNo.setText(order.getOid());
            houseName.setText(order.getHousesName());
            // The nights count is integer division of the check-out minus check-in difference,
            // taken as milliseconds, by 86,400,000. For example, 172,800,000 gives 2 and
            // 129,600,000 (36 hours) gives 1. If either date is null, this text is not set.
            if (order.getPreCheckIn() != null && order.getPreCheckOut() != null) {
                timeQuantum.setText(DateUtils.formatDateOrEmpty(order.getPreCheckIn()) + "至" + DateUtils.formatDateOrEmpty(order.getPreCheckOut()) + "共" + (Long.valueOf(order.getPreCheckOut()).longValue() - Long.valueOf(order.getPreCheckIn()).longValue()) / (1000 * 60 * 60 * 24) + "晚");
            }
            rentType.setText(order.getRentType());
            houseType.setText(order.getHouseType());
            price.setText("¥" + order.getTotal());
            singleTime.setText(DateUtils.formatDateOrEmpty(order.getAddTime()));
            // The picture path comes from the OrderInfo in the intent, not from the loaded order.
            ImageLoader.loadPlaceholderImage(this, "http://images.example/house-images/upload/" + orderInfo.getPictureUrl(), houseImg);
            // Concatenating with "" hands setText a String rather than a number.
            housePrice.setText(order.getRentPrice() + "");
            yaJin.setText(order.getCashPledge() + "");
            countPrice.setText(order.getTotal() + "");
            landlordName.setText(order.getName());
            landlordPhoneNum.setText(order.getOwnerMobile());
            // The per-stay price row is always hidden on this screen.
            llPrice.setVisibility(View.GONE);
            // mark holds a JSON list of PersonInfo. When it is null the adapter is left unchanged.
            if (order.getMark() != null) {
                List<PersonInfo> personList = GsonUtils.fromJsonList(order.getMark(), PersonInfo.class);
                personAdapter.setDataList(personList);
            }
        }
    }

    @Override
    public void showCancelResult(Integer resultCode) {
        // resultCode is compared by unboxing, so a null code would throw NullPointerException. A
        // code of 100 means success and closes the screen.
        if (resultCode == 100) {
            showToast("取消成功!");
            finish();
        } else if (resultCode == -101) {
            // -101: the order can no longer be cancelled by the guest, offer to call support instead
            showContactDialog();
        } else {
            // Any code other than 100 or -101 is treated as a failure.
            showToast("取消失败!");
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }


    protected OrderDetailPresenter createCancelPresenter() {
        return new OrderDetailPresenter();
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
        // The views must be bound before initData, which writes to title and recyclerView and sets
        // listeners on them.
        setContentView(R.layout.activity_cancel_order2);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The default title is hidden because initData puts the screen title into the layout's
            // own title view.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initData();
    }

    /**
     * Both views reach this method through the listeners set in the view injector; other ids fall
     * through the switch without any action.
     */
    @OnClick({R.id.cancel_order, R.id.call_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                showCancelDialog();
                break;
            case R.id.call_mine:
                // A shorter version of showContactDialog without the cancellation notice, dialling
                // the same number.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage("是否需要联系客服?");
                builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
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
                break;
        }
    }
}

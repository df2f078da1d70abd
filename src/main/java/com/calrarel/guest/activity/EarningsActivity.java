/*
 * Shows the host's earnings totals and the payout account on file, and lets the user open the
 * screen for adding a payout account. Views are bound in onCreate, which also creates the loading
 * dialog that showLoading and hideLoading rely on. Each onResume first fills the payout row from
 * the cached owner record, then asks the presenter to load earnings with that owner's id. The
 * presenter's answer comes back through the EarningView callbacks: showEarning, showError,
 * showLoading and hideLoading.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.Earning;
import com.calrarel.guest.presenter.EarningPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.EarningView;
import com.calrarel.guest.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class EarningsActivity extends BaseActivity implements EarningView{

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.total_earnings)
    TextView totalEarnings;
    @InjectView(R.id.already_earnings)
    TextView alreadyEarnings;
    @InjectView(R.id.wait_earnings)
    TextView waitEarnings;
    @InjectView(R.id.add_id)
    TextView addId;
    @InjectView(R.id.cancel)
    ImageView cancel;
    @InjectView(R.id.id_type)
    TextView idType;
    @InjectView(R.id.id_info)
    TextView idInfo;
    @InjectView(R.id.ll_pay)
    LinearLayout llPay;

    private LoadingDialog loadingDialog;
    /**
     * Passed to the add-account screen as the "isAlipay" extra. onResume sets it only for payment
     * methods 2 and 3, or when no account is on file.
     */
    private boolean isAlipay = false;


    /**
     * Writes the three totals as text and, if the earning carries a payout account, shows the
     * payout row with a label chosen by method code. Without an account the row is hidden. A null
     * earning leaves the screen unchanged. Unlike onResume, this path touches neither isAlipay nor
     * the cancel icon.
     */
    @Override
    public void showEarning(Earning earning) {
        if (earning != null) {
            totalEarnings.setText(earning.getTotalRevenue()+"");
            alreadyEarnings.setText(earning.getHaveRevenue()+"");
            waitEarnings.setText(earning.getNotRevenue()+"");
            if (!StringUtils.isEmpty(earning.getPaymentAccount())) {
                llPay.setVisibility(View.VISIBLE);
                String type = "";
                // Codes 1 to 3 map to fixed labels. Any other code leaves the type label empty,
                // but the account text is still shown.
                switch (earning.getPaymentMethods()) {
                    case 1:
                        type = "微信";
                        break;
                    case 2:
                        type = "支付宝";
                        break;
                    case 3:
                        type = "银行卡";
                        break;
                    default:
                }
                idType.setText(type);
                idInfo.setText(earning.getPaymentAccount());
            }else{
                llPay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String msg) {

        showToast(msg);
    }



    protected EarningPresenter createPresenter() {
        return new EarningPresenter();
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
        setContentView(R.layout.activity_earnings);
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        title.setText("收益");
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the payout row reflects an account added on the screen that
        // onViewClicked opens. The row is shown only when the owner has both a method code and a
        // non-empty account.
        if (ownerInfo != null) {
            Integer paymentMethod = ownerInfo.getPaymentMethod();

            if (paymentMethod != null&&StringUtils.isNotEmpty(ownerInfo.getPaymentAccount())) {
                llPay.setVisibility(View.VISIBLE);
                String type = "";
                switch (paymentMethod) {
                    // Code 1 leaves isAlipay unchanged. It stays false on the first resume, or
                    // keeps whatever an earlier resume set.
                    case 1:
                        type = "微信";
                        break;
                    case 2:
                        type = "支付宝";
                        isAlipay = true;
                        break;
                    case 3:
                        type = "银行卡";
                        isAlipay = false;
                        break;
                    default:
                }
                idType.setText(type);
                // Once an account is on file, the cancel icon is hidden but still takes up its
                // space in the layout.
                cancel.setVisibility(View.INVISIBLE);
                idInfo.setText(ownerInfo.getPaymentAccount());
            } else {
                // With no account on file, the flag defaults to true before the user adds one.
                isAlipay = true;
                llPay.setVisibility(View.GONE);
            }
        }

        // Without a cached owner there is nothing to load.
        if (ownerInfo == null) {
            return;
        }
        JSONObject params = new JSONObject();
        // If put fails, the exception is only printed and the request is still sent with whatever
        // params holds.
        try {
            params.put("houseOwnerId", ownerInfo.getHouseOwnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((EarningPresenter) presenter).loadEarnings(params.toString());

    }

    @OnClick({R.id.add_id,R.id.cancel})
    public void onViewClicked(View view) {
        // Only add_id triggers an action here. The bundle carries the current isAlipay value, and
        // navigation goes through a helper that opens the screen only when the user is logged in.
        switch (view.getId()) {
            case R.id.add_id:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAlipay", isAlipay);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, AddPaymentAccountActivity.class, bundle);
                break;
        }
    }
}

/*
 * Shows the outcome of a payment and checks it with the server before showing success. onCreate
 * reads the PayResult and the order id from the extras and hides the result panel. When a result
 * was passed, onResume sends the order id to CountPresenter.loadTradeStatus, whose reply arrives
 * in showStatusCode. Status 100 reveals the panel and starts a ten-second countdown; any other
 * status opens a failure dialog. The jump link, the home button and that dialog each call
 * ActivityCollector.finishPendingActivities, which closes this screen along with the other
 * registered pending screens.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.pay.PayResult;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.presenter.CountPresenter;
import com.calrarel.guest.view.IdStatusView;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.SmsCountDownTimer;
import com.calrarel.guest.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultActivity extends BaseActivity implements IdStatusView {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.pay_img)
    ImageView payImg;
    @InjectView(R.id.pay_txt)
    TextView payTxt;
    @InjectView(R.id.down_time)
    TextView downTime;
    @InjectView(R.id.jump)
    TextView jump;
    @InjectView(R.id.ll_result)
    LinearLayout llResult;

    private LoadingDialog loadingDialog;
    private PayResult payResult;
    /**
     * Any previous timer is cancelled before it is replaced, so only one countdown writes to
     * downTime.
     */
    private SmsCountDownTimer downTimer;
    /**
     * Bundle.getLong gives 0 when the key is missing.
     */
    private Long orderInfoId;

    private void showPayFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("支付失败,点击确认返回!");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCollector.finishPendingActivities();
            }
        });
        builder.create().show();
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return buildCountPresenter();
    }

    protected CountPresenter buildCountPresenter() {
        return new CountPresenter();
    }

    @Override
    public void showStatusCode(Integer status) {
        // The Integer is unboxed for the comparison with 100.
        if (status == 100) {
            llResult.setVisibility(View.VISIBLE);
            if (downTimer != null) {
                downTimer.cancel();
            }
            // Runs 10,000 ms in 1,000 ms steps, that is ten one-second ticks shown in downTime.
            downTimer = new SmsCountDownTimer("00s", downTime, 10000, 1000);
            downTimer.start();
        } else {
            showPayFailedDialog();
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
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
        setContentView(R.layout.activity_pay_result);
        ButterKnife.inject(this);
        ActivityCollector.addPendingActivity(this);
        title.setText("支付结果");
        // Created here, before onResume triggers the status request, so showLoading has a dialog
        // to show.
        loadingDialog = new LoadingDialog(this, "支付中....");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            payResult = (PayResult) bundle.getSerializable("result");
            orderInfoId = bundle.getLong("orderInfoId");
        }
        // INVISIBLE keeps the panel's space in the layout while it stays hidden until a success
        // status arrives.
        llResult.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @OnClick(R.id.jump)
    public void onViewClicked() {
        ActivityCollector.finishPendingActivities();
    }

    /**
     * Returns true for every item, so no item falls through to default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ActivityCollector.finishPendingActivities();
                break;
        }
        return true;
    }

    /**
     * Runs on every resume, so coming back to this screen asks for the trade status again; without
     * a result extra no request is made.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (payResult != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderInfoId", orderInfoId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((CountPresenter) presenter).loadTradeStatus(jsonObject.toString());
        }
    }
}

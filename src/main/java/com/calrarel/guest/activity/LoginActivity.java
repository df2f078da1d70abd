/*
 * Signs a user in with a phone number and an SMS code. Tapping get-code validates the number and
 * asks UserPresenter to send a code. The presenter answers through showMessageCode, which records
 * the code and starts a countdown on the get-code view. Tapping login checks the input locally
 * against the recorded phone and code, then sends a JSON login request. On success, showUserInfo
 * caches the user, stores it in the session and closes the screen, while showLoading and
 * hideLoading drive the dialog built in initView.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.calrarel.guest.R;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.presenter.UserPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.SmsCountDownTimer;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.UserInfoView;
import com.calrarel.guest.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity implements UserInfoView {

    @InjectView(R.id.phone)
    TextInputEditText phone;
    @InjectView(R.id.code)
    TextInputEditText code;
    @InjectView(R.id.edit_code)
    TextInputLayout editCode;
    @InjectView(R.id.get_code)
    TextView getCode;
    @InjectView(R.id.login)
    TextView login;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    // 发送的验证码
    private String sentCode;
    // 请求验证码的手机号
    private String requestedPhone;
    // 倒计时
    private SmsCountDownTimer countDownTimer;
    // 等待框
    private LoadingDialog loadingDialog;


    @Override
    public void showUserInfo(UserInfo userInfo) {
        // A null userInfo is ignored, so the screen stays open and no message is shown.
        if (userInfo != null) {
            // 缓存用户信息十天
            sessionManager.getDataCache().put("renter", userInfo, 864000);
            sessionManager.setUserInfo(userInfo);
            // The countdown is stopped before finish so it no longer updates getCode once the
            // activity closes.
            countDownTimer.cancel();
            finish();
        }
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * onViewClicked casts presenter to UserPresenter, so the presenter type returned here must
     * match that cast.
     */
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showMessageCode(String messageCode) {
        // A non-empty reply counts as success and becomes the only code login will accept. It also
        // starts a 60000 ms timer that ticks every 1000 ms, which gives 60 ticks. An empty reply
        // leaves any earlier sentCode in place.
        if (StringUtils.isNotEmpty(messageCode)) {
            showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f!");
            sentCode = messageCode;
            countDownTimer = new SmsCountDownTimer("\u83b7\u53d6\u9a8c\u8bc1\u7801", getCode, 60000L, 1000L);
            countDownTimer.start();
        } else {
            showToast("\u53d1\u9001\u5931\u8d25!");
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Runs after ButterKnife.inject because it writes to the injected title. The dialog must exist
     * before any presenter calls showLoading.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(this);
        title.setText("\u767b\u5f55");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must come before setSupportActionBar and initView, because both use injected
        // views.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.get_code, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // requestedPhone is assigned before validation, with spaces removed. For example,
                // 11 digits typed with two spaces pass the length check. A rejected entry still
                // replaces the earlier number, so login then reports a mismatch.
                requestedPhone = phone.getText().toString().replace(" ", "");
                if (!StringUtils.isNotEmpty(requestedPhone)) {
                    showToast("\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a!");
                    return;
                }
                // Only the character count is checked, not whether every character is a digit.
                if (requestedPhone.length() != 11) {
                    showToast("\u8bf7\u8f93\u516511\u4f4d\u7684\u624b\u673a\u53f7\u7801!");
                    return;
                }
                ((UserPresenter) presenter).sendCode(requestedPhone);
                break;
            case R.id.login:
                // Unlike the phone, the code is not stripped of spaces, so a stray space makes it
                // differ from sentCode.
                String reqCode = code.getText().toString();
                String reqPhone = phone.getText().toString().replace(" ", "");
                if (StringUtils.isEmpty(reqPhone)) {
                    showToast("\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a!");
                    return;
                }
                // requestedPhone is empty when get-code was never tapped, or was last tapped with
                // an empty field.
                if (StringUtils.isEmpty(requestedPhone)) {
                    showToast("\u8bf7\u5148\u83b7\u53d6\u9a8c\u8bc1\u7801!");
                    return;
                }
                if (StringUtils.isEmpty(reqCode)) {
                    showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a!");
                    return;
                }
                // Login is allowed only for the exact number the code was requested for, with
                // spaces removed on both sides.
                if (!reqPhone.equals(requestedPhone)) {
                    showToast("\u8f93\u5165\u7684\u624b\u673a\u53f7\u4e0e\u9a8c\u8bc1\u624b\u673a\u53f7\u4e0d\u4e00\u81f4!");
                    return;
                }
                // sentCode is null when no send has succeeded; otherwise the code must match
                // exactly, including case.
                if (sentCode == null || !sentCode.equals(reqCode)) {
                    showToast("\u9a8c\u8bc1\u7801\u9519\u8bef!");
                    return;
                }

                // A JSONException is only printed, so the request is still sent with whatever
                // fields were put before the failure.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", requestedPhone);
                    jsonObject.put("messageCode", reqCode);
                    jsonObject.put("devicesNo", PushServiceFactory.getCloudPushService().getDeviceId());
                    jsonObject.put("devicesType", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ((UserPresenter) presenter).login(jsonObject.toString());
                break;
        }

    }
}

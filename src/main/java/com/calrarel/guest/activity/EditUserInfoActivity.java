/*
 * Edits one profile field (owner phone, nickname, real name or ID card number) for either a renter
 * or a house owner. onCreate reads "isOwner", then initData reads "itemType" and fills the title,
 * hint and current value from sessionManager. Save checks the text, builds a UserInfo or OwnerInfo
 * carrying only the id and the edited field, and passes it to UserInfoPresenter. The presenter
 * answers through the IntCodeView callbacks; showCode with 100 copies the same value into the
 * session objects and closes the screen. inputText carries the submitted value from the click to
 * that callback.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.presenter.UserInfoPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.IdCardValidator;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.IntCodeView;
import com.calrarel.guest.widget.LoadingDialog;

public class EditUserInfoActivity extends BaseActivity implements IntCodeView {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.edit_txt)
    TextInputEditText editTxt;
    @InjectView(R.id.btn_save)
    TextView btnSave;

    private String itemType;
    private LoadingDialog loadingDialog;
    /**
     * Must be set before initData, because initData uses it to choose between the renter and owner
     * values.
     */
    private boolean isOwner = false;

    @Override
    protected WeakViewPresenter createPresenter() {
        // Goes through newPresenter, and onViewClicked casts the presenter to UserInfoPresenter,
        // so an override must return that type.
        return newPresenter();
    }

    protected UserInfoPresenter newPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void showLoading() {
        // The dialog is created in initData, so this depends on initData having run.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Written on each save click and read later in showCode; a second save before the reply
     * replaces the value that showCode writes.
     */
    private String inputText;

    private void initData() {
        loadingDialog = new LoadingDialog(this);
        title.setText("个人信息");
        itemType = getIntent().getStringExtra("itemType");
        // itemType must be present, because a switch on a null String throws NullPointerException;
        // an unknown value keeps the generic title and leaves the field empty.
        switch (itemType) {
            // The owner phone is always read from the owner info, whatever isOwner says.
            case "ownerPhone":
                title.setText("编辑房东联系电话");
                editTxt.setHint("在此输入联系电话");
                editTxt.setText(sessionManager.getOwnerInfo().getPhone());
                break;
            case "nickname":
                title.setText("编辑昵称");
                editTxt.setHint("在此输入用户昵称");
                if (!isOwner) {
                    editTxt.setText(sessionManager.getUserInfo().getUsername());
                } else {
                    editTxt.setText(sessionManager.getOwnerInfo().getName());
                }
                break;
            case "truename":
                title.setText("编辑真实姓名");
                editTxt.setHint("在此输入真实姓名");
                if (!isOwner) {
                    editTxt.setText(sessionManager.getUserInfo().getRentName());
                } else {
                    editTxt.setText(sessionManager.getOwnerInfo().getTruthName());
                }
                break;
            case "cardnum":
                title.setText("编辑身份证号");
                editTxt.setHint("在此输入身份证号");
                if (!isOwner) {
                    editTxt.setText(sessionManager.getUserInfo().getIdcard());
                } else {
                    editTxt.setText(sessionManager.getOwnerInfo().getIdcard());
                }
                break;
        }
    }

    @Override
    public void showCode(int code) {
        // itemIndex maps itemType to a setter; -1 means no field is changed, but on the renter
        // side the cache is still rewritten.
        int itemIndex = 0;
        if (code == 100) {
            showToast("修改成功!");
            // Renters are updated only when the session holds user info, while owners always are;
            // either way the screen closes after a success.
            if (isOwner || sessionManager.getUserInfo() != null) {
                if (!isOwner) {
                    switch (itemType) {
                        // The renter mapping has no "ownerPhone" entry, so that type falls to -1
                        // and no renter field changes.
                        case "nickname":
                            itemIndex = 0;
                            break;
                        case "truename":
                            itemIndex = 1;
                            break;
                        case "cardnum":
                            itemIndex = 2;
                            break;
                        default:
                            itemIndex = -1;
                            break;
                    }
                    switch (itemIndex) {
                        case 0:
                            sessionManager.getUserInfo().setUsername(inputText);
                            break;
                        case 1:
                            sessionManager.getUserInfo().setRentName(inputText);
                            break;
                        case 2:
                            sessionManager.getUserInfo().setIdcard(inputText);
                            break;
                    }
                    // The edited renter object is stored in the data cache under "renter" and set
                    // again on the session, so later reads see the new value.
                    sessionManager.getDataCache().put("renter", sessionManager.getUserInfo());
                    sessionManager.setUserInfo(sessionManager.getUserInfo());
                } else {
                    // The owner branch changes the session's owner object in place and does not
                    // write it to the data cache.
                    switch (itemType) {
                        case "ownerPhone":
                            itemIndex = 0;
                            break;
                        case "nickname":
                            itemIndex = 1;
                            break;
                        case "truename":
                            itemIndex = 2;
                            break;
                        case "cardnum":
                            itemIndex = 3;
                            break;
                        default:
                            itemIndex = -1;
                            break;
                    }
                    switch (itemIndex) {
                        case 0:
                            sessionManager.getOwnerInfo().setPhone(inputText);
                            break;
                        case 1:
                            sessionManager.getOwnerInfo().setName(inputText);
                            break;
                        case 2:
                            sessionManager.getOwnerInfo().setTruthName(inputText);
                            break;
                        case 3:
                            sessionManager.getOwnerInfo().setIdcard(inputText);
                            break;
                    }
                }
            }
            // The screen closes only on code 100; any other code shows a failure toast and keeps
            // the screen open for another try.
            finish();
        } else {
            showToast("修改失败!");
        }
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // getBoolean gives false when "isOwner" is not in the extras, so the screen then edits
        // renter fields.
        isOwner = getIntent().getExtras().getBoolean("isOwner");
        initData();
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // All spaces are removed before checking and sending, so a nickname "a b" is saved as
        // "ab".
        inputText = editTxt.getText().toString().replace(" ", "");
        if (!StringUtils.isNotEmpty(inputText)) {
            showToast("输入内容不能为空!");
            return;
        }
        if (!isOwner) {
            UserInfo userInfo = new UserInfo();
            // Only the renter id and the one edited field are set; every other field keeps
            // UserInfo's default value.
            userInfo.setRenterId(sessionManager.getUserInfo().getRenterId());
            switch (itemType) {
                case "nickname":
                    userInfo.setUsername(inputText);
                    break;
                case "truename":
                    userInfo.setRentName(inputText);
                    break;
                case "cardnum":
                    // The length is checked first so that a wrong length gets its own message
                    // before IdCardValidator runs the full check.
                    if (inputText.length() != 15 && inputText.length() != 18) {
                        showToast("请输入15位或18位的身份证号!");
                        return;
                    }
                    IdCardValidator idCardValidator = new IdCardValidator();
                    if (!idCardValidator.isValid(inputText)) {
                        showToast("请输入合法的身份证信息!");
                        return;
                    }
                    userInfo.setIdcard(inputText);
                    break;
            }
            ((UserInfoPresenter) presenter).updateUserInfo(userInfo);
        } else {
            // As on the renter side, only the owner id and the one edited field are sent.
            OwnerInfo ownerInfo = new OwnerInfo();
            ownerInfo.setHouseOwnerId(sessionManager.getOwnerInfo().getHouseOwnerId());
            switch (itemType) {
                case "ownerPhone":
                    // The checks run in order: digits, then exactly 11 characters, then isMobile;
                    // for example "0123456789" passes the first and fails the length check.
                    if (!StringUtils.isAllDigits(inputText.toCharArray())) {
                        showToast("联系电话必须为数字");
                        return;
                    }
                    if (inputText.length() != 11) {
                        showToast("请输入11位的手机号码!");
                        return;
                    }
                    if (!StringUtils.isMobile(inputText)) {
                        showToast("请输入正确的手机号!");
                        return;
                    }
                    ownerInfo.setPhone(inputText);
                    break;
                case "nickname":
                    ownerInfo.setName(inputText);
                    break;
                case "truename":
                    ownerInfo.setTruthName(inputText);
                    break;
                case "cardnum":
                    if (inputText.length() != 15 && inputText.length() != 18) {
                        showToast("请输入15位或18位的身份证号!");
                        return;
                    }
                    IdCardValidator idCardValidator = new IdCardValidator();
                    if (!idCardValidator.isValid(inputText)) {
                        showToast("请输入合法的身份证信息!");
                        return;
                    }
                    ownerInfo.setIdcard(inputText);

                    break;
            }
            ((UserInfoPresenter) presenter).updateOwnerInfo(ownerInfo);
        }
    }
}

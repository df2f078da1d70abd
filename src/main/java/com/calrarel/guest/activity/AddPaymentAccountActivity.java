/*
 * Lets the owner enter the account they are paid into, either an Alipay account or a bank card,
 * using one form for both. The two edit fields change meaning with the mode: in Alipay mode they
 * hold the account and the real name, and in bank mode the opening bank and the holder name. The
 * card-number row is shown only for bank cards. Saving asks for confirmation, validates the form,
 * builds a copy of the inherited ownerInfo and hands it to UserInfoPresenter. The result arrives
 * through showCode, which only then commits the copy and closes the screen.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.presenter.UserInfoPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.IntCodeView;
import com.calrarel.guest.widget.LoadingDialog;

public class AddPaymentAccountActivity extends BaseActivity implements IntCodeView {

  @InjectView(R.id.title) TextView title;
  @InjectView(R.id.toolbar) Toolbar toolbar;
  @InjectView(R.id.alipay) LinearLayout alipay;
  @InjectView(R.id.bank_card) LinearLayout bankCard;
  @InjectView(R.id.title1) TextView title1;
  @InjectView(R.id.edt_1) EditText edt1;
  @InjectView(R.id.title2) TextView title2;
  @InjectView(R.id.edt_2) EditText edt2;
  @InjectView(R.id.edt_bank_num) EditText edtBankNum;
  @InjectView(R.id.ll_3) LinearLayout ll3;
  @InjectView(R.id.btn_save) Button btnSave;
  @InjectView(R.id.alipay_ok) ImageView alipayOk;
  @InjectView(R.id.card_ok) ImageView cardOk;
  private LoadingDialog loadingDialog;
  /**
   * True while the Alipay form is shown. It is read at save time to choose which fields to
   * validate and which payment method code to write.
   */
  private boolean alipaySelected;
  /**
   * The copy being submitted. It is kept between the save click and showCode so that a success
   * commits exactly what was sent.
   */
  private OwnerInfo pendingInfo;

  private void initViews() {
    loadingDialog = new LoadingDialog(this);
    title.setText("添加收款账户");
    Bundle bundle = getIntent().getExtras();
    // With no extras at all the screen opens in Alipay mode. If extras exist but lack the key,
    // getBoolean returns false and the screen opens in bank mode.
    alipaySelected = bundle == null || bundle.getBoolean("isAlipay"); // 默认是支付宝账户.
    if (alipaySelected) {
      title1.setText("支付宝号");
      title2.setText("真实姓名");
      edt1.setHint("请输入支付宝账号");
      edt2.setHint("请输入真实姓名");
      alipayOk.setVisibility(View.VISIBLE);
      cardOk.setVisibility(View.INVISIBLE);
      ll3.setVisibility(View.GONE);
      edt1.setText(ownerInfo.getPaymentAccount());
      edt2.setText(ownerInfo.getBankName());
    } else {
      title1.setText("开户银行");
      title2.setText("开户姓名");
      edt1.setHint("请输入开户银行全称");
      edt2.setHint("请输入开户人姓名");
      edt1.setText(ownerInfo.getOpeningBank());
      edt2.setText(ownerInfo.getBankName());
      edtBankNum.setText(ownerInfo.getPaymentAccount());
      cardOk.setVisibility(View.VISIBLE);
      alipayOk.setVisibility(View.INVISIBLE);
      ll3.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected WeakViewPresenter createPresenter() {
    return createUserInfoPresenter();
  }

  @Override
  public void showCode(int code) {
    // Code 100 is the only success value. ownerInfo and the session copy are replaced with
    // pendingInfo only here, so a failed update leaves both untouched and keeps the screen open
    // for another try.
    if (code == 100) {
      showToast("修改成功!");
      ownerInfo = pendingInfo;
      sessionManager.setOwnerInfo(pendingInfo);
      finish();
    } else {
      showToast("修改失败!");
    }
  }

  @Override
  public void showError(String message) {
    showToast(message);
  }

  protected UserInfoPresenter createUserInfoPresenter() {
    return new UserInfoPresenter();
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
    setContentView(R.layout.activity_add_payment_account);
    ButterKnife.inject(this);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }
    initViews();
  }

  @OnClick({R.id.alipay, R.id.bank_card, R.id.btn_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.alipay:
        title1.setText("支付宝号");
        title2.setText("真实姓名");
        edt1.setHint("请输入支付宝账号");
        edt2.setHint("请输入真实姓名");
        alipayOk.setVisibility(View.VISIBLE);
        cardOk.setVisibility(View.INVISIBLE);
        ll3.setVisibility(View.GONE);
        alipaySelected = true;
        // Existing data is shown only if the stored account is of the type this tab writes, which
        // is 2 for Alipay. Comparing through Integer.valueOf(...).equals also treats a null
        // payment method as a mismatch instead of throwing.
        if (Integer.valueOf(2).equals(ownerInfo.getPaymentMethod())) {
          edt1.setText(ownerInfo.getPaymentAccount());
          edt2.setText(ownerInfo.getBankName());
        } else {
          edt1.setText("");
          edt2.setText("");
        }
        break;
      case R.id.bank_card:
        title1.setText("开户银行");
        title2.setText("开户姓名");
        edt1.setHint("请输入开户银行全称");
        edt2.setHint("请输入开户人姓名");
        cardOk.setVisibility(View.VISIBLE);
        alipayOk.setVisibility(View.INVISIBLE);
        alipaySelected = false;
        ll3.setVisibility(View.VISIBLE);
        // The bank tab follows the same rule with method 3, and it also restores the card-number
        // row.
        if (Integer.valueOf(3).equals(ownerInfo.getPaymentMethod())) {
          edt1.setText(ownerInfo.getOpeningBank());
          edt2.setText(ownerInfo.getBankName());
          edtBankNum.setText(ownerInfo.getPaymentAccount());
        } else {
          edt1.setText("");
          edt2.setText("");
          edtBankNum.setText("");
        }

        break;
      case R.id.btn_save:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请仔细检查输入账号信息是否正确!!\n错误信息将导致您无法获取收益!");
        builder.setPositiveButton(
            "我已检查",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Spaces are stripped before checking, so an entry typed as "1234 5678" is
                // validated and saved as "12345678".
                String edt1Value = edt1.getText().toString().replace(" ", ""),
                    edt2Value = edt2.getText().toString().replace(" ", "");
                // Serialising ownerInfo and parsing it back yields a separate object, so the
                // setters below do not alter ownerInfo before the result comes back.
                pendingInfo = GsonUtils.fromJson(GsonUtils.toJson(ownerInfo), OwnerInfo.class);
                if (alipaySelected) {
                  pendingInfo.setPaymentMethod(2);
                  // The checks run in order, and the first failure shows its message and returns
                  // without calling the presenter. The order is: account present, then account is
                  // a mobile number or an email address, then name present.
                  if (StringUtils.isEmpty(edt1Value)) {
                    showToast("支付宝账号不能为空!");
                    return;
                  } else if (!StringUtils.isMobile(edt1Value)
                      && !StringUtils.isEmail(edt1Value)) {
                    showToast("请输入正确的支付宝账号!");
                    return;
                  }

                  if (StringUtils.isEmpty(edt2Value)) {
                    showToast("真实姓名不能为空!");
                    return;
                  }
                  pendingInfo.setPaymentAccount(edt1Value);
                  pendingInfo.setBankName(edt2Value);
                } else {
                  pendingInfo.setPaymentMethod(3);
                  String edt3Value = edtBankNum.getText().toString().replace(" ", "");
                  // Bank mode checks the bank name, then the holder name, then that the card
                  // number is present, then that isInvalidBankCard accepts it, stopping at the
                  // first failure. edt1 becomes the opening bank and edtBankNum the account.
                  if (StringUtils.isEmpty(edt1Value)) {
                    showToast("请输入开户银行全称!");
                    return;
                  }
                  if (StringUtils.isEmpty(edt2Value)) {
                    showToast("开户人姓名不能为空!");
                    return;
                  }
                  if (StringUtils.isEmpty(edt3Value)) {
                    showToast("开户银行账户不能为空!");
                    return;
                  } else if (StringUtils.isInvalidBankCard(edt3Value)) {
                    showToast("请输入合法的银行卡账号!");
                    return;
                  }
                  pendingInfo.setPaymentAccount(edt3Value);
                  pendingInfo.setOpeningBank(edt1Value);
                  pendingInfo.setBankName(edt2Value);
                }
                ((UserInfoPresenter) presenter).updateOwnerInfo(pendingInfo);
              }
            });
        builder.setNegativeButton(
            "再看看",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
              }
            });
        builder.create().show();
        break;
      default:
        break;
    }
  }
}

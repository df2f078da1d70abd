/*
 * Collects a new occupant's real name and ID card number, checks them, and hands them back to the
 * calling activity. When save is clicked, both inputs are stripped of spaces. They are then
 * checked in turn: the name is present, the number is present, the number has 15 or 18 characters,
 * and it passes IdCardValidator. The first failure shows a toast and stops; otherwise a PersonInfo
 * goes into the result intent and the activity finishes.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.PersonInfo;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.IdCardValidator;
import com.calrarel.guest.utils.StringUtils;

public class AddInPersonActivity extends BaseActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.edt_true_name)
    EditText edtTrueName;
    @InjectView(R.id.edt_card_num)
    EditText edtCardNum;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.btn_save)
    Button btnSave;

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_in_person);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        title.setText("添加入住人");
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
        }

    }

    /**
     * replaceAll removes every ordinary space, not only leading and trailing ones, so "a b"
     * becomes "ab"; tabs and other whitespace are kept.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        String name = edtTrueName.getText().toString().replaceAll(" ","");

        String cardNum = edtCardNum.getText().toString().replaceAll(" ","");
        if (StringUtils.isEmpty(name)) {
            showToast("真实姓名不能为空!");
            return;
        }
        if (StringUtils.isEmpty(cardNum)) {
            showToast("身份证号不能为空!");
            return;
        }
      else if (cardNum.length() != 15 && cardNum.length() != 18) {
            showToast("请输入15位或18位的身份证号!");
            return;
        }
        else if (!new IdCardValidator().isValid(cardNum)) {
            showToast("请输入合法的身份证信息!");
            return;
        }
        // Reached only when every check has passed; the caller must read the entry under the key
        // "add_in_person" and expect result code 200, not RESULT_OK.
        PersonInfo personInfo = new PersonInfo();
        personInfo.setCard_num(cardNum);
        personInfo.setName(name);
        Intent intent = new Intent();
        intent.putExtra("add_in_person",personInfo);
        setResult(200,intent);
        finish();

    }
}

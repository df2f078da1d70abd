/*
 * Lets the user edit a short free-text description of other charges and returns it to the caller.
 * initView fills the input from the "price" extra and keeps a live count shown against 20. Confirm
 * strips spaces, rejects text over 20 characters, and sends the rest back under "other" with
 * result code 211.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.HousePrice;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.StringUtils;

public class HouseOtherPriceSetActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.other_info)
    EditText otherInfo;
    @InjectView(R.id.txt_size)
    TextView txtSize;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_other_price_set);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initView();
    }

    private void initView() {
        title.setText("其他费用描述");
        HousePrice housePrice = (HousePrice) getIntent().getSerializableExtra("price");
        if (housePrice != null) {
            // The counter is set here only when a price object came in. Without one it is left
            // alone until the first edit fires the watcher.
            otherInfo.setText(StringUtils.isEmpty(housePrice.getOtherPrice()) ? "" : housePrice.getOtherPrice() + "");
            txtSize.setText(otherInfo.getText().length() + "/20");
        }
        // The watcher is added after the prefill, which the line above counts.
        otherInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counts every character including spaces, while confirm measures the text
                // with spaces removed.
                txtSize.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Only plain space characters are removed, not tabs or newlines, and this stripped text is
        // what gets returned.
        String other = otherInfo.getText().toString().replaceAll(" ", "");
        // The double negation reduces to: isNotEmpty and longer than 20. For example, 23
        // characters holding 3 spaces strip down to 20 and pass, even though the counter showed
        // 23/20.
        if (!(!StringUtils.isNotEmpty(other) || other.length() <= 20)) {
            showToast("其他费用描述不能超过20个字符");
            return;
        }
        Intent intent = new Intent(this, EditHousePriceActivity.class);
        intent.putExtra("other", other);
        setResult(211, intent);
        finish();
    }
}

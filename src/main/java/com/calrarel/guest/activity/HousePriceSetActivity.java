/*
 * Collects two rental prices, one from editPrice and one from weekPrice, and returns them to the
 * caller. initView fills both inputs from the "price" extra. Confirm strips spaces, requires both
 * fields, and rejects zero or unparsable text. It then sends the parsed doubles back under "p" and
 * "w" with result code 209 and finishes.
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
import com.calrarel.guest.bean.HousePrice;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.StringUtils;

public class HousePriceSetActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.edit_price)
    EditText editPrice;
    @InjectView(R.id.week_price)
    EditText weekPrice;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_price_set);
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
        title.setText("设置出租价格");
        HousePrice housePrice = (HousePrice) getIntent().getSerializableExtra("price");
        if (housePrice != null) {
            // A null or zero stored value leaves the field empty rather than showing 0, so the
            // user must type a value before confirm accepts it.
            editPrice.setText(housePrice.getPrice() == null || housePrice.getPrice() == 0 ? "" : housePrice.getPrice() + "");
            weekPrice.setText(housePrice.getWeekPrice() == null || housePrice.getWeekPrice() == 0 ? "" : housePrice.getWeekPrice() + "");
        }
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Only plain spaces are stripped, so "1 2" becomes "12" and parses as 12.0.
        String perDayStr = editPrice.getText().toString().replaceAll(" ", "");
        String perWeekStr = weekPrice.getText().toString().replaceAll(" ", "");
        // Both fields must be filled; if either is blank the method stops here, before any
        // parsing.
        if (!(StringUtils.isNotEmpty(perDayStr) && StringUtils.isNotEmpty(perWeekStr))) {
            showToast("请填写出租价格");
            return;
        }
        // Only an exact zero is rejected: "0.00" fails here, while "0.5" passes. Text that is no
        // number, such as a lone ".", gets its own toast.
        try {
            if (Double.valueOf(perDayStr) == 0 || Double.valueOf(perWeekStr) == 0) {
                showToast("出租价格不能为0");
                return;
            }
        } catch (NumberFormatException e) {
            showToast("请输入正确的价格");
            return;
        }
        Intent intent = new Intent(this, EditHousePriceActivity.class);
        // Parsing again cannot throw here, because both strings already parsed in the check above.
        intent.putExtra("p", Double.valueOf(perDayStr));
        intent.putExtra("w", Double.valueOf(perWeekStr));
        setResult(209, intent);
        finish();
    }
}

/*
 * Edits a house's rent, week price, deposit and an extra "other price" text, then hands them back
 * to the calling screen as a HousePrice. onCreate inflates and binds the views, sets up the
 * toolbar and calls initData, which reads the "housePrice" and "state" extras and pre-fills the
 * fields. Tapping the other-price row opens HouseOtherPriceSetActivity with request 111, and
 * onActivityResult copies its "other" text into the same housePrice object. Confirm validates the
 * inputs, writes them into housePrice and finishes with result code 208, putting the object under
 * "price".
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.HousePrice;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.StringUtils;

public class EditHousePriceActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.edit_price)
    EditText editPrice;
    @InjectView(R.id.week_price)
    EditText weekPrice;
    @InjectView(R.id.CashPledge_price)
    EditText CashPledgePrice;
    @InjectView(R.id.txt_other)
    TextView txtOther;
    @InjectView(R.id.other_price)
    LinearLayout otherPrice;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.day_price)
    LinearLayout dayPrice;
    @InjectView(R.id.ll_week_price)
    LinearLayout llWeekPrice;
    /**
     * Shared by initData, onActivityResult and onViewClicked; initData ensures it is non-null
     * before any click can arrive.
     */
    private HousePrice housePrice;
    /**
     * Comes from the "state" extra, -1 when absent; the values 0 and 1 turn off the day and week
     * price inputs.
     */
    private int state;
    private void initData() {
        title.setText("设置出租价格");
        housePrice= (HousePrice) getIntent().getSerializableExtra("housePrice");
        state=getIntent().getIntExtra("state",-1);
        if (housePrice == null) {
            housePrice = new HousePrice();
        }else{
            // A null price is shown as an empty field instead of the text "null".
            editPrice.setText(""+(housePrice.getPrice()==null?"":housePrice.getPrice())+"");
            weekPrice.setText(""+(housePrice.getWeekPrice()==null?"":housePrice.getWeekPrice())+"");
            CashPledgePrice.setText(""+(housePrice.getCrashlePrice()==null?"":housePrice.getCrashlePrice())+"");
            // An empty other-price value leaves txtOther with its layout text.
            if(StringUtils.isNotEmpty(housePrice.getOtherPrice()))
                txtOther.setText(""+housePrice.getOtherPrice());
            // states 0 and 1 have no day or week price
            if(state==0||state==1){
                llWeekPrice.setVisibility(View.GONE);
                dayPrice.setVisibility(View.GONE);
            }else{
                llWeekPrice.setVisibility(View.VISIBLE);
                dayPrice.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 211 for request 111 is used; any other result, such as leaving with back,
        // keeps the current other price.
        if (requestCode == 111 && resultCode == 211) {
            String other = data.getStringExtra("other");
            housePrice.setOtherPrice(other);
            // The empty case is displayed as "无", while housePrice stores the returned value as it
            // is.
            txtOther.setText(StringUtils.isEmpty(other) ? "无" : other);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_price);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initData();
    }

    @OnClick({R.id.other_price, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_price:
                Intent intent = new Intent(EditHousePriceActivity.this, HouseOtherPriceSetActivity.class);
                // Passes the current housePrice so the other-price screen can start from its
                // values.
                intent.putExtra("price", housePrice);
                startActivityForResult(intent, 111);
                break;
            case R.id.btn_confirm:
                try {
                    // For states 0 and 1 the rent and week inputs are neither checked nor copied,
                    // so housePrice keeps whatever prices it already held.
                    if(state!=0&&state!=1){
                    // All spaces are removed, so "1 500" is parsed as 1500.
                    String priceInfo = editPrice.getText().toString().replaceAll(" ", "");
                    String weekInfo = weekPrice.getText().toString().replaceAll(" ", "");
                    if (!StringUtils.isNotEmpty(priceInfo)||!StringUtils.isNotEmpty(weekInfo)) {
                        showToast("请填写出租价格");
                        return;
                    }
                    // The values are compared as numbers, so "0.0" and "00" are rejected just like
                    // "0".
                    if(Double.valueOf(priceInfo)==0||Double.valueOf(weekInfo)==0){
                        showToast("出租价格不能为0");
                        return;
                    }
                        housePrice.setPrice(Double.valueOf(priceInfo));
                    housePrice.setWeekPrice(Double.valueOf(weekInfo));
                    }
                    // The deposit is required in every state, including 0 and 1.
                    String crashlePrice = CashPledgePrice.getText().toString().replaceAll(" ", "");
                    if (StringUtils.isNotEmpty(crashlePrice)) {
                        housePrice.setCrashlePrice(Double.valueOf(crashlePrice));
                        // The target class of this intent is not started; setResult only delivers
                        // the intent's extras to the screen that launched this one.
                        Intent intent1 = new Intent(EditHousePriceActivity.this, UpLoadHouseInfoActivity.class);
                        intent1.putExtra("price", housePrice);
                        setResult(208, intent1);
                        finish();
                    } else {
                        showToast("押金不能为空");
                    }
                } catch (NumberFormatException e) {
                    // A malformed number, such as a lone ".", is rejected like a missing one.
                    showToast("请输入正确的价格");
                }
                break;
        }

    }
}

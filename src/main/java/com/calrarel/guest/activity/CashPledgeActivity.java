/*
 * Lets the user enter a deposit amount and returns it to the caller. initView fills the input from
 * a HousePrice passed as the "price" extra. onViewClicked checks the text and finishes with result
 * code 210, carrying the amount as a Double under "carshle". No presenter is used, so
 * createPresenter returns null.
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

public class CashPledgeActivity extends BaseActivity {


    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.CashPledge_price)
    EditText CashPledgePrice;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    private void initView() {
        title.setText("设置押金");
        HousePrice price= (HousePrice) getIntent().getSerializableExtra("price");
        if(price!=null){
            // A null or zero pledge leaves the field blank instead of showing 0. Any other value
            // is shown through string concatenation.
            CashPledgePrice.setText((price.getCrashlePrice()!=null&&price.getCrashlePrice()!=0)?(price.getCrashlePrice()+""):"");
        }
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cash_pledge);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initView();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // All spaces are removed, so "1 000" becomes "1000". Non-numeric text such as "12a" or a
        // lone "." gets a toast.
        String pledge =CashPledgePrice.getText().toString().replaceAll(" ","");
       // Empty text, including text that held only spaces, gets the empty-pledge toast and the
       // screen stays open.
       if (StringUtils.isNotEmpty(pledge)){
           Intent intent = new Intent(this, EditHousePriceActivity.class);
           try {
               // Double.valueOf also accepts forms such as "1e3" (1000.0) and negative numbers;
               // both pass through unchanged.
               intent.putExtra("carshle",Double.valueOf(pledge));
           } catch (NumberFormatException e) {
               showToast("请输入正确的押金");
               return;
           }
           // The Intent is not used to start anything. It only carries the extra back to the
           // caller with result code 210.
           setResult(210,intent);
           finish();
       }else {
           showToast("押金不能为空");
       }
    }
}

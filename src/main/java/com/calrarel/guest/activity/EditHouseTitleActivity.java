/*
 * Edits a house title and returns it to the caller. initData pre-fills the title from the
 * "houseTitle" extra and keeps a live "n/20" character counter. Confirm removes spaces, requires a
 * length of 5 to 20 characters and finishes with result code 204, putting the title under
 * "houseTitle".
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
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.StringUtils;

public class EditHouseTitleActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.title_info)
    EditText titleInfo;
    @InjectView(R.id.txt_size)
    TextView txtSize;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    private void initData() {
        title.setText("房源标题");
        String houseTitle = getIntent().getStringExtra("houseTitle");
        if (StringUtils.isNotEmpty(houseTitle)) {
            titleInfo.setText(houseTitle);
            // Set by hand because the watcher below is only attached after this setText, so it
            // does not fire for the pre-filled text.
            txtSize.setText(houseTitle.length() + "/20");
        }
        titleInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts spaces, but confirm measures the text after removing them;
                // for example "ab cd e" shows 7/20 but is checked as 6.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_title);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initData();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Every space is removed, including those between words, so "Sea View" is returned as
        // "SeaView".
        String houseTitle = titleInfo.getText().toString().replace(" ", "");
        if (StringUtils.isEmpty(houseTitle)) {
            showToast("房源标题不能为空!");
            return;
        }
        // The length checks use the text without spaces, so the 20-character limit here and the
        // counter can disagree.
        if (houseTitle.length() < 5) {
            showToast("房源标题不能小于5个字符!");
            return;
        }
        if (houseTitle.length() > 20) {
            showToast("房源标题不能超过20个字符!");
            return;
        }
        Intent intent = new Intent(EditHouseTitleActivity.this, EditHouseInfoActivity.class);
        intent.putExtra("houseTitle", houseTitle);
        // Only the extras reach the caller; the EditHouseInfoActivity component named in the
        // intent is not started.
        setResult(204, intent);
        finish();

    }
}

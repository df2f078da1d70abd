/*
 * Lets the user edit a listing description, prefilled from the "houseDes" extra, with a live
 * counter against a 500-character limit. onCreate inflates the layout, injects the views and
 * installs the toolbar before the text is initialized. On confirm, spaces are removed and the
 * length is checked against the 10 to 500 range. Valid text goes back under the same extra with
 * result code 214, and the activity finishes.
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

public class EditHouseDesInfoActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.des_info)
    EditText desInfo;
    @InjectView(R.id.txt_size)
    TextView txtSize;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_des_info);
        // Injection must follow setContentView so the ids resolve, and it must come before
        // setSupportActionBar, which needs toolbar filled.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The framework title is hidden because the layout's own title view shows the heading.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initDesInfo();
    }

    private void initDesInfo() {
        title.setText("房源描述");
        // The text is prefilled only when the extra is non-empty; otherwise the counter keeps its
        // layout text.
        String info = getIntent().getStringExtra("houseDes");
        if (StringUtils.isNotEmpty(info)) {
            desInfo.setText(info);
            txtSize.setText(info.length() + "/500");
        }

        // The watcher is added after the prefill, so the counter for the initial text is set by
        // hand above.
        desInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts raw length including spaces, while the confirm check ignores
                // spaces.
                txtSize.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 1.点击按钮。
     * 2.去掉所有空格，判断字数。
     * 3.传递数据、结束当前页面。
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Only space characters are removed, not tabs or newlines; "good view " has 10 characters
        // but becomes 8 and is rejected.
        String resultStr = desInfo.getText().toString().replace(" ", "");
        if (resultStr.length() < 10) {
            showToast("房源描述不能小于10个字符!");
        } else if (resultStr.length() > 500) {
            showToast("房源描述不能超过500个字符!");
        } else {
            Intent intent = new Intent(this, EditHouseInfoActivity.class);
            intent.putExtra("houseDes", resultStr);
            // The caller must check code 214 and read the "houseDes" extra.
            setResult(214, intent);
            finish();
        }
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        // This screen supplies no presenter.
        return null;
    }
}

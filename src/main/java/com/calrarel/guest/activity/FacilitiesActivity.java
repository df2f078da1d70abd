/*
 * Shows nine fixed facility entries in a selectable list and returns the picked ones to the
 * caller. onCreate binds the views and sets up the toolbar. initFacilityList then builds the
 * entries, and initView marks those named in the comma-separated "facilities" extra before passing
 * the list to a FacilitiesAdapter. Confirm reads the adapter's chosen entries and, if there are
 * any, sends them back with result code 206 and finishes.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.adapter.FacilitiesAdapter;
import com.calrarel.guest.bean.Facilities;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FacilitiesActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Built once in initFacilityList. initView marks entries in place, and the adapter receives
     * this same list object.
     */
    private List<Facilities> facilitiesList;
    private FacilitiesAdapter adapter;

    /**
     * Raw comma-separated names from the launching intent. It is null when the extra is absent.
     */
    private String selectedFacilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Order matters here: initView marks entries of facilitiesList, so the list must be built
        // first.
        initFacilityList();
        initView();
    }

    private void initFacilityList() {
        facilitiesList = new ArrayList<>();
        // Each index from 0 to 8 hits one case, so every entry gets a name and starts unchosen.
        for (int i = 0; i < 9; i++) {
            Facilities facilities = new Facilities();
            facilities.setChoice(false);
            switch (i) {
                case 0:
                    facilities.setName("无线wifi");
                    break;
                case 1:
                    facilities.setName("空调开放");
                    break;
                case 2:
                    facilities.setName("洗衣机");
                    break;
                case 3:
                    facilities.setName("热水淋浴");
                    break;
                case 4:
                    facilities.setName("厨房配套");
                    break;
                case 5:
                    facilities.setName("数字电视");
                    break;
                case 6:
                    facilities.setName("独立卫浴");
                    break;
                case 7:
                    facilities.setName("停车场所");
                    break;
                case 8:
                    facilities.setName("公共卫浴");
                    break;
            }
            facilitiesList.add(facilities);
        }
    }

    private void initView() {
        title.setText("配套设施");

        selectedFacilities = getIntent().getStringExtra("facilities");
        //显示已选择的装备;
        if (StringUtils.isNotEmpty(selectedFacilities)) {
            // Matching is exact, with no trimming. In "X, Y" the second part is " Y", which
            // matches no entry unless a name starts with a space. Names not in the list are
            // skipped, and a repeated name just marks the same entry again.
            String[] selected = selectedFacilities.split(",");
            for (String name : selected) {
                for (Facilities f : facilitiesList) {
                    if (name.equals(f.getName())) {
                        f.setChoice(true);
                    }
                }
            }
        }

        adapter = new FacilitiesAdapter(this);
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setDataList(facilitiesList);
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        List<Facilities> facilities = adapter.getChoiceData();
        // A null or empty choice keeps the screen open with a toast. Otherwise the list goes back
        // as a Serializable extra, so the object returned by getChoiceData must implement
        // Serializable or the cast throws.
        if (facilities != null && facilities.size() != 0) {
            Intent intent = new Intent(this, UpLoadHouseInfoActivity.class);
            intent.putExtra("facilities", (Serializable) facilities);
            setResult(206, intent);
            finish();
        } else {
            showToast("请选择房源设备信息");
        }
    }
}

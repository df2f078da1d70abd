/*
 * Edits a listing's list of beds and returns it with result code 205. onCreate binds the views,
 * and initData loads the "houseBed" extra into a HouseBedAdapter shown in the list. The add button
 * opens a popup anchored to the toolbar. Its selection is parsed into a HouseBed and appended to
 * the adapter. Confirm returns whatever the adapter holds.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.adapter.HouseBedAdapter;
import com.calrarel.guest.bean.HouseBed;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.BedChoicePopup;
import com.calrarel.guest.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class EditHouseBedActivity extends BaseActivity{

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.add_bed)
    ImageButton addBed;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    private HouseBedAdapter adapter;

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    private void initData() {
        title.setText("完善床铺信息");

        // Unchecked cast of the serialized extra. A missing or empty list leaves the adapter
        // empty.
        List<HouseBed> houseBed = (List<HouseBed>) getIntent().getSerializableExtra("houseBed");
        adapter = new HouseBedAdapter(this);
        listView.setAdapter(adapter);

        if (houseBed!=null&&houseBed.size()>0) {
            adapter.clearAndAddAll(houseBed);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_bed);
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        initData();
    }

    @OnClick({R.id.add_bed, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                Intent intent = new Intent(this,EditHouseInfoActivity.class);
                // The adapter's list is cast to Serializable so it can travel as the "bedList"
                // extra. An empty list is returned as is.
                intent.putExtra("bedList", (Serializable) adapter.getAll());
                setResult(205,intent);
                finish();


                break;
            case R.id.add_bed:
                BedChoicePopup bedChoicePopup = new BedChoicePopup(this, toolbar, new BedChoicePopup.OnBedSelectListener() {
                    @Override
                    public void onSelect(String type, String size, String num) {

                        HouseBed bed = new HouseBed();

                        // A selection is added only when type, size and count are all non-empty.
                        // Otherwise the new bed is dropped.
                        if (StringUtils.isNotEmpty(type)&&StringUtils.isNotEmpty(size)&&StringUtils.isNotEmpty(num)){

                            // The count and the size parts must be numeric, or valueOf throws
                            // NumberFormatException.
                            Integer intNum = Integer.valueOf(num);

                            String widthText = "";
                            String lengthText = "";

                            // A size containing the diameter marker loses its two leading
                            // characters and its last character. The remaining number becomes both
                            // width and length, so a diameter of 180 gives 180 by 180.
                            if (size.contains("直径")) {
                                widthText = size.substring(2, size.length()-1);
                                lengthText = size.substring(2, size.length()-1);
                            }else{
                                // Other sizes lose their last character and are split on "x". For
                                // example, "150x200" followed by a one-character suffix gives
                                // width 150 and length 200. Without an "x", split[1] throws.
                                String trueSize = size.substring(0, size.length() - 1);
                                String[] split = trueSize.split("x");
                                widthText = split[0];
                                lengthText = split[1];
                            }

                            Double width = Double.valueOf(widthText);
                            Double length = Double.valueOf(lengthText);

                            bed.setBedType(type);
                            bed.setBedNum(intNum);
                            bed.setBedLength(length);
                            bed.setBedWidth(width);

                            adapter.add(bed);
                            // add alone is not relied on to refresh the list, so the adapter is
                            // notified explicitly.
                            adapter.notifyDataSetChanged();

                        }

                    }
                });

                bedChoicePopup.show();
                break;
        }
    }
}

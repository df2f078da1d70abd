/*
 * Edits a listing's address and hands it back to the caller. The starting value comes from the
 * "houseAddress" intent extra. Tapping the area row opens an area picker for result, and the reply
 * sets the area text, the city and any prefilled street text. Each change to the street text
 * starts an asynchronous geocode, and the first match's coordinates are stored on the shared
 * Address object. Confirm validates both fields, copies them into that same object and returns it
 * with result code 207.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.calrarel.guest.R;
import com.calrarel.guest.bean.Address;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.StringUtils;

import java.util.List;

public class EditHouseAddressActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.house_area)
    LinearLayout houseArea;
    @InjectView(R.id.house_address)
    EditText houseAddress;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.txt_area)
    TextView txtArea;

    /**
     * Shared between the text watcher's geocode callback, which writes lat and lng, and the
     * confirm handler, which writes the address and area. It is never null after initData.
     */
    private Address address;
    /**
     * Set only by the area picker's reply. Until then geocode queries run with a null city, and
     * the text watcher shows a warning.
     */
    private String city;
    private GeocodeSearch geocodeSearch;
    /**
     * Prefilled street text from the area picker. Confirm rejects the address when the user has
     * left it unchanged.
     */
    private String areaInfo;

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    private void initData() {
        title.setText("编辑房源地址信息");

        address = (Address) getIntent().getSerializableExtra("houseAddress");

        if (address==null) {
            address = new Address();
        } else {
            houseAddress.setText(address.getAddress());
            txtArea.setText(address.getArea());
        }

        houseAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                // Fires before each edit, including the programmatic setText calls. It warns only
                // when no city has been picked and the incoming address has no area.
                if (StringUtils.isEmpty(city) &&  StringUtils.isEmpty(address.getArea())) {
                    showToast("请先选择区域信息");
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //也可以根据地址描述查询坐标
                geocodeSearch = new GeocodeSearch(EditHouseAddressActivity.this);
                // Each edit builds a new GeocodeSearch and query, so several lookups may be in
                // flight at once. Whichever reply arrives last sets the coordinates.
                geocodeSearch.setOnGeocodeSearchListener(EditHouseAddressActivity.this);
                GeocodeQuery query = new GeocodeQuery(editable.toString(), city);
                geocodeSearch.getFromLocationNameAsyn(query);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 103 matches the request code used for the area picker in onViewClicked, and 202 is the
        // picker's success code. Other results are ignored.
        if (requestCode == 103 && resultCode == 202) {
            String area = data.getStringExtra("area");
            city = data.getStringExtra("city");

            areaInfo = data.getStringExtra("areaInfo");
            if (StringUtils.isNotEmpty(area)) {
                txtArea.setText(area);
            }

            if (StringUtils.isNotEmpty(areaInfo)) {
                houseAddress.setText(areaInfo);
                // Places the cursor at the end of the prefilled text so the user can keep typing
                // after it.
                houseAddress.setSelection(areaInfo.length());
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_address);
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        initData();
    }

    @OnClick({R.id.house_area, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.house_area:
                Intent intent = new Intent(this, AreaChoiceActivity.class);
                intent.putExtra("isHouse", true);
                startActivityForResult(intent, 103);
                break;
            case R.id.btn_confirm:
                // Spaces are removed from both values before they are checked and before they are
                // stored.
                String houseArea = txtArea.getText().toString().replace(" ", "");
                String address = houseAddress.getText().toString().replace(" ", "");
                if (StringUtils.isEmpty(houseArea)) {
                    showToast("请选择房源所在区域");
                    return;
                } else if (StringUtils.isEmpty(address) || address.equals(areaInfo)) {
                    showToast("请填写房源详细地址");
                    return;
                } else {

                    if (StringUtils.isEmpty(areaInfo)) {
                        // Applies only when there was no prefill. The address must be at least 8
                        // characters longer than the area. For example, a 6-character area needs
                        // an address of 14 or more characters.
                        if (address.length() < houseArea.length() + 8) {
                            showToast("请填写房源详细地址");
                            return;
                        }
                    }

                    // The local variable address hides the field here, so this.address is needed
                    // to reach the shared Address object.
                    this.address.setAddress(address);
                    this.address.setArea(houseArea);

                    Intent intent1 = new Intent(this,UpLoadHouseInfoActivity.class);
                    intent1.putExtra("address",this.address);
                    setResult(207,intent1);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Uses only the first match. An empty or null list leaves the previous coordinates in
        // place, and rCode is not checked.
        List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
        if (geocodeAddressList!=null&&geocodeAddressList.size()>0){
            GeocodeAddress geocodeAddress = geocodeAddressList.get(0);
            LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
            double lat = latLonPoint.getLatitude();
            double lng = latLonPoint.getLongitude();

            address.setLat(lat);
            address.setLng(lng);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }
}

/*
 * Lets the user fill in a house listing's area, layout, guest limit, beds, title, rent type and
 * description, and returns the result to the caller. initData reads an optional EditHouseInfo and
 * an integer state from the launching intent, shows the saved values and builds the option lists
 * that the picker dialogs use. A row click either opens a local dialog that writes straight into
 * houseInfo and its label, or starts another screen whose result onActivityResult copies back.
 * Confirm checks the fields that the current state requires; if they are set, it returns houseInfo
 * with result code 212 and finishes.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.calrarel.guest.R;
import com.calrarel.guest.adapter.RentTypeAdapter;
import com.calrarel.guest.bean.EditHouseInfo;
import com.calrarel.guest.bean.HouseBed;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * houseInfo is the one record that every dialog and result handler writes into. The text views
 * only mirror its values.
 */
public class EditHouseInfoActivity extends BaseActivity {
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.house_area)
    LinearLayout houseArea;
    @InjectView(R.id.house_type)
    LinearLayout houseType;
    @InjectView(R.id.house_stay_max)
    LinearLayout houseStayMax;
    @InjectView(R.id.bed_num)
    LinearLayout bedNum;
    @InjectView(R.id.house_title)
    LinearLayout houseTitle;
    @InjectView(R.id.rent_type)
    LinearLayout rentType;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.txt_house_area)
    TextView txtHouseArea;
    @InjectView(R.id.txt_house_type)
    TextView txtHouseType;
    @InjectView(R.id.txt_stay_max)
    TextView txtStayMax;
    @InjectView(R.id.txt_bed_num)
    TextView txtBedNum;
    @InjectView(R.id.txt_house_title)
    TextView txtHouseTitle;
    @InjectView(R.id.txt_house_rent_type)
    TextView txtHouseRentType;
    @InjectView(R.id.txt_house_des)
    TextView txtHouseDes;
    @InjectView(R.id.house_des)
    LinearLayout houseDes;
    /**
     * When the intent carries no record, initData creates an empty one, so this is non-null
     * afterwards and every handler can write to it.
     */
    private EditHouseInfo houseInfo;
    /**
     * This is -1 when the intent has no "state" extra. The values 0 and 1 select the reduced form,
     * and any other value selects the full one.
     */
    private int state;
    /**
     * These option lists are filled once in initData and read by index in the confirm listeners,
     * so a wheel's selected index maps straight to an entry here.
     */
    private List<String> roomOptions = new ArrayList<>();
    private List<String> livingRoomOptions = new ArrayList<>();
    private List<String> kitchenOptions = new ArrayList<>();
    private List<String> bathroomOptions = new ArrayList<>();
    private List<String> stayMaxOptions = new ArrayList<>();
    private List<String> rentTypeOptions = new ArrayList<>();
    /**
     * Kept beside houseInfo so it can be handed to the bed editor. initData and the bed result
     * branch set it from, or together with, houseInfo's bed list.
     */
    private List<HouseBed> beds;
    private RentTypeAdapter rentTypeAdapter;
    /**
     * All four dialogs share this field. Each show method overwrites it, and the listeners read it
     * at click time, which comes after builder.create() has assigned it.
     */
    private AlertDialog dialog;

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes come in pairs: 104/204 for the title, 105/205 for the beds and
        // 114/214 for the description. Any other combination leaves everything unchanged.
        if (requestCode == 104 && resultCode == 204) {
            String houseTitle = data.getStringExtra("houseTitle");
            if (StringUtils.isNotEmpty(houseTitle)) {
                txtHouseTitle.setText(houseTitle);
                houseInfo.setHousesName(houseTitle);
            } else {
                // An empty title brings back the placeholder prompt, while houseInfo still takes
                // the returned value.
                txtHouseTitle.setText("请拟写房源标题");
                houseInfo.setHousesName(houseTitle);
            }

        }
        if (requestCode == 105 && resultCode == 205) {
            // The bed editor returns a serialized list. The unchecked cast assumes every element
            // is a HouseBed.
            beds = (List<HouseBed>) data.getSerializableExtra("bedList");
            if (beds != null && beds.size() > 0) {
                // The shown count is the sum of bedNum over all entries, skipping null counts. For
                // example, entries of 2, null and 1 show "3张".
                int count = 0;
                for (HouseBed bed : beds) {
                    if (bed.getBedNum() != null) {
                        count += bed.getBedNum();
                    }
                }
                txtBedNum.setText(count + "张");
                houseInfo.setBeds(beds);
            } else {
                // A null or empty list shows the prompt text here instead of a count of zero.
                txtBedNum.setText("请选择床铺数量");
                houseInfo.setBeds(beds);

            }

        }
        if (requestCode == 114 && resultCode == 214) {
            String houseDes = data.getStringExtra("houseDes");
            if (StringUtils.isNotEmpty(houseDes)) {
                txtHouseDes.setText(houseDes);
                houseInfo.setHouseDescription(houseDes);
            } else {
                txtHouseDes.setText("为您的房源描述一下");
                houseInfo.setHouseDescription(houseDes);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_info);
        // Injection must follow setContentView, because the injector searches the content view. It
        // must also precede setSupportActionBar, which uses the injected toolbar field.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is hidden; initData puts the heading text into the title
            // TextView instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Runs after injection because it writes into the bound views.
        initData();
    }

    private void initData() {
        title.setText("完善房源信息");
        // Both extras are optional: a missing houseInfo gives a fresh empty record, and a missing
        // state gives -1.
        houseInfo = (EditHouseInfo) getIntent().getSerializableExtra("houseInfo");
        state = getIntent().getIntExtra("state", -1);
        if(houseInfo==null){
            houseInfo = new EditHouseInfo();
        }else {
            txtHouseArea.setText(houseInfo.getHouseSize() + "平方米");
            txtHouseType.setText(houseInfo.getHouseType() + "");
            beds = houseInfo.getBeds();
            // The bed count uses the same summing rule as the bed result branch. Here, though, an
            // empty or null list shows "0张" rather than the prompt.
            int count = 0;
            if (beds != null && beds.size() > 0) {
                for (HouseBed bed : beds) {
                    if (bed.getBedNum() != null) {
                        count += bed.getBedNum();
                    }
                }
            }
            txtBedNum.setText(count + "张");
            txtStayMax.setText(houseInfo.getStayMax() + "人");
            txtHouseTitle.setText(houseInfo.getHousesName() + "");
            txtHouseRentType.setText(houseInfo.getRentType() + "");
            if (StringUtils.isNotEmpty(houseInfo.getHouseDescription())) {
                txtHouseDes.setText(houseInfo.getHouseDescription() + "");
            }
            // Row visibility is set only when a record was passed in. States 0 and 1 hide area,
            // layout and rent type, and the confirm check for those states then asks only for the
            // title and the guest limit.
            if (state == 0 || state == 1) {
                houseArea.setVisibility(View.GONE);
                houseType.setVisibility(View.GONE);
                bedNum.setVisibility(View.VISIBLE);
                rentType.setVisibility(View.GONE);
            } else {
                houseArea.setVisibility(View.VISIBLE);
                houseType.setVisibility(View.VISIBLE);
                bedNum.setVisibility(View.VISIBLE);
                rentType.setVisibility(View.VISIBLE);
            }
        }

        // One pass over i from 0 to 7 builds all four layout lists. Rooms use i 1 to 7, giving
        // seven entries from "一室" to "六室" plus "六+室". Living room, kitchen and bathroom use i 0 to
        // 5, giving six entries each.
        for (int i = 0; i <= 7; i++) {
            String numeral = "";
            switch (i) {
                case 0:
                    numeral = "零";
                    break;
                case 1:
                    numeral = "一";
                    break;
                case 2:
                    numeral = "二";
                    break;
                case 3:
                    numeral = "三";
                    break;
                case 4:
                    numeral = "四";
                    break;
                case 5:
                    numeral = "五";
                    break;
                case 6:
                    numeral = "六";
                    break;
                case 7:
                    numeral = "六+";
                    break;
            }
            // Rooms start at i = 1, so index 0 of roomOptions is "一室" and the list has no zero
            // entry.
            if (i > 0) {
                if (i == 7) {
                    roomOptions.add("六+室");
                } else {
                    roomOptions.add(numeral + "室");
                }
            }
            if (i <= 5) {
                // the last living room, kitchen and bathroom option stands for "four or more"
                if (numeral.equals("五")) {
                    livingRoomOptions.add("四+厅");
                    kitchenOptions.add("四+厨");
                    bathroomOptions.add("四+卫");
                } else {
                    livingRoomOptions.add(numeral + "厅");
                    kitchenOptions.add(numeral + "厨");
                    bathroomOptions.add(numeral + "卫");
                }
            }
        }

        // Guest limits run from 1 to 20. Index k holds k+1 followed by "人", and the stay-max
        // confirm depends on that suffix being one character.
        for (int i = 1; i < 21; i++) {
            stayMaxOptions.add(i + "人");
        }

        rentTypeOptions.add("单间出租");
        rentTypeOptions.add("整套出租");
        rentTypeOptions.add("合租房间");
        // One adapter serves every rent-type dialog; showRentTypeDialog fills it from
        // rentTypeOptions each time the dialog opens.
        rentTypeAdapter = new RentTypeAdapter(this);
    }


    @OnClick({R.id.btn_confirm, R.id.house_area, R.id.house_type, R.id.house_stay_max, R.id.bed_num, R.id.house_title, R.id.rent_type,R.id.house_des})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The reduced form requires only a non-empty name and a guest limit. The full form
                // also requires a non-empty bed list, an area, a non-empty layout and a non-empty
                // rent type.
                if(state==0||state==1){
                    if (StringUtils.isNotEmpty(houseInfo.getHousesName())&&houseInfo.getStayMax()!=null) {
                        intent = new Intent(this, UpLoadHouseInfoActivity.class);
                        intent.putExtra("houseInfo", houseInfo);
                        // The launching screen receives result code 212 with the whole houseInfo
                        // under the "houseInfo" extra.
                        setResult(212, intent);
                        finish();
                    } else {
                        showToast("请完善房源信息!");
                    }
                }else {
                    if (houseInfo.getBeds() != null && houseInfo.getBeds().size() > 0 && houseInfo.getHouseSize() != null && StringUtils.isNotEmpty(houseInfo.getHousesName()) && StringUtils.isNotEmpty(houseInfo.getHouseType()) && StringUtils.isNotEmpty(houseInfo.getRentType()) && houseInfo.getStayMax() != null) {
                        intent = new Intent(this, UpLoadHouseInfoActivity.class);
                        intent.putExtra("houseInfo", houseInfo);
                        setResult(212, intent);
                        finish();
                    } else {
                        showToast("请完善房源信息!");
                    }
                }
                break;
            case R.id.house_area:
                showHouseAreaDialog();
                break;
            case R.id.house_type:
                showHouseTypeDialog();
                break;
            case R.id.house_stay_max:
                showStayMaxDialog();
                break;
            case R.id.bed_num:
                intent = new Intent(this, EditHouseBedActivity.class);
                // The Serializable cast is needed because List is not declared Serializable. The
                // current list, which may be null, goes to the editor, and its answer comes back
                // as request 105.
                intent.putExtra("houseBed", (Serializable) beds);
                startActivityForResult(intent, 105);
                break;
            case R.id.house_title:
                intent = new Intent(this, EditHouseTitleActivity.class);
                // The current title is prefilled in the editor, and its answer comes back as
                // request 104.
                intent.putExtra("houseTitle", houseInfo.getHousesName());
                startActivityForResult(intent, 104);
                break;
            case R.id.house_des:
                intent = new Intent(this, EditHouseDesInfoActivity.class);
                // The current description is prefilled in the same way, and its answer comes back
                // as request 114.
                intent.putExtra("houseDes", houseInfo.getHouseDescription());
                startActivityForResult(intent, 114);
                break;
            case R.id.rent_type:
                showRentTypeDialog();
                break;
        }
    }

    private void showRentTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.house_rent_type_dialog, null);
        builder.setView(layout);
        Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
        ListView listview = (ListView) layout.findViewById(R.id.listView);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shared dialog field at click time; by then it holds the dialog created
                // below.
                dialog.dismiss();
            }
        });
        listview.setAdapter(rentTypeAdapter);
        rentTypeAdapter.clearAndAddAll(rentTypeOptions);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry goes both to the label and to houseInfo, so the full-form
                // confirm check then sees a rent type.
                txtHouseRentType.setText(rentTypeAdapter.getItem(position));
                houseInfo.setRentType(rentTypeAdapter.getItem(position));
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    private void showStayMaxDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.house_stay_max_dialog, null);
        builder.setView(layout);
        Button cancelButton = (Button) layout.findViewById(R.id.cancel);
        Button confirmButton = (Button) layout.findViewById(R.id.confirm);
        final WheelView stayMax = (WheelView) layout.findViewById(R.id.stay_max);
        stayMax.setItems(stayMaxOptions);
        stayMax.setTextSize(14f);
        stayMax.setPadding(5);
        // Index 1 preselects "2人".
        stayMax.setSelectedIndex(1);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String option = stayMaxOptions.get(stayMax.getSelectedIndex());
                txtStayMax.setText(option);
                // Strips the trailing "人" to get the number. For example, "12人" becomes "12" and
                // then the Integer 12.
                String result = option.substring(0, option.length() - 1);
                houseInfo.setStayMax(Integer.valueOf(result));
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    private void showHouseTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.house_type_dialog, null);
        builder.setView(layout);
        Button cancelButton = (Button) layout.findViewById(R.id.cancel);
        Button confirmButton = (Button) layout.findViewById(R.id.confirm);
        // Given the lists set on them below, room, ting, cook and wei pick rooms, living rooms,
        // kitchens and bathrooms.
        final WheelView room = (WheelView) layout.findViewById(R.id.room);
        final WheelView ting = (WheelView) layout.findViewById(R.id.ting);
        final WheelView cook = (WheelView) layout.findViewById(R.id.cook);
        final WheelView wei = (WheelView) layout.findViewById(R.id.wei);
        room.setItems(roomOptions);
        ting.setItems(livingRoomOptions);
        cook.setItems(kitchenOptions);
        wei.setItems(bathroomOptions);
        room.setTextSize(14f);
        room.setPadding(5);
        // Initial picks are index 0 for room ("一室") and index 1 ("一…") for the other three wheels.
        room.setSelectedIndex(0);
        room.setOffset(3);
        ting.setTextSize(14f);
        ting.setPadding(5);
        ting.setSelectedIndex(1);
        ting.setOffset(3);

        cook.setTextSize(14f);
        cook.setPadding(5);
        cook.setSelectedIndex(1);
        cook.setOffset(3);

        wei.setTextSize(14f);
        wei.setPadding(5);
        wei.setSelectedIndex(1);
        wei.setOffset(3);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chosenKitchen = kitchenOptions.get(cook.getSelectedIndex());
                String chosenLivingRoom = livingRoomOptions.get(ting.getSelectedIndex());
                String chosenRoom = roomOptions.get(room.getSelectedIndex());
                String chosenBathroom = bathroomOptions.get(wei.getSelectedIndex());
                // Any part equal to a zero option is left out of the joined text. For example, 二室,
                // 一厅, 零厨 and 一卫 give "二室一厅一卫".
                StringBuilder sb = new StringBuilder();
                if (!chosenRoom.equals("零室")) {
                    sb.append(chosenRoom);
                }
                if (!chosenLivingRoom.equals("零厅")) {
                    sb.append(chosenLivingRoom);
                }
                if (!chosenKitchen.equals("零厨")) {
                    sb.append(chosenKitchen);
                }
                if (!chosenBathroom.equals("零卫")) {
                    sb.append(chosenBathroom);
                }
                // The label shows the same joined text that houseInfo stores as its layout.
                txtHouseType.setText(sb);
                houseInfo.setHouseType(sb.toString());
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    private void showHouseAreaDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.house_area_dialog, null);
        builder.setView(layout);
        Button cancelButton = (Button) layout.findViewById(R.id.cancel);
        Button confirmButton = (Button) layout.findViewById(R.id.confirm);
        final EditText houseAreaEdit = (EditText) layout.findViewById(R.id.house_area);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All spaces are removed before the empty check. Input of only spaces therefore
                // counts as empty, and "8 5" is read as 85.
                String area = houseAreaEdit.getText().toString().replace(" ", "");
                if (StringUtils.isEmpty(area)) {
                    // On empty input the dialog stays open so the user can try again.
                    showToast("房屋面积不能为空!");
                } else {
                    txtHouseArea.setText(area + "平方米");
                    // The area is stored as an Integer in houseInfo, while the label adds the
                    // "平方米" unit only for display.
                    houseInfo.setHouseSize(Integer.valueOf(area));
                    dialog.dismiss();
                }
            }
        });
        dialog = builder.create();
        dialog.show();
    }
}

/*
 * Lists the owner's houses in a paged, pull-to-refresh list and handles actions on a house that
 * arrive as House events on the EventBus. Each action sends a JSON request through HousePresenter,
 * whose results come back through the HouseManageView callbacks. showHouses and showMoreHouses
 * fill the list. showRentRecords builds the static recordMap and opens either a rent calendar
 * popup or the price dialog, and showStatusResult and showCalendarResult report saves. Saving new
 * prices leads to an update dialog that posts calendar entries back onto the bus, where
 * updateRentRecordInfo submits them. The presenter and the bus subscription are attached on resume
 * or show and detached on pause or hide.
 */
package com.calrarel.guest.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.calrarel.guest.R;
import com.calrarel.guest.activity.UpLoadHouseInfoActivity;
import com.calrarel.guest.adapter.HouseInfoAdapter;
import com.calrarel.guest.bean.House;
import com.calrarel.guest.bean.RecordInfo;
import com.calrarel.guest.bean.RentCalendar;
import com.calrarel.guest.bean.RentRecord;
import com.calrarel.guest.bean.UploadHouseInfo;
import com.calrarel.guest.presenter.HousePresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.EventBusUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.RentCalendarPopup;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.HouseManageView;
import com.calrarel.guest.widget.CustomToast;
import com.calrarel.guest.widget.EmptyRecyclerView;
import com.calrarel.guest.widget.LoadingDialog;
import com.calrarel.guest.widget.datepicker.DayAndPrice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseInfoFragment extends Fragment implements HouseManageView {
    @InjectView(R.id.toolBar)
    Toolbar toolBar;
    @InjectView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    private HousePresenter presenter;
    private HouseInfoAdapter houseAdapter;
    private RentCalendarPopup calendarHelper;
    @InjectView(R.id.id_empty_view)
    View emptyView;
    /**
     * Next page to request: pull-to-refresh resets it to 1, the first page sets it to 2, and only
     * a non-empty further page advances it.
     */
    private int pageNo = 1;
    @InjectView(R.id.add_house)
    TextView addHouse;
    /**
     * Set by the house event before rent records load; showRentRecords opens the calendar popup
     * when true and the price dialog when false.
     */
    private boolean pricingMode;
    /**
     * Last price texts taken by the save button, with spaces removed; both were parsed once before
     * the save request went out, so publishCalendars can convert them again.
     */
    private String festivalPriceText;
    private String housePriceText;
    /**
     * House from the latest event; the price dialog, rent-record and upload-result paths all read
     * it, so an event must have arrived first.
     */
    private House house;
    private boolean priceChanged;
    private Dialog priceDialog;
    private Dialog updateDialog;
    /**
     * Rent records of the current house, keyed by unpadded "year-month-day" text. It is static, so
     * every instance shares one map and the map outlives the fragment; each showRentRecords call
     * clears it.
     */
    public static ArrayMap<String, RecordInfo> recordMap = new ArrayMap<>();

    /**
     * Turns every entry of recordMap into a RentCalendar priced from housePriceText, or from
     * festivalPriceText on the days the weekday check picks, and posts the list on the bus. The
     * parameters shadow the fields of the same names. Entries follow the map's internal order, not
     * date order.
     */
    private void publishCalendars(String festivalPriceText, String housePriceText) {
        List<RentCalendar> rentCalendars = new ArrayList<>();
        for (int i = 0; i < recordMap.size(); i++) {
            RecordInfo recordInfo = recordMap.valueAt(i);
            RentCalendar calendar = new RentCalendar();
            calendar.setIsenable(recordInfo.getIsenable());
            calendar.setRentPrice(Double.valueOf(housePriceText));
            calendar.setHousesId(recordInfo.getHousesId());
            calendar.setPreCheckIn(recordInfo.getPreCheckIn());
            calendar.setRentRecordId(recordInfo.getRentRecordId());
            String dayOfWeek = DateUtils.getWeekdayName(recordInfo.getPreCheckIn());
            // Days "5" and "6" use the festival price
            if (dayOfWeek.equals("5") || dayOfWeek.equals("6")) {
                calendar.setRentPrice(Double.valueOf(festivalPriceText));
            }
            rentCalendars.add(calendar);
        }
        // While this fragment is registered, the list reaches updateRentRecordInfo, which sends it
        // to the server; an empty map gives an empty list, which that method reports as no change.
        EventBus.getDefault().post(rentCalendars);

    }

    /**
     * Needs the injected views, so it runs after ButterKnife.inject. The presenter is built here,
     * before the first refresh or any listener can call it.
     */
    private void initViews() {
        loadingDialog = new LoadingDialog(getActivity());
        presenter = new HousePresenter(this);
        houseAdapter = new HouseInfoAdapter(getActivity());
        setupLayoutManager(recyclerView);
        recyclerView.setAdapter(houseAdapter);
        recyclerView.setEmptyView(emptyView);
        setupRefreshLayout(recyclerView);
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull restarts from the first page; showHouses then moves pageNo to 2.
                pageNo = 1;
                presenter.loadHouses(buildHouseListParams());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the current pageNo. showMoreHouses advances it only on a
                // non-empty page, so after an empty reply the next attempt requests the same page.
                presenter.loadOtherHouses(buildHouseListParams());
            }
        });
    }

    /**
     * Needs house set by a house event. Both fields are prefilled from it, and the festival field
     * stays blank when that price is null.
     */
    private void showPriceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.rent_price_layout, null, false);
        final TextInputEditText festivalPrice = (TextInputEditText) view.findViewById(R.id.edit_price1);
        final TextInputEditText housePrice = (TextInputEditText) view.findViewById(R.id.edit_price);
        housePrice.setText("" + house.getHousePrice());
        if (house.getFestivalsPrice() != null) {
            festivalPrice.setText("" + house.getFestivalsPrice());
        }

        Button btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped, so "1 200" parses as 1200.
                festivalPriceText = festivalPrice.getText().toString().replace(" ", "");
                housePriceText = housePrice.getText().toString().replace(" ", "");
                if (StringUtils.isEmpty(festivalPriceText) || StringUtils.isEmpty(housePriceText)) {
                    showError("输入价格不能为空!");
                } else {
                    try {
                        // Both texts are parsed before the request is sent, so if either fails the
                        // NumberFormatException branch runs and nothing is submitted.
                        if (!house.getHousePrice().equals(Double.valueOf(housePriceText))) {
                            priceChanged = true;
                        }
                        JSONObject param = new JSONObject();
                        try {
                            param.put("housesId", house.getHousesId());
                            // The current rent state is sent again unchanged; only the prices
                            // differ from the stored house.
                            param.put("rentState", house.getRentState());
                            param.put("housePrice", Double.valueOf(housePriceText));
                            param.put("festivalsPrice", Double.valueOf(festivalPriceText));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The result returns through showStatusResult, which closes this dialog
                        // and opens the update dialog.
                        presenter.submitHouseStatus(param.toString());
                    } catch (NumberFormatException e) {
                        // A malformed number, such as a lone ".", is not sent.
                        showError("请输入正确的价格");
                    }
                }
            }
        });
        builder.setView(view);
        priceDialog = builder.show();
    }

    /**
     * Not cancelable, so the dialog closes only through its button; pressing it posts calendar
     * entries built from the new prices for every record in recordMap.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("修改房源价格信息成功!请更新出租日历信息!!");
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publishCalendars(festivalPriceText, housePriceText);
            }
        });
        updateDialog = builder.show();
    }

    /**
     * Builds the paged list request from the owner id held by AppDataHolder, the current pageNo
     * and a fixed page size of 10; pageNo is read at call time, so callers set it first.
     */
    public String buildHouseListParams() {
        JSONObject param = new JSONObject();
        try {
            param.put("houseOwnerId", AppDataHolder.getInstance().getOwnerInfo().getHouseOwnerId());
            param.put("pageNo", pageNo);
            param.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param.toString();
    }

    protected void setupRefreshLayout(RecyclerView recyclerView) {
        com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout headerView = new com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableOverScroll(false);
        // The header rests at 80 and can be pulled to at most 140; over-scroll is off.
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setMaxHeadHeight(140);
        refreshLayout.setTargetView(recyclerView);
    }

    protected void setupLayoutManager(EmptyRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showUploadResult(UploadHouseInfo uploadHouseInfo) {
        // A non-null result opens the upload screen in edit mode with the house's current rent
        // state; null counts as failure.
        if (uploadHouseInfo != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("houseInfo", uploadHouseInfo);
            mBundle.putBoolean("isEdit", true);
            mBundle.putInt("state", house.getRentState());
            ActivityNavigator.startActivityWithExtras(getActivity(), UpLoadHouseInfoActivity.class,
                    mBundle);
        } else {
            showError("获取房源信息失败!");
        }

    }

    @Override
    public void showCalendarResult(Integer code) {
        // 100 is the only value treated as success. code is unboxed, so it must not be null.
        if (code == 100) {
            Toast.makeText(getActivity(), "更新出租日历成功!", Toast.LENGTH_SHORT).show();
            if (calendarHelper != null) {
                calendarHelper.dismiss();
            }
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
        } else {
            Toast.makeText(getActivity(), "更新失败!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {
        // Connection failures from the network layer are replaced by a short message; error must
        // not be null.
        if (error.contains("Failed to connect to")) {
            error = "网络链接出错!";
        }
        CustomToast.showToast(getActivity().getApplicationContext(), error, Toast.LENGTH_SHORT);
        // Also ends any running refresh, so a failed load does not leave the header spinning.
        refreshLayout.finishRefreshing();
    }

    @Override
    public void showHouses(List<House> houses) {
        // The first page replaces the whole list.
        houseAdapter.setDataList(houses);
        refreshLayout.finishRefreshing();
        pageNo = 2;
    }


    @Override
    public void showStatusResult(Integer code) {
        if (code == 100) {
            Toast.makeText(getActivity(), "设置成功!", Toast.LENGTH_SHORT).show();
            // Only a price dialog that is still open leads on to the update dialog, so a
            // rent-state toggle made without it skips that step.
            if (priceDialog != null && priceDialog.isShowing()) {
                priceDialog.dismiss();
                showUpdateDialog();
            }
            // The list reloads so the saved state and prices appear.
            refreshLayout.startRefresh();
        } else {
            Toast.makeText(getActivity(), "设置失败!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMoreHouses(List<House> houses) {
        // The page is appended, and the load-more footer closes even when the page is empty or
        // null.
        houseAdapter.addItems(houses);
        refreshLayout.finishLoadmore();
        if (houses != null && houses.size() > 0) {
            pageNo++;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showRentRecords(List<RentRecord> rentRecords) {
        // Needs house set, since every record and every filled day takes its house id and prices
        // from it.
        recordMap.clear();
        if (rentRecords != null) {
            for (RentRecord record : rentRecords) {
                RecordInfo info = new RecordInfo();
                info.setHousesId(house.getHousesId());
                info.setIsenable(record.getIsenable());
                info.setPreCheckIn(record.getPreCheckIn());
                info.setRentPrice(record.getRentPrice());
                info.setRentRecordId(record.getRentRecordId());
                info.setOrderInfoId(record.getOrderInfoId());
                // Records whose date cannot be formatted are left out of the map.
                String date = DateUtils.formatDateOrEmpty(record.getPreCheckIn());
                if (StringUtils.isNotEmpty(date)) {
                    String[] mDates = date.split("-");
                    // Integer.valueOf drops leading zeros, so a month text of "03" gives 3 and the
                    // key holds "3"; the filling loop below builds keys the same way, so the two
                    // match.
                    info.setYear(Integer.valueOf(mDates[0]));
                    info.setMonth(Integer.valueOf(mDates[1]));
                    info.setDay(Integer.valueOf(mDates[2]));
                    String key = info.getYear() + "-" + info.getMonth() + "-" + info.getDay();
                    recordMap.put(key, info);
                }
            }
        }
        // Fill the next 100 days that have no record yet with default prices
        for (int i = 0; i < 100; i++) {
            // Day i counts from today, so the loop covers today and the 99 days after it; a fresh
            // Calendar on each pass keeps the offsets from adding up.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, i);
            String date = DateUtils.formatDateOrEmpty(String.valueOf(calendar.getTimeInMillis()));
            if (StringUtils.isNotEmpty(date)) {
                String[] mDates = date.split("-");
                Integer year = Integer.valueOf(mDates[0]);
                Integer month = Integer.valueOf(mDates[1]);
                Integer day = Integer.valueOf(mDates[2]);
                RecordInfo recordInfo = recordMap.get(year + "-" + month + "-" + day);
                // Days that already have a record keep it; only missing days get a default.
                if (recordInfo == null) {
                    RecordInfo info = new RecordInfo();
                    info.setDay(day);
                    info.setMonth(month);
                    info.setYear(year);
                    // Default days are disabled, have record id 0 and are marked for update; they
                    // take the house price unless the day qualifies for a non-null festival price.
                    info.setIsenable(0);
                    info.setPreCheckIn(String.valueOf(calendar.getTimeInMillis()));
                    info.setRentPrice(house.getHousePrice());
                    String dayOfWeek = DateUtils.getWeekdayName(info.getPreCheckIn());
                    if ((dayOfWeek.equals("5") || dayOfWeek.equals("6")) && house.getFestivalsPrice() != null) {
                        info.setRentPrice(house.getFestivalsPrice());
                    }
                    info.setHousesId(house.getHousesId());
                    info.setUpdate(true);
                    info.setRentRecordId(0l);
                    recordMap.put(year + "-" + month + "-" + day, info);
                }
            }
        }
        if (pricingMode) {
            List<DayAndPrice> rentInfoList = new ArrayList<>();
            for (int i = 0; i < recordMap.size(); i++) {
                RecordInfo info = recordMap.valueAt(i);
                DayAndPrice rentInfo = new DayAndPrice();
                rentInfo.setPrice("" + info.getRentPrice());
                rentInfo.setDay(info.getDay());
                rentInfo.setYear(info.getYear());
                rentInfo.setMonth(info.getMonth());
                // isRent is 2 for a day tied to an order (non-null, non-zero order id); otherwise
                // it is 0 when disabled and 1 when enabled. For example, orderInfoId 0 with
                // isenable 1 gives 1.
                if (info.getOrderInfoId() == null || info.getOrderInfoId() == 0) {
                    if (info.getIsenable() == 0) {
                        rentInfo.setIsRent(0);
                    } else {
                        rentInfo.setIsRent(1);
                    }
                } else {
                    rentInfo.setIsRent(2);
                }
                rentInfoList.add(rentInfo);
            }
            // The popup anchors to the toolbar; calendarHelper is kept so later save results can
            // dismiss it.
            calendarHelper = new RentCalendarPopup(getActivity(), toolBar, rentInfoList);
            calendarHelper.show();
        } else {
            showPriceDialog();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_house_info, container, false);
        // Views must be injected before initViews reads them.
        ButterKnife.inject(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the destroyed views are not held.
        ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding in a fragment transaction does not call onPause or onResume, so the
        // bus and presenter are detached and attached here as well.
        if (hidden) {
            EventBusUtils.unregister(this);
            presenter.clearView();
        } else {
            EventBusUtils.register(this);
            presenter.attachView(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUtils.unregister(this);
        presenter.clearView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus and presenter are attached before the refresh starts, so the first list and any
        // house events reach this fragment; the refresh starts again on every resume.
        EventBusUtils.register(this);
        presenter.attachView(this);
        refreshLayout.startRefresh();
    }

    @OnClick(R.id.add_house)
    public void onViewClicked() {
        ActivityNavigator.startActivityDirect(getActivity(), UpLoadHouseInfoActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRentHouseInfo(House rentInfo) {
        this.house = rentInfo;
        // optState picks the action: 0 toggles renting, 1 opens the rent calendar, 2 opens the
        // price dialog, 3 starts editing; other values do nothing.
        int state = rentInfo.getOptState();
        switch (state) {
            case 0:
                JSONObject param = new JSONObject();
                try {
                    param.put("housesId", rentInfo.getHousesId());
                    // A rent state of 0 becomes 1 and any other value becomes 0, so a state of 2
                    // is also sent as 0.
                    param.put("rentState", rentInfo.getRentState() == 0 ? 1 : 0);
                    param.put("housePrice", rentInfo.getHousePrice());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.submitHouseStatus(param.toString());
                break;
            case 1:
                JSONObject param1 = new JSONObject();
                try {
                    param1.put("housesId", rentInfo.getHousesId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // pricingMode is set before the records load because showRentRecords reads it to
                // choose between the calendar and the price dialog.
                pricingMode = true;
                presenter.loadRentRecords(param1.toString());
                break;
            case 2:
                JSONObject param2 = new JSONObject();
                try {
                    param2.put("housesId", rentInfo.getHousesId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pricingMode = false;
                presenter.loadRentRecords(param2.toString());
                break;
            case 3:
                // A rent state of 2 blocks editing and shows an error instead of requesting the
                // upload info.
                if (rentInfo.getRentState() != 2) {
                    JSONObject param3 = new JSONObject();
                    try {
                        param3.put("housesId", rentInfo.getHousesId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    presenter.loadUploadInfo(param3.toString());
                    break;
                } else {
                    showError("该房源处于审核状态," + "不能进行修改操作!");
                }
        }
    }

    /**
     * Any List posted on the bus reaches this method, since generic types are erased at runtime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRentRecordInfo(List<RentCalendar> records) {
        if (records != null && records.size() > 0) {
            // The list passes through Gson and then org.json so it can sit as an array under
            // rentRecordList; the result returns through showCalendarResult.
            String rentList = GsonUtils.toJson(records);
            try {
                JSONArray rentRecordArray = new JSONArray(rentList);
                JSONObject param = new JSONObject();
                param.put("rentRecordList", rentRecordArray);
                presenter.submitRentRecords(param.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Null or empty means nothing to save, so the popup closes without a request.
            showError("您未做更改操作!");
            if (calendarHelper != null) {
                calendarHelper.dismiss();
            }
        }
    }
}

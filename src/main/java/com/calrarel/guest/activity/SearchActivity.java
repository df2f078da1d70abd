/*
 * Shows a paged, filterable list of houses and rebuilds a shared QueryHouse before every refresh.
 * The filters come from the launch extras, the keyword box, the area picker, the date, sort and
 * condition popups, and the device location. Each filter change writes into queryHouse and calls
 * refreshLayout.startRefresh(). That refresh resets paging and asks HouseQueryPresenter for page
 * 1; the presenter answers through showHouses, showMoreHouses or showError. Location fixes arrive
 * in onLocationChanged and update latitude and longitude, which later sort and keyword choices
 * copy into the query.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.henry.calendarview.SimpleMonthAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.calrarel.guest.R;
import com.calrarel.guest.adapter.RecommendAdapter;
import com.calrarel.guest.api.HouseDetailDataSource;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.bean.TypeBean;
import com.calrarel.guest.presenter.HouseQueryPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.service.HouseDetailApi;
import com.calrarel.guest.utils.EventBusUtils;
import com.calrarel.guest.view.HouseListView;
import com.calrarel.guest.utils.CalendarPopup;
import com.calrarel.guest.utils.ColorUtils;
import com.calrarel.guest.utils.ConditionPopup;
import com.calrarel.guest.utils.SortPopup;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.widget.EmptyRecyclerView;
import com.calrarel.guest.widget.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity implements AMapLocationListener, HouseListView{
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.order1)
    TextView order1;
    @InjectView(R.id.order2)
    TextView order2;
    @InjectView(R.id.order3)
    TextView order3;
    /**
     * pageNo is the next page to request on load-more. It is set to 2 after a fresh first page and
     * advanced only when a further page returns results.
     */
    private RecommendAdapter adapter;
    private Integer pageNo = 1;

    @InjectView(R.id.recyclerView)
    EmptyRecyclerView houseList;
    @InjectView(R.id.activity_search)
    LinearLayout activitySearch;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @InjectView(R.id.area)
    TextView area;
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;
    @InjectView(R.id.empty_msg)
    TextView emptyMsg;
    @InjectView(R.id.id_empty_view)
    View emptyView;

    /**
     * category is read from the "category" extra. A launch Bundle that lacks the key still yields
     * 0 from getInt, which selects the newest-online mode rather than -1.
     */
    private int category = -1;//0为最新上线，1为特色民宿，-1无

    /**
     * These hold the launch coordinates until a successful location fix replaces them. Sort rule 3
     * and an emptied keyword box copy them back into queryHouse.
     */
    private double latitude;//经纬度
    private double longitude;

    private String areaInfo;

    private LoadingDialog loadingDialog;


    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;

    private QueryHouse queryHouse;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.order_footer)
    LinearLayout orderFooter;
    @InjectView(R.id.btn_search)
    ImageButton btnSearch;
    @InjectView(R.id.line1)
    View line1;
    @InjectView(R.id.search)
    EditText search;

    /**
     * The static lists are filled by initTypes and emptied in onDestroy, so the next creation does
     * not append a second copy. onConfirm reads their is_choice flags to build the condition
     * filter.
     */
    public static List<TypeBean> rentTypes = new ArrayList<>();
    public static List<TypeBean> houseTypes = new ArrayList<>();
    public static List<TypeBean> facilities = new ArrayList<>();
    /**
     * distanceSort is true only after sort rule 3 is picked. While it is set, showHouses and
     * showMoreHouses keep the server order instead of shuffling.
     */
    private boolean distanceSort;

    private void initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置高精度模式
        locationOption = new AMapLocationClientOption();
        // The client reports to onLocationChanged through this activity's listener, requesting a
        // fix every 10000 ms until stopLocation or releaseLocation.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
    }
    //初始化View
    private void initViews(){
        // Requires queryHouse from onCreate and locationClient from initLocation, because the
        // refresh listener set below starts location and sends queryHouse.
        queryHouse.setPageNo(pageNo);
        if(category==-1){
            queryHouse.setIs_hot(-1);
        }
        queryHouse.setPageSize(10);
        // renterId is sent only for a logged-in user with a positive id; otherwise the query
        // leaves it unset.
        if (userInfo != null && userInfo.getRenterId() > 0) {
            queryHouse.setRenterId(userInfo.getRenterId());
        }
        loadingDialog=new LoadingDialog(this);


        // Shows the area passed in at launch, or a placeholder when areaInfo is null or empty.
        area.setText(StringUtils.isNotEmpty(areaInfo) ? areaInfo : "区域位置");
        order1.setText("入住时间");
        order2.setText("默认排序");
        order3.setText("更多条件");
        order3.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
        initRecyclerView(houseList);
        emptyMsg.setText("没有符合条件的房间\n建议更改条件后重新筛选!");
        adapter = new RecommendAdapter(this);
        houseList.setAdapter(adapter);
        houseList.setEmptyView(emptyView);
        setupRefreshLayout(houseList,refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.startRefresh();

        // onRefresh restarts from page 1. onLoadMore asks for pageNo, which showHouses and
        // showMoreHouses advance.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo =1;
                queryHouse.setPageNo(pageNo);
                startLocation();
                ((HouseQueryPresenter) presenter).queryHouses(queryHouse);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                queryHouse.setPageNo(pageNo);
                ((HouseQueryPresenter) presenter).loadMoreHouses(queryHouse);
            }
        });
        // Opens the area picker with request code 102; only result code 202 for that request is
        // handled in onActivityResult.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(SearchActivity.this,AreaChoiceActivity.class);
                intent.putExtra("isHouse",false);
                startActivityForResult(intent, 102);
            }
        });
        // Runs on every initViews call, appending three rent types, four house types and eight
        // facilities to the shared lists.
        initTypes();
    }
    //开始定位
    private void startLocation(){
        //启动定位
        locationClient.startLocation();
    }
    //停止定位
    private void stopLocation(){
        // 停止定位
        locationClient.stopLocation();
    }
    //销毁定位
    private void releaseLocation(){
        //销毁定位客户端
        if(null != locationClient){
            // Stopping before onDestroy ends updates, and nulling the field keeps the released
            // client from being used again.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationClient = null;
        }
    }
    private void initTypes(){
        TypeBean typeBean=new TypeBean();
        typeBean.setType("整套出租");
        TypeBean typeBean1=new TypeBean();
        typeBean1.setType("单间出租");
        TypeBean typeBean2=new TypeBean();
        typeBean2.setType("合租房间");
        rentTypes.add(typeBean);
        rentTypes.add(typeBean1);
        rentTypes.add(typeBean2);

        TypeBean typeBean3=new TypeBean();
        typeBean3.setType("一室");
        TypeBean typeBean4=new TypeBean();
        typeBean4.setType("二室");
        TypeBean typeBean5=new TypeBean();
        typeBean5.setType("三室");
        TypeBean typeBean6=new TypeBean();
        typeBean6.setType("其他");
        houseTypes.add(typeBean3);
        houseTypes.add(typeBean4);
        houseTypes.add(typeBean5);
        houseTypes.add(typeBean6);


        TypeBean habit1=new TypeBean();
        habit1.setType("独立卫浴");
        TypeBean habit2=new TypeBean();
        habit2.setType("热水淋浴");
        TypeBean habit3=new TypeBean();
        habit3.setType("空调开放");
        TypeBean habit4=new TypeBean();
        habit4.setType("厨房配套");
        TypeBean habit5=new TypeBean();
        habit5.setType("无线wifi");
        TypeBean habit6=new TypeBean();
        habit6.setType("数字电视");
        TypeBean habit7=new TypeBean();
        habit7.setType("停车场所");
        TypeBean habit8=new TypeBean();
        habit8.setType("洗衣机");

        facilities.add(habit1);
        facilities.add(habit2);
        facilities.add(habit3);
        facilities.add(habit4);
        facilities.add(habit5);
        facilities.add(habit6);
        facilities.add(habit7);
        facilities.add(habit8);
    }
    @Override
    protected WeakViewPresenter createPresenter() {
        return newHousePresenter();
    }

    @Override
    public void showError(String msg) {
        // A null message is ignored entirely, so refreshLayout.finishRefreshing() is not called either.
        if(msg!=null){
            showToast(msg);
            refreshLayout.finishRefreshing();
        }
    }

    @Override
    public void showHouses(List<HouseInfo> houses) {
        // Shuffles only when category is not 0, the sort is null, 0 or 3, and distance sort is
        // off; the null check runs first so the Integer comparisons never unbox null. Example:
        // launched with category 1, onCreate sets sort 3 and distanceSort is false, so results are
        // shuffled.
        if(category!=0&&(queryHouse.getOrderByClause()==null||queryHouse.getOrderByClause()==0||queryHouse.getOrderByClause()==3)&&!distanceSort){
            Collections.shuffle(houses);
        }
        adapter.setDataList(houses);
        refreshLayout.finishRefreshing();
        // The first page has just been shown, so the next load-more asks for page 2.
        pageNo=2;
    }

    protected HouseQueryPresenter newHousePresenter() {
        return new HouseQueryPresenter();
    }

    @Override
    public void showMoreHouses(List<HouseInfo> houses) {
        if(category!=0&&(queryHouse.getOrderByClause()==null||queryHouse.getOrderByClause()==0||queryHouse.getOrderByClause()==3)&&!distanceSort){
            Collections.shuffle(houses);
        }
        adapter.addItems(houses);
        refreshLayout.finishLoadmore();

        // An empty or null page leaves pageNo unchanged, so the next load-more asks for that same
        // page again.
        if(houses!=null&&houses.size()>0)
            pageNo++;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked area may end with the four-character "all areas" suffix, which is cut off
        // before use. The area then becomes the only location filter, because sort, coordinates
        // and keywords are cleared.
        if (requestCode == 102 && resultCode == 202) {
            String area=data.getStringExtra("area");
            if(area.endsWith("所有区域"))
                area=area.substring(0,area.length()-4);
            this.area.setText(area);
            queryHouse.setArea(area);
            queryHouse.setOrderByClause(null);
            queryHouse.setLat(null);
            queryHouse.setLng(null);
            queryHouse.setKeywords(null);
            refreshLayout.startRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Injection must run before setSupportActionBar and every other use of a bound view.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // queryHouse must exist before the bundle handling below and before initViews writes
        // paging into it.
        queryHouse = new QueryHouse();
        title.setText("筛选房源");
        category = -1;
        Bundle bundle= getIntent().getExtras();
        if(bundle!=null){
            category= bundle.getInt("category");
            // getDouble returns 0.0 when the key is absent, so a missing extra leaves latitude and
            // longitude at 0.
            Double lat=bundle.getDouble("lat");
            Double lng=bundle.getDouble("lng");
            latitude=lat;
            longitude=lng;
            // Every category except 0 starts sorted with rule 3 and the launch coordinates;
            // category 0 sends no location.
            if(category!=0){
                queryHouse.setLat(lat);
                queryHouse.setOrderByClause(3);
                queryHouse.setLng(lng);
            }
            if(category==-1){
                areaInfo=bundle.getString("areaInfo");
                if(StringUtils.isNotEmpty(areaInfo)){
                    area.setText(areaInfo);
                    queryHouse.setArea(areaInfo);
                    queryHouse.setKeywords(null);
                    area.setText(areaInfo);
                }
            }else{
                // A recommendation category hides the keyword box and the condition tab, and sends
                // the category as the recommend type.
                search.setVisibility(View.GONE);
                order3.setVisibility(View.GONE);
                switch (category){
                    case 0:
                        title.setText("最新上线");
                        break;
                    case 1:
                        title.setText("特色民宿");
                        break;
                    case 2:
                        title.setText("家庭出游");
                        break;
                    case 3:
                        title.setText("精品公寓");
                        break;
                    case 4:
                        title.setText("特惠入住");
                        break;
                    default:
                        break;
                }
                queryHouse.setRcommendType(category);
            }
        }


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A keyword replaces area and location filters entirely. Clearing the box restores
                // the launch area, the latest coordinates and a 20000 distance. Each change, even
                // a single character, starts a new refresh.
                if(StringUtils.isNotEmpty(s.toString())){
                    queryHouse.setKeywords(s.toString());
                    queryHouse.setArea(null);
                    area.setText("区域位置");
                    queryHouse.setLat(null);
                    queryHouse.setLng(null);
                    queryHouse.setDistance(null);
                }else{
                    queryHouse.setKeywords(null);
                    area.setText(areaInfo);
                    queryHouse.setArea(areaInfo);
                    queryHouse.setLat(latitude);
                    queryHouse.setLng(longitude);
                    queryHouse.setDistance(20000);
                }
                refreshLayout.startRefresh();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // initLocation must precede initViews, because the refresh listener set there calls
        // startLocation on locationClient.
        initLocation();
        initViews();
        EventBusUtils.register(this);
    }

    /** The heart on a result (RecommendAdapter posts its house): favourite or unfavourite it as the details do. */
    @Subscribe
    public void onFocusClicked(final HouseInfo house) {
        // concertStatus is the opposite of the current flag: isFocus 0 sends 1 and anything else
        // sends 0. The local flag flips only when the server answers code 100; example: isFocus 0
        // sends 1 and on code 100 becomes 1, after which the list is redrawn.
        new HouseDetailDataSource().focusHouse("{\"housesId\":" + house.getHousesId() + ",\"renterId\":" + userInfo.getRenterId()
                + ",\"concertStatus\":" + (house.getIsFocus() == 0 ? 1 : 0) + "}", new HouseDetailApi.CountCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFocusCode(Integer code) {
                if (code == 100) {
                    house.setIsFocus(house.getIsFocus() == 0 ? 1 : 0);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseLocation();
        // Unregistering here stops onFocusClicked from reaching this destroyed activity, and
        // clearing the static lists lets the next creation rebuild them from empty.
        EventBusUtils.unregister(this);
        rentTypes.clear();
        houseTypes.clear();
        facilities.clear();
    }
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a usable fix. The new coordinates go to the adapter at once and reach
        // the query only at the next sort or keyword change. Failures are logged and leave the
        // previous coordinates in place.
        if(aMapLocation!=null&&aMapLocation.getErrorCode() == 0){
            double aMapLng=aMapLocation.getLongitude();
            double aMapLat=aMapLocation.getLatitude();
            longitude=aMapLng;
            latitude=aMapLat;
            adapter.setLat(aMapLat);
            adapter.setLng(aMapLng);
            adapter.notifyDataSetChanged();
        }else if(aMapLocation!=null){
            //显示错误信息
            Log.e("AmapErr","定位失败"+"," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Updates stay off after pause until the next pull-to-refresh calls startLocation again.
        stopLocation();//停止定位
    }

    @OnClick({R.id.order1, R.id.order2, R.id.order3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order1:
                // Each tab case highlights its own tab and resets the other two and the area label
                // to the main font color.
                order1.setTextColor(ColorUtils.getColor(this, R.color.colorPrimaryDark));
                order2.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                order3.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                area.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                new CalendarPopup(this, order1, new CalendarPopup.DateSelectListener() {
                    @Override
                    public void onDatesSelected(List<SimpleMonthAdapter.CalendarDay> dateList) {
                        // The first and last selected days become check-in and check-out, in epoch
                        // milliseconds; a single selected day gives the same value for both.
                        queryHouse.setPreCheckIn(dateList.get(0).getDate().getTime());
                        queryHouse.setPreCheckOut(dateList.get(dateList.size() - 1).getDate().getTime());
                        refreshLayout.startRefresh();
                    }
                }).show();
                break;
            case R.id.order2:
                order1.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                order2.setTextColor(ColorUtils.getColor(this, R.color.colorPrimaryDark));
                order3.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                area.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                new SortPopup(this, order2, new SortPopup.SortSelectListener() {
                    @Override
                    public void onSortSelected(int rule, String text) {
                        queryHouse.setOrderByClause(rule);
                        // An empty label from the popup falls back to a generic sorting caption.
                        order2.setText(!StringUtils.isNotEmpty(text)?"房源排序":text);
                        if(rule==3){
                            distanceSort=true;
                            //根据距离由近而远排序
                            queryHouse.setLat(latitude);
                            queryHouse.setLng(longitude);
                            queryHouse.setDistance(20000);
                        }else{
                            // Rule 0 keeps a 20000 distance around the current coordinates except
                            // in category 0, which never sends a location. Every other rule apart
                            // from 3 drops the location filter.
                            if(rule==0){
                                if(category==0){
                                    queryHouse.setLat(null);
                                    queryHouse.setLng(null);
                                    queryHouse.setDistance(null);
                                }else{
                                    queryHouse.setLat(latitude);
                                    queryHouse.setLng(longitude);
                                    queryHouse.setDistance(20000);
                                }
                            }else{
                                queryHouse.setLat(null);
                                queryHouse.setLng(null);
                                queryHouse.setDistance(null);
                            }
                            distanceSort=false;
                        }
                        refreshLayout.startRefresh();
                    }
                }).show();
                break;
            case R.id.order3:
                order1.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                order2.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                order3.setTextColor(ColorUtils.getColor(this, R.color.colorPrimaryDark));
                area.setTextColor(ColorUtils.getColor(this, R.color.color_main_font));
                new ConditionPopup(this, order3,new ConditionPopup.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // For rent type and house type, the last chosen entry in list order wins.
                        String rentType=null;
                        for (TypeBean typeBean : rentTypes) {
                            if(typeBean.is_choice()){
                                rentType=typeBean.getType();
                            }
                        }
                        String houseType=null;
                        for (TypeBean typeBean : houseTypes) {
                            if(typeBean.is_choice()){
                                houseType=typeBean.getType();
                            }
                        }
                        StringBuilder sb=new StringBuilder();

                        for(int i=0;i<facilities.size();i++){
                            TypeBean typeBean=facilities.get(i);
                            if(typeBean.is_choice()){
                                // Chosen facilities are joined with a trailing percent sign, and
                                // the last one is cut off below. Example: two chosen entries give
                                // "A%B%", which becomes "A%B"; with none chosen the filter is
                                // cleared.
                                sb.append(typeBean.getType()).append("%");
                            }
                        }
                        queryHouse.setRentType(rentType);
                        queryHouse.setHouseType(houseType);

                        if(sb.length()>0){
                            queryHouse.setImplement(sb.toString().substring(0, sb.length() - 1));
                        }else{
                            queryHouse.setImplement(null);
                        }
                        refreshLayout.startRefresh();
                    }
                }).show();
                break;
        }
    }
}

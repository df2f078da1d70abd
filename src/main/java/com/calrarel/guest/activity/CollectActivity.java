/*
 * Shows the renter's collected houses in a pull-to-refresh list and passes the device position to
 * the list adapter. onCreate binds views, configures a single-shot location client and builds the
 * page query. onResume and pull-to-refresh reset the query to page 1, start a location fix and ask
 * the presenter for the list, while load-more asks for the page held in pageNo. The presenter
 * answers through showHouses, showMoreHouses or showError, which fill the adapter and close the
 * refresh or load-more spinner, and onLocationChanged passes latitude and longitude to the
 * adapter. Location is stopped on pause and released on destroy.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.calrarel.guest.R;
import com.calrarel.guest.adapter.CollectHouseAdapter;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.presenter.HouseListPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.view.HouseListListener;
import com.calrarel.guest.widget.EmptyRecyclerView;

import java.util.List;

/**
 * 收藏房源列表，支持下拉刷新与上拉加载，定位成功后将经纬度传给适配器
 */
public class CollectActivity extends BaseActivity implements AMapLocationListener, HouseListListener {
    @InjectView(R.id.collect_toolbar)
    Toolbar collectToolbar;
    @InjectView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private CollectHouseAdapter adapter;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Next page to request: reset to 1 for a full reload, set to 2 once the first page arrives,
     * and advanced only when a later page returns items.
     */
    private int pageNo = 1;
    /**
     * One query object is reused by every load, and its page number is rewritten before each
     * request.
     */
    private QueryHouse queryHouse;
    @InjectView(R.id.id_empty_view)
    View emptyView;
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;
    @InjectView(R.id.empty_msg)
    TextView emptyMsg;


    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
        refreshLayout.finishRefreshing();
    }

    @Override
    public void showHouses(List<HouseInfo> houses) {
        adapter.setDataList(houses);
        refreshLayout.finishRefreshing();
        // The first page is now shown, so the next load-more request asks for page 2.
        pageNo=2;
    }

    protected HouseListPresenter createPresenter() {
        return new HouseListPresenter();
    }

    @Override
    public void showMoreHouses(List<HouseInfo> houses) {
        // A null or empty page leaves pageNo unchanged, so the next load-more asks for the same
        // page again. For example, with pageNo 3 and nothing returned, the retry still requests
        // page 3.
        if (houses!=null&&houses.size()>0){
            adapter.addItems(houses);
            refreshLayout.finishLoadmore();
            pageNo++;
        }else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Views must be bound before setSupportActionBar and initList use the toolbar, the list
        // and the empty view.
        ButterKnife.inject(this);
        setSupportActionBar(collectToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initLocation();
        initList();
    }

    /**
     * 定位
     */
    private void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Each startLocation then delivers a single fix, so every resume and every pull-to-refresh
        // makes a new location request.
        locationOption.setOnceLocation(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix. Only then are the coordinates handed to the
        // adapter, and notifyDataSetChanged redraws the rows with the new position.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            double lng = aMapLocation.getLongitude();
            double lat = aMapLocation.getLatitude();
            adapter.setLat(lat);
            adapter.setLng(lng);
            adapter.notifyDataSetChanged();
        } else if (aMapLocation != null) {
            Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 with 10 items per page, and showHouses
        // replaces the list contents.
        pageNo=1;
        queryHouse.setPageNo(pageNo);
        queryHouse.setPageSize(10);
        startLocation();
        ((HouseListPresenter) presenter).loadHouseList(queryHouse);
    }

    private void initList() {
        queryHouse = new QueryHouse();
        queryHouse.setPageNo(pageNo);
        queryHouse.setPageSize(10);
        // The renter id filter is set only when userInfo exists and its id is positive; otherwise
        // the query carries no renter id.
        if (userInfo != null && userInfo.getRenterId()>0){
            queryHouse.setRenterId(userInfo.getRenterId());
        }
        adapter = new CollectHouseAdapter(this);
        emptyMsg.setText("还没有收藏的房源哦!\n快去寻找一个温暖的小家吧 ^-^ !");
        initRecyclerView(recyclerView);
        //设置Adapter
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        setupRefreshLayout(recyclerView,refreshLayout);
        // This spinner starts before the listener below is attached. It is closed when the page-1
        // request made in onResume answers through showHouses or showError.
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo=1;
                queryHouse.setPageNo(pageNo);
                queryHouse.setPageSize(10);
                startLocation();
                ((HouseListPresenter) presenter).loadHouseList(queryHouse);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the page held in pageNo without resetting it, so showMoreHouses appends
                // the results.
                queryHouse.setPageNo(pageNo);
                queryHouse.setPageSize(10);
                ((HouseListPresenter) presenter).loadMoreHouses(queryHouse);
            }
        });
    }

    private void startLocation() {
        //启动定位
        locationClient.startLocation();
    }

    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    private void releaseLocation() {
        // The null check plus nulling the field makes a second release do nothing.
        if(null != locationClient){
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationClient = null;
        }
    }
}

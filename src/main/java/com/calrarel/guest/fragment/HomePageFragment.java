/*
 * Home screen that shows a rotating banner above a list of recommended houses, with
 * pull-to-refresh, load-more paging and device location tracking. On view creation it binds views,
 * builds the location client, list and presenter, then either shows cached banners and houses
 * while reloading both, or starts a refresh when no full cache exists. The presenter answers
 * through the BannerHouseView callbacks, which fill the banner and adapter, cache results, close
 * the refresh states and move the page counter. Location updates start only once the requested
 * permissions are held, and their coordinates feed the adapter and the search screen.
 */
package com.calrarel.guest.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.calrarel.guest.R;
import com.calrarel.guest.activity.BannerDetailsActivity;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.activity.SearchActivity;
import com.calrarel.guest.adapter.RecommendAdapter;
import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.cache.DataCache;
import com.calrarel.guest.presenter.HouseListPresenter2;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.BannerImageLoader;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ScreenUtils;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.BannerHouseView;
import com.calrarel.guest.widget.CustomToast;
import com.calrarel.guest.widget.EmptyRecyclerView;
import com.calrarel.guest.widget.LoadingDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/*
* 功能：首页界面
* */
public class HomePageFragment extends Fragment implements
        AMapLocationListener, BannerHouseView,
        EasyPermissions.PermissionCallbacks {

    /**
     * Injected fields are filled in onCreateView and set back to null in onDestroyView.
     */
    @InjectView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    /**
     * Not injected: it lives in the list header and is looked up there in initViews.
     */
    Banner banner;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @InjectView(R.id.toolBar)
    Toolbar toolBar;
    @InjectView(R.id.search)
    TextView search;
    @InjectView(R.id.id_empty_view)
    View emptyView;
    /**
     * Holds full image URLs for the current banners; cleared on every showBanners call.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Last list given to showBanners, possibly null or empty; banner click positions index into
     * it.
     */
    private List<BannerInfo> bannerList;
    private DataCache localCache;
    /**
     * Page to request on the next load-more: showHouses sets it to 2, and each non-empty extra
     * page adds 1, so after the first page plus two more non-empty pages it is 4.
     */
    private int pageNo = 1;
    private RecommendAdapter recommendAdapter;
    private HouseListPresenter2 presenter;
    /**
     * Shared by the first load, refresh and load-more; assigned after initViews, which is fine
     * because the refresh listener only reads it when fired.
     */
    private QueryHouse queryHouse;
    private LoadingDialog loadingDialog;
    /**
     * Local images shown when the banner list is empty or null.
     */
    private List<Integer> placeholderImages = new ArrayList<>();
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Coordinates stay 0.0 and areaName stays null until the first successful fix.
     */
    private double longitude;
    private double latitude;
    private String areaName;
    private View headerView;

    /**
     * Only builds and configures the client; updates begin in startLocation. High-accuracy fixes
     * are requested every 10000 ms, that is every 10 seconds, and delivered to onLocationChanged.
     */
    private void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        locationOption.setInterval(10000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);

    }

    /**
     * Needs the injected views and the location client already built, since it installs the list
     * and may start location through checkPermissions.
     */
    private void initViews() {
        presenter = new HouseListPresenter2(this);
        recommendAdapter = new RecommendAdapter(getActivity());
        // Inflated without a parent and handed to the adapter as its head row, so the banner
        // scrolls with the list.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_item, null);
        banner = (Banner) headerView.findViewById(R.id.banner);
        // The width matches the parent. The height is a fraction of the screen, e.g. 1920 px / 3.8
        // gives 505 px.
        banner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(getContext()) / 3.8)));

        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerList, which is the list last passed to showBanners; the
                // placeholders shown without banners open nothing. Only a banner with a non-empty
                // description opens the details screen.
                if (bannerList == null || position >= bannerList.size()) {
                    return;
                }
                BannerInfo bannerInfo = bannerList.get(position);
                if (StringUtils.isNotEmpty(bannerInfo.getDescription())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bannerInfo", bannerInfo);
                    ActivityNavigator.startActivityWithExtras(getActivity(), BannerDetailsActivity.class, bundle);

                }

            }
        });
        recommendAdapter.setEnableHead(true);
        recommendAdapter.setHeadHolder(headerView);
        setupRecyclerView(recyclerView);
        recyclerView.setAdapter(recommendAdapter);
        recyclerView.setEmptyView(emptyView);
        setupRefresh(recyclerView);
        // On creation this either starts location at once or asks for the permissions and leaves
        // the start to the grant callbacks.
        checkPermissions();

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and reloads banners and houses together; the
                // page counter becomes 2 when showHouses arrives.
                pageNo = 1;
                checkPermissions();//首先要获取地理位置权限
                queryHouse.setPageNo(pageNo);
                queryHouse.setPageSize(30);
                presenter.loadBanners();
                presenter.searchHouses(queryHouse);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests page pageNo with 30 items; the counter only advances in showMoreHouses
                // for a non-empty page, so an empty or failed page is asked for again next time.
                queryHouse.setPageNo(pageNo);
                queryHouse.setPageSize(30);
                presenter.loadMoreHouses(queryHouse);
            }
        });

    }

    /**
     * Request code 100 links this method to the permission result: once all four permissions are
     * granted, EasyPermissions calls it again and it reaches startLocation.
     */
    @AfterPermissionGranted(100)
    private void checkPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Location starts only when all four are held, so a missing camera or storage permission
        // also keeps location off.
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.location_description_why_we_need_the_permission), 100, perms);
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        //启动定位
        locationClient.startLocation();
    }

    private void stopLocation() {
        //停止定位
        locationClient.stopLocation();
    }


    /**
     * Clearing the field after release makes a second call do nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * EasyPermissions passes only the permissions that were granted, and location starts from here
     * as well.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startLocation();
    }

    /**
     * Uses a progress-circle pull header, turns off overscroll bounce and makes the list the view
     * that is pulled.
     */
    protected void setupRefresh(RecyclerView recyclerView) {
        com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout headerView = new com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);// 设置下拉刷新的样式
        refreshLayout.setEnableOverScroll(false);//是否开启越界回弹功能
        refreshLayout.setHeaderHeight(80);// 把头部的高度转化分辨率提供给刷新头使用
        refreshLayout.setMaxHeadHeight(140); // 比如下拉的过程中，最大高度多少
        refreshLayout.setTargetView(recyclerView);
    }

    protected void setupRecyclerView(EmptyRecyclerView recycler) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Closes both the refresh and load-more indicators so the list can be used again. Connection
     * failures get a fixed network-error text, other non-empty messages are shown as they are, and
     * an empty message shows nothing.
     */
    @Override
    public void showError(String message) {
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();

        if (StringUtils.isNotEmpty(message)) {
            String text = message;
            if (message.contains("Failed to connect to")) {//网络链接错误
                text = "网络链接出错!";
            }
            CustomToast.showToast(getActivity().getApplicationContext(), text, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Rebuilds the banner on every call. A non-empty list is cached as JSON under "banner" and
     * each picture path gets the upload base prefix, so 3 banners give 3 URLs; a null or empty
     * list shows the 2 placeholders and leaves the cached value unchanged.
     */
    @Override
    public void showBanners(List<BannerInfo> banners) {
        bannerUrls.clear();
        placeholderImages.clear();
        bannerList = banners;
        if (banners != null && banners.size() > 0) {
            localCache.put("banner", GsonUtils.toJson(banners));
            for (BannerInfo bannerInfo : banners) {
                bannerUrls.add("http://guesthouse.example/house-images/upload/" + bannerInfo.getPictureUrl());
            }

            banner.setImages(bannerUrls);

        } else {

            placeholderImages.add(R.mipmap.a_icon);
            placeholderImages.add(R.mipmap.b_icon);
            banner.setImages(placeholderImages);

        }
        // Style, loader, animation and a 3000 ms interval are applied again on each call before
        // the banner is restarted.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(com.youth.banner.Transformer.Stack);
        // 设置轮播图片间隔时间
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // A failure while starting the banner is only logged, so the rest of the screen keeps
        // working.
        try {
            banner.start();
        } catch (Exception e) {
            Log.w("banner", e.getMessage());
        }


    }

    // Sends the user to the app settings when a permission was permanently denied
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Replaces the whole list and caches it under "house"; it also runs at startup to show cached
     * data. Setting pageNo to 2 makes the next load-more ask for the second page.
     */
    @Override
    public void showHouses(List<HouseInfo> houses) {
        recommendAdapter.setDataList(houses);
        localCache.put("house", GsonUtils.toJson(houses));
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
        }
        pageNo = 2;
    }

    @Override
    public void showLoading() {
        // The dialog is created in onCreateView before any presenter request is made.
        loadingDialog.show();
    }

    @Override
    public void showMoreHouses(List<HouseInfo> houses) {

        // A null or empty page only closes the load-more indicator and keeps pageNo, which marks
        // the end of the data.
        if (houses != null && houses.size() > 0) {
            recommendAdapter.addItems(houses);
            refreshLayout.finishLoadmore();
            pageNo++;
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Triggered when the user comes back from the settings screen opened in
        // onPermissionsDenied.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Do something after user returned from app settings screen, like showing a Toast.
            Toast.makeText(getActivity(), R.string.returned_from_app_settings_to_activity, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Injection must come before initViews, which uses the injected list, refresh layout and
        // empty view.
        ButterKnife.inject(this, view);
        ActionBar supportActionBar = ((MainActivity) getActivity()).getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        loadingDialog = new LoadingDialog(getActivity());
        // This may give null; the fallback further down loads the cache from the application
        // context before its first use.
        localCache = AppDataHolder.getInstance().getDataCache();
        initLocation();
        initViews();
        queryHouse = new QueryHouse();
        queryHouse.setIs_hot(1);
        queryHouse.setPageNo(pageNo);
        queryHouse.setPageSize(30);
        // A renter id is added only for a signed-in user whose id is set and positive.
        if (null != AppDataHolder.getInstance().getUserInfo()) {
            if (null != AppDataHolder.getInstance().getUserInfo().getRenterId()
                    && AppDataHolder.getInstance().getUserInfo().getRenterId() > 0) {
                queryHouse.setRenterId(AppDataHolder.getInstance().getUserInfo().getRenterId());
            }
        }
        if (localCache == null) {
            localCache = DataCache.get(getActivity().getApplicationContext());
        }
        String bannerCache = localCache.getAsString("banner");
        String houseCache = localCache.getAsString("house");
        // The cache is used only when both banners and houses are stored: the houses and banners
        // are shown at once, then both are reloaded. Otherwise startRefresh runs the refresh
        // listener, which loads page 1.
        if (StringUtils.isNotEmpty(bannerCache) && StringUtils.isNotEmpty(houseCache)) {
            showHouses(GsonUtils.fromJsonList(houseCache, HouseInfo.class));
            showBanners(GsonUtils.fromJsonList(bannerCache, BannerInfo.class));
            presenter.loadBanners();
            presenter.searchHouses(queryHouse);
        } else {
            refreshLayout.startRefresh();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates and releases the location client when the fragment itself is destroyed.
        destroyLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Autoplay stops before the fields are cleared, because the banner is released along with
        // the rest of the layout.
        banner.stopAutoPlay();
        ButterKnife.reset(this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a successful fix. The coordinates and the city plus district text are
        // kept for the search screen, and the adapter redraws every row with the new position;
        // other codes are only logged.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            longitude = amapLocation.getLongitude();
            latitude = amapLocation.getLatitude();
            areaName = amapLocation.getCity() + amapLocation.getDistrict();
            recommendAdapter.setLat(latitude);
            recommendAdapter.setLng(longitude);
            recommendAdapter.notifyDataSetChanged();


        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocation();
        // onResume attaches the presenter again, but location starts again only through a later
        // checkPermissions call, such as a pull-to-refresh.
        presenter.clearView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止轮播
        banner.stopAutoPlay();
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Sends the last known area and coordinates; before any fix these are null and 0.0.
        Bundle bundle = new Bundle();
        bundle.putString("areaInfo", areaName);
        bundle.putDouble("lat", latitude);
        bundle.putDouble("lng", longitude);
        ActivityNavigator.startActivityWithExtras(getActivity(), SearchActivity.class, bundle);
    }
}

/*
 * Shows a home screen with a rotating banner and five horizontal house lists, each with a
 * "current/total" position counter. onCreateView binds the views, creates the location client and
 * runs init. init first paints banner and home JSON cached in DataCache, then asks HomePresenter
 * for fresh data. The presenter answers through the HomeView callbacks showBanners, showHome,
 * showError, showLoading and hideLoading, and the first two write their results back to the cache.
 * Once location permission is held, a location fix sends its coordinates as JSON to loadHome; the
 * same coordinates go to SearchActivity when the search bar or a list header is tapped. The
 * presenter is attached in onResume and cleared in onPause, and the location client is stopped in
 * onPause and released in onDestroy.
 */
package com.calrarel.guest.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.calrarel.guest.R;
import com.calrarel.guest.activity.BannerDetailsActivity;
import com.calrarel.guest.activity.SearchActivity;
import com.calrarel.guest.adapter.HomePageAdapter;
import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.bean.Home;
import com.calrarel.guest.cache.DataCache;
import com.calrarel.guest.presenter.HomePresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.BannerImageLoader;
import com.calrarel.guest.utils.FullyLinearLayoutManager;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.MyScrollview;
import com.calrarel.guest.utils.ScreenUtils;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.HomeView;
import com.calrarel.guest.widget.CustomToast;
import com.calrarel.guest.widget.LoadingDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HomePage1Fragment extends Fragment implements AMapLocationListener, HomeView,
        EasyPermissions.PermissionCallbacks {


    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.txt_fav)
    TextView txtFav;
    @InjectView(R.id.txtFea)
    TextView txtFea;
    @InjectView(R.id.txtFamily)
    TextView txtFamily;
    @InjectView(R.id.txtNews)
    TextView txtNews;
    @InjectView(R.id.txtChoice)
    TextView txtChoice;
    @InjectView(R.id.txtFavCount)
    TextView txtFavCount;
    @InjectView(R.id.txtFeaCount)
    TextView txtFeaCount;
    @InjectView(R.id.txtFamilyCount)
    TextView txtFamilyCount;
    @InjectView(R.id.txtNewsCount)
    TextView txtNewsCount;
    @InjectView(R.id.txtChoiceCount)
    TextView txtChoiceCount;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.favRecycler)
    RecyclerView favRecycler;
    @InjectView(R.id.featureRecycler)
    RecyclerView featureRecycler;
    @InjectView(R.id.familyRecycler)
    RecyclerView familyRecycler;
    @InjectView(R.id.newRecycler)
    RecyclerView newRecycler;
    @InjectView(R.id.choiceRecycler)
    RecyclerView choiceRecycler;
    @InjectView(R.id.ll_fav)
    LinearLayout llFav;
    @InjectView(R.id.ll_fea)
    LinearLayout llFea;
    @InjectView(R.id.ll_family)
    LinearLayout llFamily;
    @InjectView(R.id.ll_new)
    LinearLayout llNew;
    @InjectView(R.id.ll_choice)
    LinearLayout llChoice;
    @InjectView(R.id.ll_page)
    LinearLayout llPage;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @InjectView(R.id.scrollView)
    MyScrollview scrollView;

    /**
     * Both coordinates stay 0.0 until the first successful fix, so early home loads and search
     * extras carry zero coordinates.
     */
    private double longitude;
    private double latitude;
    /**
     * Holds the city and district joined without a separator. It is null until a fix arrives and
     * is passed to search as is.
     */
    private String areaName;

    /**
     * A new presenter is made in init each time the view is created, and attachView in onResume
     * connects it to this fragment.
     */
    private HomePresenter presenter;
    private LoadingDialog loadingDialog;

    /**
     * There is one adapter per list, each paired with a recycler in init: preferential with
     * favRecycler, featured with featureRecycler, family with familyRecycler, newest with
     * newRecycler and apartment with choiceRecycler.
     */
    private HomePageAdapter preferentialAdapter;
    private HomePageAdapter featuredAdapter;
    private HomePageAdapter familyAdapter;
    private HomePageAdapter newestAdapter;
    private HomePageAdapter apartmentAdapter;


    /**
     * Holds the list from the last showBanners call so a banner click can index into it by
     * position. It stays null until showBanners runs.
     */
    private List<BannerInfo> bannerInfos;
    /**
     * Set from AppDataHolder in onCreateView. The keys "banner" and "home" hold the JSON of the
     * last shown data.
     */
    private DataCache dataCache;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Runs only after the views are bound and initLocation has made the client. The adapters and
     * layout managers are set before any data is shown, and cached data is painted before the
     * network requests start.
     */
    private void init() {
        presenter = new HomePresenter(this);

        preferentialAdapter = new HomePageAdapter(getActivity());
        featuredAdapter = new HomePageAdapter(getActivity());
        familyAdapter = new HomePageAdapter(getActivity());
        newestAdapter = new HomePageAdapter(getActivity());
        apartmentAdapter = new HomePageAdapter(getActivity());
        setupRecycler(favRecycler);
        setupRecycler(featureRecycler);
        setupRecycler(familyRecycler);
        setupRecycler(newRecycler);
        setupRecycler(choiceRecycler);
        favRecycler.setAdapter(preferentialAdapter);
        featureRecycler.setAdapter(featuredAdapter);
        familyRecycler.setAdapter(familyAdapter);
        newRecycler.setAdapter(newestAdapter);
        choiceRecycler.setAdapter(apartmentAdapter);
        bindCountView(favRecycler, txtFav, txtFavCount);
        bindCountView(featureRecycler, txtFea, txtFeaCount);
        bindCountView(familyRecycler, txtFamily, txtFamilyCount);
        bindCountView(newRecycler, txtNews, txtNewsCount);
        bindCountView(choiceRecycler, txtChoice, txtChoiceCount);
        setupRefresh(scrollView);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // Pull-to-refresh: re-locate and reload banners and home data.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // loadHome runs at once with the current coordinates. A successful new fix calls
                // loadHome again from onLocationChanged. The refresh header is closed in showHome
                // or showError.
                requestLocationPermission();
                presenter.loadBanners();
                presenter.loadHome(buildLocationParams());
            }
        });
        // The banner height is the screen height divided by 3.8, truncated to an int. For example,
        // a 1920 px screen gives 505.26, which becomes 505 px.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight(getContext()) / 3.8)));
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            // Banner item clicked: open its details when it has a description.
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerInfos, which showBanners also used to build the image
                // list, so each clicked image maps to its entry.
                BannerInfo bannerInfo = bannerInfos.get(position);
                if (StringUtils.isNotEmpty(bannerInfo.getDescription())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bannerInfo", bannerInfo);
                    ActivityNavigator.startActivityWithExtras(getActivity(), BannerDetailsActivity.class, bundle);
                }
            }
        });

        // The field is normally set from AppDataHolder before init runs. DataCache.get is only a
        // fallback for when that gave null.
        if (dataCache == null) {
            dataCache = DataCache.get(getActivity().getApplicationContext());
        }
        String bannerCache = dataCache.getAsString("banner");
        String homeCache = dataCache.getAsString("home");
        if (StringUtils.isNotEmpty(bannerCache)) {
            showBanners(GsonUtils.fromJsonList(bannerCache, BannerInfo.class));
        }
        // With no cached home, the data is loaded with an empty JSON object, without coordinates,
        // so the lists fill before any location fix.
        if (StringUtils.isNotEmpty(homeCache)) {
            showHome(GsonUtils.fromJson(homeCache, Home.class));
        } else {
            presenter.loadHome("{}");
        }
        presenter.loadBanners();
        // Runs last, so any location-driven loadHome comes after the cached or initial load.
        requestLocationPermission();
    }

    /**
     * Keeps a row's counter in step with its scroll position. It updates only when scrolling
     * stops, and the cast requires the recycler's layout manager to be a LinearLayoutManager.
     */
    private void bindCountView(RecyclerView recyclerView, final TextView txtCurrent, final TextView txtTotal) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Example with 10 items: if the first fully visible item is position 3, the
                    // counter shows "4"; if it is position 9, the last item, it shows "10". If no
                    // item is fully visible (-1), it shows the last visible position unchanged, so
                    // position 5 shows "5".
                    if (firstVisibleItem == itemCount - 1) {
                        txtCurrent.setText(itemCount + "");
                    } else {
                        txtCurrent.setText(firstVisibleItem == -1 ? lastItem + "" : (firstVisibleItem + 1) + "");
                    }
                    // The total is refreshed on every stop, so it follows changes in the adapter's
                    // size.
                    txtTotal.setText("/" + itemCount);
                }
            }
        });
    }

    /**
     * Produces JSON such as {"lng":116.4,"lat":39.9}. JSONObject.put rejects NaN or infinite
     * doubles. In that case the exception is printed and the object is returned with whatever was
     * added before it.
     */
    private String buildLocationParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("lng", longitude);
            params.put("lat", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    /**
     * Creates a new client each time the view is created, releasing the one an earlier view made.
     */
    private void initLocation() {
        // The client must exist before init runs, because init ends with
        // requestLocationPermission, which can call startLocation directly.
        destroyLocation();
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The client is configured for high-accuracy mode and the latest single fix. Results
        // arrive in onLocationChanged through the listener set above.
        locationOption.setOnceLocationLatest(true);
        locationClient.setLocationOption(locationOption);
    }

    /**
     * EasyPermissions calls this method again after every permission in request code 100 is
     * granted; the same code is passed to requestPermissions below. onPermissionsGranted also
     * calls startLocation, so locating can start from either path. Location starts only when all
     * four permissions are already held.
     */
    @AfterPermissionGranted(100)
    private void requestLocationPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.location_description_why_we_need_the_permission),
                    100, perms);
        }
    }

    /**
     * Needs a non-null locationClient, meaning initLocation has run and destroyLocation has not
     * released it since.
     */
    private void startLocation() {
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * Can be called repeatedly; after the first call the null check skips the release.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    // Permissions granted: start locating.
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        startLocation();
    }

    /**
     * Every list scrolls horizontally in item order. bindCountView depends on this layout manager
     * for its position queries.
     */
    protected void setupRecycler(RecyclerView recyclerView) {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The header appears at a height of 80 and can be pulled to at most 140, in the library's
     * units. Setting the scroll view as the target lets the layout decide when a pull should start
     * a refresh.
     */
    protected void setupRefresh(ScrollView scrollView) {
        com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout headerView =
                new com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(80f);
        refreshLayout.setMaxHeadHeight(140f);
        refreshLayout.setTargetView(scrollView);
    }

    /**
     * A null home is ignored entirely, including finishing the refresh. Each list's count text is
     * set to "/size" only when that list is non-null. The text views are null-checked because
     * reset nulls them if this arrives after the view is destroyed.
     */
    @Override
    public void showHome(Home home) {
        if (home != null) {
            if (refreshLayout != null) {
                refreshLayout.finishRefreshing();
            }
            // The home data is cached before the adapters are filled, so init can repaint the same
            // data on the next view creation.
            dataCache.put("home", GsonUtils.toJson(home));
            preferentialAdapter.setDataList(home.getPreferentialHouses());
            if (null != home.getPreferentialHouses() && null != txtFavCount) {
                txtFavCount.setText("/" + home.getPreferentialHouses().size());
            }
            featuredAdapter.setDataList(home.getFeaturedHouses());
            if (null != home.getFeaturedHouses() && null != txtFeaCount) {
                txtFeaCount.setText("/" + home.getFeaturedHouses().size());
            }
            familyAdapter.setDataList(home.getFamilyHouses());
            if (null != home.getFamilyHouses() && null != txtFamilyCount) {
                txtFamilyCount.setText("/" + home.getFamilyHouses().size());
            }
            newestAdapter.setDataList(home.getNewestHouses());
            if (null != home.getNewestHouses() && null != txtNewsCount) {
                txtNewsCount.setText("/" + home.getNewestHouses().size());
            }
            apartmentAdapter.setDataList(home.getApartmentHouses());
            if (null != home.getApartmentHouses() && null != txtChoiceCount) {
                txtChoiceCount.setText("/" + home.getApartmentHouses().size());
            }
        }
    }

    /**
     * Closes both the refresh and load-more indicators. A null or empty message shows no toast.
     * Any message containing a failed-to-connect text is replaced by a fixed message.
     */
    @Override
    public void showError(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
            refreshLayout.finishLoadmore();
        }
        if (StringUtils.isNotEmpty(msg)) {
            if (msg.contains("Failed to connect to")) {
                msg = "网络链接出错!";
            }
            CustomToast.showToast(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * This list is reused across calls and cleared each time, so the banner never shows stale URLs
     * mixed with new ones.
     */
    private List<String> bannerUrls = new ArrayList<>();

    @Override
    public void showBanners(List<BannerInfo> banners) {
        bannerUrls.clear();
        this.bannerInfos = banners;
        // With a null or empty list, the cache and the banner images are left unchanged, but the
        // style is still set and start is still attempted.
        if (banners != null && banners.size() > 0) {
            dataCache.put("banner", GsonUtils.toJson(banners));
            for (BannerInfo bannerInfo : banners) {
                // Each image URL is a fixed base path followed by the item's picture path.
                bannerUrls.add("http://images.example/house-images/upload/" + bannerInfo.getPictureUrl());
            }
            banner.setImages(bannerUrls);
        }

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.Stack);
        banner.isAutoPlay(true);
        // Three seconds between automatic page changes.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // A failure in start is only logged under the "banner" tag, so a bad banner setup does not
        // stop the rest of the screen.
        try {
            banner.start();
        } catch (Exception e) {
            Log.w("banner", e.getMessage());
        }
    }

    // Permissions denied: offer the app settings when they were permanently denied.
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A permission that was only denied once gets no dialog here. A later refresh asks for it
        // again through requestLocationPermission.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is created in onCreateView, so this callback needs the view to have
        // been created first.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings dialog returns with the library's default request code, and only that code
        // triggers this toast.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(getActivity(), R.string.returned_from_app_settings_to_activity,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_page1, container, false);
        // Binding has to come before init, which uses the injected views right away.
        ButterKnife.inject(this, view);
        loadingDialog = new LoadingDialog(getActivity());
        dataCache = AppDataHolder.getInstance().getDataCache();
        initLocation();
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client when the fragment itself is destroyed. A new view reaches
        // initLocation first and releases the previous client there.
        destroyLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Autoplay is stopped before reset nulls the banner field.
        banner.stopAutoPlay();
        ButterKnife.reset(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a non-null result with error code 0 counts as a fix. Otherwise, home is loaded with
        // empty parameters and an error toast is shown.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            areaName = aMapLocation.getCity() + aMapLocation.getDistrict();
            presenter.loadHome(buildLocationParams());
        } else {
            presenter.loadHome("{}");
            showError("获取位置信息失败!");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here pairs with the locating that requestLocationPermission or a refresh
        // starts. clearView pairs with attachView in onResume.
        stopLocation();
        presenter.clearView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions with this fragment as receiver.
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
        // Paired with banner.stopAutoPlay() in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * The search bar sends category -1, along with the area name and the last known coordinates.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("areaInfo", areaName);
        bundle.putDouble("lat", latitude);
        bundle.putDouble("lng", longitude);
        bundle.putInt("category", -1);
        ActivityNavigator.startActivityWithExtras(getActivity(), SearchActivity.class, bundle);
    }

    @OnClick({R.id.ll_fav, R.id.ll_fea, R.id.ll_family, R.id.ll_new, R.id.ll_choice})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // The ids map to these categories: ll_new to 0, ll_fea to 1, ll_family to 2, ll_choice to
        // 3 and ll_fav to 4. Any other id leaves category unset, and only the coordinates are
        // sent.
        switch (view.getId()) {
            case R.id.ll_fav:
                bundle.putInt("category", 4);
                break;
            case R.id.ll_fea:
                bundle.putInt("category", 1);
                break;
            case R.id.ll_family:
                bundle.putInt("category", 2);
                break;
            case R.id.ll_new:
                bundle.putInt("category", 0);
                break;
            case R.id.ll_choice:
                bundle.putInt("category", 3);
                break;
        }
        bundle.putDouble("lat", latitude);
        bundle.putDouble("lng", longitude);
        ActivityNavigator.startActivityWithExtras(getActivity(), SearchActivity.class, bundle);
    }
}

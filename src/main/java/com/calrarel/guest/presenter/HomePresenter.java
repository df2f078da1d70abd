/*
 * Fetches home-screen data and banner lists through a HomeDataSource and passes each outcome to a
 * HomeView. Every result and error callback is re-posted to a Handler bound to the main looper, so
 * the view is touched on the UI thread whatever thread the data source calls back on. Neither
 * request shows the loading indicator. Each outcome hides it and then shows the data or the error.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.HomeDataSource;
import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.bean.Home;
import com.calrarel.guest.service.HomeApi;
import com.calrarel.guest.view.HomeView;

import java.util.List;

/**
 * 首页的 presenter，拉取首页的数据
 */
public class HomePresenter extends WeakViewPresenter<HomeView> {
    /**
     * Bound to the main looper in the constructor. Every view update in this class is posted
     * through it.
     */
    private Handler handler;
    private HomeApi repository;
    /**
     * The callbacks use this strongly held field directly, with no null check, rather than the
     * inherited getView().
     */
    private HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        this.repository = new HomeDataSource();
    }

    public void loadHome(String jsonRequest) {
        // onStart does nothing, so this request never shows the loading indicator. Both result
        // paths only hide it, so any showing must happen before this call.
        repository.requestHomeInfo(jsonRequest, new HomeApi.HomeCallback() {
            @Override
            public void onStart() {
            }

            // home is final so that the posted Runnable can capture it.
            @Override
            public void onHomeLoaded(final Home home) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The indicator is hidden before the data is shown. The error path below
                        // keeps the same order.
                        view.hideLoading();
                        view.showHome(home);
                    }
                });
            }

            @Override
            public void onError(final String errorCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showError(errorCode);
                    }
                });
            }
        });
    }

    /*
     * 拉取轮播图数据
     */
    public void loadBanners() {
        // This uses the same hideLoading and showError calls as loadHome. From that call alone,
        // the view cannot tell which of the two requests failed.
        repository.requestBanners(new HomeApi.BannerCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(final String errorCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showError(errorCode);
                    }
                });
            }

            @Override
            public void onBannersLoaded(final List<BannerInfo> bannerInfos) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showBanners(bannerInfos);
                    }
                });
            }
        });
    }
}

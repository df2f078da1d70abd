/*
 * Runs house searches, next-page loads and banner loads through a HomeDataSource, for a
 * BannerHouseView stored from the constructor. Results and errors are posted to a main-looper
 * Handler before they reach the view, and no start callback does anything. searchHouses and
 * loadBanners hide the loading indicator on both outcomes. loadMoreHouses never touches the
 * indicator: it only passes results to showMoreHouses or reports the error.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.HomeDataSource;
import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.service.HomeApi;
import com.calrarel.guest.view.BannerHouseView;

import java.util.List;

/**
 * 房间列表的 presenter
 */
public class HouseListPresenter2 extends WeakViewPresenter<BannerHouseView> {
    private Handler handler;
    private HomeApi repository;
    /**
     * The callbacks use this field directly with no null check, not the view held by the base
     * class.
     */
    private BannerHouseView view;

    public HouseListPresenter2(BannerHouseView view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        this.repository = new HomeDataSource();
    }

    /**
     * 根据筛选条件获取房间列表
     */
    public void searchHouses(QueryHouse queryHouse) {
        // A success here goes to showHouses. loadMoreHouses uses the same callback type but sends
        // its list to showMoreHouses.
        repository.requestHouseList(queryHouse, new HomeApi.HouseListCallback() {
            @Override
            public void onHouseListStart() {
            }

            @Override
            public void onHouseListFailed(final String errorCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Here the error is shown before loading is hidden, the reverse of the
                        // success path below.
                        view.showError(errorCode);
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onHouseListLoaded(final List<HouseInfo> houseInfos) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showHouses(houseInfos);
                    }
                });
            }
        });
    }

    /**
     * 加载更多的房间数据
     */
    public void loadMoreHouses(QueryHouse queryHouse) {
        // Neither outcome calls hideLoading. Any indicator the caller showed for this call
        // therefore stays up until something else hides it.
        repository.requestMoreHouses(queryHouse, new HomeApi.HouseListCallback() {
            @Override
            public void onHouseListStart() {

            }

            @Override
            public void onHouseListFailed(final String errorCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showError(errorCode);
                    }
                });
            }

            @Override
            public void onHouseListLoaded(final List<HouseInfo> houseInfos) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showMoreHouses(houseInfos);
                    }
                });
            }
        });
    }

    /**
     * 拉取轮播图数据
     */
    public void loadBanners() {
        // The same flow as HomePresenter.loadBanners: an empty start callback, then hideLoading
        // followed by the banners or the error.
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

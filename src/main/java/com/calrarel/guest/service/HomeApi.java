/*
 * Declares the home screen's requests: house lists and their next pages from a QueryHouse, home
 * info from a JSON string, and banners with no input.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.bean.Home;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;

import java.util.List;

public interface HomeApi {
    /**
     * Takes a QueryHouse rather than a JSON request.
     */
    void requestHouseList(QueryHouse query, HouseListCallback callback);
    void requestHomeInfo(String jsonRequest, HomeCallback callback);
    void requestBanners(BannerCallback callback);
    void requestMoreHouses(QueryHouse query, HouseListCallback callback);

    /**
     * Both house list requests share this callback. It does not extend BaseCallback, so it
     * declares its own start and failed methods.
     */
    interface HouseListCallback {
        void onHouseListLoaded(List<HouseInfo> houses);
        void onHouseListStart();
        void onHouseListFailed(String message);
    }

    interface HomeCallback extends BaseCallback {
        void onHomeLoaded(Home home);
    }

    interface BannerCallback extends BaseCallback {
        void onBannersLoaded(List<BannerInfo> banners);
    }
}

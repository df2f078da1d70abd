package com.calrarel.guest.service;

import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;

import java.util.List;

public interface HouseQueryApi {
    void searchHouseList(QueryHouse query, HouseQueryCallback callback);
    void countHouses(QueryHouse query, HouseQueryCallback callback);

    /**
     * Both list and count queries report through this callback, including the empty case.
     */
    interface HouseQueryCallback {
        void onHouseQueryLoaded(List<HouseInfo> houses);
        void onHouseQueryEmpty();
        void onHouseQueryFailed(String message);
    }
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;

import java.util.List;

public interface HouseQueryApi {
    void searchHouseList(QueryHouse query, HouseQueryCallback callback);
    void searchMoreHouses(QueryHouse query, HouseQueryCallback callback);

    /**
     * Both the first page and the next ones report through this callback, including the start.
     */
    interface HouseQueryCallback {
        void onHouseQueryLoaded(List<HouseInfo> houses);
        void onHouseQueryStart();
        void onHouseQueryFailed(String message);
    }
}

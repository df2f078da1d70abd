package com.calrarel.guest.service;

import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;

import java.util.List;

public interface HouseSearchApi {
    void searchHouses(QueryHouse query, HouseSearchCallback callback);
    void searchHousePage(QueryHouse query, HouseSearchCallback callback);

    /**
     * Both search methods report through this, with separate start and failed outcomes.
     */
    interface HouseSearchCallback {
        void onHousesReceived(List<HouseInfo> houses);
        void onHouseSearchStart();
        void onHouseSearchFailed(String message);
    }
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.OrderInfo;

public interface HouseDetailApi {
    /**
     * Looked up by a uuid string rather than a token.
     */
    void requestHouseDetail(String uuid, HouseDetailCallback callback);
    /**
     * Takes a Long house id rather than a token.
     */
    void requestOrderDetailById(Long houseId, OrderInfoCallback callback);
    void requestCount(String token, CountCallback callback);

    interface HouseDetailCallback {
        void onHouseLoaded(HouseDetails houseDetails);
        void onHouseEmpty();
        void onHouseFailed(String message);
    }

    interface OrderInfoCallback extends BaseCallback {
        void onOrderInfoLoaded(OrderInfo orderInfo);
    }

    /**
     * Delivers a boxed Integer, which may differ in meaning from counts in other APIs.
     */
    interface CountCallback extends BaseCallback {
        void onCountLoaded(Integer count);
    }
}

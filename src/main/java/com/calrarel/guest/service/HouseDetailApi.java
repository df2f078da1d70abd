package com.calrarel.guest.service;

import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.OrderInfo;

public interface HouseDetailApi {
    /**
     * Looked up by a JSON request carrying housesId and, when signed in, renterId.
     */
    void requestHouseDetail(String jsonRequest, HouseDetailCallback callback);
    /**
     * Takes a Long renter id rather than a JSON request.
     */
    void requestOrderDetailById(Long renterId, OrderInfoCallback callback);
    void focusHouse(String jsonRequest, CountCallback callback);

    interface HouseDetailCallback {
        void onHouseLoaded(HouseDetails houseDetails);
        void onHouseStart();
        void onHouseFailed(String message);
    }

    interface OrderInfoCallback extends BaseCallback {
        void onOrderInfoLoaded(OrderInfo orderInfo);
    }

    /**
     * Delivers the returned code as a boxed Integer.
     */
    interface CountCallback extends BaseCallback {
        void onFocusCode(Integer code);
    }
}

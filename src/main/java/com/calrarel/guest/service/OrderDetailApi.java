package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderDetailApi {
    void requestCompletedOrder(String jsonRequest, OrderDetailCallback callback);
    void requestLandlordCompletedOrder(String jsonRequest, OrderDetailCallback callback);

    /**
     * Shared by the guest's and the landlord's request, and it has its own loaded, start and
     * failed methods.
     */
    interface OrderDetailCallback {
        void onOrderLoaded(Order order);
        void onOrderStart();
        void onOrderFailed(String message);
    }
}

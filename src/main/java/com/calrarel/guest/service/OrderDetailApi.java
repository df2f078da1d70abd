package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderDetailApi {
    void requestOrderInfo(String token, OrderDetailCallback callback);
    void cancelOrder(String token, OrderDetailCallback callback);

    /**
     * Shared by loading and cancelling an order, and it has its own loaded, empty and failed
     * methods.
     */
    interface OrderDetailCallback {
        void onOrderLoaded(Order order);
        void onOrderEmpty();
        void onOrderFailed(String message);
    }
}

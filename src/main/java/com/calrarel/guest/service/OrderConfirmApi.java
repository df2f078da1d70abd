package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderConfirmApi {
    void requestPaidOrder(String jsonRequest, OrderConfirmCallback callback);

    /**
     * Returns the paid Order through the callback.
     */
    interface OrderConfirmCallback extends BaseCallback {
        void onPaidOrderLoaded(Order order);
    }
}

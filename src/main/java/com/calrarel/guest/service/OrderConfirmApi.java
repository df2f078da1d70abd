package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderConfirmApi {
    void confirmOrder(String token, OrderConfirmCallback callback);

    /**
     * Returns the confirmed Order through the callback.
     */
    interface OrderConfirmCallback extends BaseCallback {
        void onOrderConfirmed(Order order);
    }
}

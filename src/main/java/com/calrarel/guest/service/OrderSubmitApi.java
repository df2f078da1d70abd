package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderSubmitApi {
    void submitOrder(String token, OrderSubmitCallback callback);

    /**
     * Returns the submitted Order through the callback.
     */
    interface OrderSubmitCallback extends BaseCallback {
        void onOrderSubmitted(Order order);
    }
}

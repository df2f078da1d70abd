/*
 * Declares fetching an order and cancelling one, each from a JSON string. The fetch returns an
 * Order and the cancel returns a boxed Integer code.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderApi {
    void requestOrder(String jsonRequest, OrderCallback callback);
    void cancelOrder(String jsonRequest, CountCallback callback);

    interface OrderCallback extends BaseCallback {
        void onOrderReceived(Order order);
    }

    interface CountCallback extends BaseCallback {
        void onCancelCode(Integer code);
    }
}

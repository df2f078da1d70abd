/*
 * Declares an order detail request and an order cancel request, both from JSON strings. The
 * results come back as an Order or as a boxed Integer code.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderQueryApi {
    void requestOrderDetail(String jsonRequest, OrderCallback callback);
    void cancelOrder(String jsonRequest, CountCallback callback);

    interface OrderCallback extends BaseCallback {
        void onOrderDetailReceived(Order order);
    }

    interface CountCallback extends BaseCallback {
        void onCancelCode(Integer code);
    }
}

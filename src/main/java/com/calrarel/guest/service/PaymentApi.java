/*
 * Declares two payment requests from JSON strings. One loads the order to pay, and the other loads
 * the payment deadline with the server time. Each has its own BaseCallback subtype.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface PaymentApi {
    void requestPayOrder(String jsonRequest, PayOrderCallback callback);
    void requestPayDeadline(String jsonRequest, PayResultCallback callback);

    interface PayOrderCallback extends BaseCallback {
        void onPayOrderLoaded(Order order);
    }

    /**
     * The payment deadline and the server's time arrive as strings.
     */
    interface PayResultCallback extends BaseCallback {
        void onPayDeadline(String exceedTime, String systemDate);
    }
}

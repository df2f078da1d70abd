package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface PaymentApi {
    void requestPayOrder(String token, PayOrderCallback callback);
    void requestPayResult(String token, PayResultCallback callback);

    interface PayOrderCallback extends BaseCallback {
        void onPayOrderLoaded(Order order);
    }

    /**
     * Result code and message both arrive as strings.
     */
    interface PayResultCallback extends BaseCallback {
        void onPayResult(String code, String message);
    }
}

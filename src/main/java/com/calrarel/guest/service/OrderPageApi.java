package com.calrarel.guest.service;

import com.calrarel.guest.bean.OrderInfo;

import java.util.List;

public interface OrderPageApi {
    void requestOrderTotal(String token, OrderTotalCallback callback);
    void requestOrderRange(String token, OrderPageCallback callback);
    void requestOrderAction(String token, OrderActionCallback callback);
    void reloadOrderRange(String token, OrderPageCallback callback);

    /**
     * Shared by the first range request and the reload.
     */
    interface OrderPageCallback {
        void onOrderPageLoaded(List<OrderInfo> orders);
        void onOrderPageFailed(String message);
    }

    interface OrderTotalCallback extends BaseCallback {
        void onOrderTotal(Integer total);
    }

    /**
     * Action result arrives as a string code plus message.
     */
    interface OrderActionCallback extends BaseCallback {
        void onOrderActionResult(String code, String message);
    }
}

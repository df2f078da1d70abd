package com.calrarel.guest.service;

import com.calrarel.guest.bean.OrderInfo;

import java.util.List;

public interface OrderPageApi {
    void cancelUnpaidOrder(String jsonRequest, OrderTotalCallback callback);
    void requestOrderRange(String jsonRequest, OrderPageCallback callback);
    void requestPayDeadline(String jsonRequest, OrderActionCallback callback);
    void requestMoreOrders(String jsonRequest, OrderPageCallback callback);

    /**
     * Shared by the first range request and the next pages.
     */
    interface OrderPageCallback {
        void onOrderPageLoaded(List<OrderInfo> orders);
        void onOrderPageFailed(String message);
    }

    interface OrderTotalCallback extends BaseCallback {
        void onCancelCode(Integer code);
    }

    /**
     * The payment deadline and the server's time arrive as strings.
     */
    interface OrderActionCallback extends BaseCallback {
        void onPayDeadline(String exceedTime, String systemDate);
    }
}

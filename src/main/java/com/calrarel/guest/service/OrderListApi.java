package com.calrarel.guest.service;

import com.calrarel.guest.bean.OrderInfo;

import java.util.List;

public interface OrderListApi {
    void requestOrderPage(String jsonRequest, OrderListCallback callback);
    void completeOrder(String jsonRequest, OrderCountCallback callback);
    void requestMoreOrders(String jsonRequest, OrderListCallback callback);

    /**
     * Shared by the first page and the next ones, and it has no empty outcome.
     */
    interface OrderListCallback {
        void onOrderListLoaded(List<OrderInfo> orders);
        void onOrderListFailed(String message);
    }

    /**
     * The returned code arrives as a boxed Integer.
     */
    interface OrderCountCallback extends BaseCallback {
        void onCompleteCode(Integer code);
    }
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.OrderInfo;

import java.util.List;

public interface OrderListApi {
    void requestOrderPage(String token, OrderListCallback callback);
    void requestOrderCount(String token, OrderCountCallback callback);
    void refreshOrderPage(String token, OrderListCallback callback);

    /**
     * Shared by the first load and the refresh, and it has no empty outcome.
     */
    interface OrderListCallback {
        void onOrderListLoaded(List<OrderInfo> orders);
        void onOrderListFailed(String message);
    }

    /**
     * Count arrives as a boxed Integer.
     */
    interface OrderCountCallback extends BaseCallback {
        void onOrderCount(Integer count);
    }
}

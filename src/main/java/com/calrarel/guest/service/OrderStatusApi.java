package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderStatusApi {
    void requestOrderList(String token, OrderListCallback callback);
    void requestOrderHistory(String token, OrderListCallback callback);

    /**
     * Despite its name, it delivers one Order per call. Both list and history requests use it.
     */
    interface OrderListCallback extends BaseCallback {
        void onOrderListReceived(Order order);
    }
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderStatusApi {
    void requestCanceledOrder(String jsonRequest, OrderListCallback callback);
    void requestLandlordCanceledOrder(String jsonRequest, OrderListCallback callback);

    /**
     * Delivers one Order per call. Both the guest's and the landlord's requests use it.
     */
    interface OrderListCallback extends BaseCallback {
        void onOrderReceived(Order order);
    }
}

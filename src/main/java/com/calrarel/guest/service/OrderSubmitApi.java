/*
 * Requests the pending-payment order with a JSON string. The callback gets the order, or
 * BaseCallback's start and error outcomes.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface OrderSubmitApi {
    void requestPendingPaymentOrder(String jsonRequest, OrderSubmitCallback callback);

    /**
     * Returns the pending-payment Order through the callback.
     */
    interface OrderSubmitCallback extends BaseCallback {
        void onPendingPaymentOrderLoaded(Order order);
    }
}

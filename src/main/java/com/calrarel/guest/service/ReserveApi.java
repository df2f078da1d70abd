/*
 * Declares loading a reserve order and completing an order, both from JSON strings. The first
 * returns an Order and the second returns a code through ReserveCountCallback.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface ReserveApi {
    void requestReserveOrder(String jsonRequest, ReserveOrderCallback callback);
    void completeOrder(String jsonRequest, ReserveCountCallback callback);

    interface ReserveOrderCallback extends BaseCallback {
        void onReserveOrderLoaded(Order order);
    }

    /**
     * Reports the returned code as a boxed Integer.
     */
    interface ReserveCountCallback extends BaseCallback {
        void onCompleteCode(Integer code);
    }
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface ReserveApi {
    void requestReserveOrder(String token, ReserveOrderCallback callback);
    void requestReserveCount(String token, ReserveCountCallback callback);

    /**
     * Delivers the reserved Order beside the inherited success and error methods.
     */
    interface ReserveOrderCallback extends BaseCallback {
        void onReserveOrderLoaded(Order order);
    }

    /**
     * Reports the count as a boxed Integer.
     */
    interface ReserveCountCallback extends BaseCallback {
        void onReserveCount(Integer count);
    }
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface CommentApi {
    void requestPendingSettlementOrder(String jsonRequest, CommentCallback callback);

    /**
     * Returns the pending-settlement Order once it is loaded.
     */
    interface CommentCallback extends BaseCallback {
        void onPendingSettlementOrderLoaded(Order order);
    }
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.PayOrder;
import com.calrarel.guest.bean.ReserveOrderBack;

public interface PayApi {
    /**
     * Takes a PayOrder instead of a JSON request.
     */
    void reserveOrder(PayOrder payOrder, ReserveOrderCallback callback);

    interface ReserveOrderCallback extends BaseCallback {
        void onReserveOrderBack(ReserveOrderBack orderBack);
    }
}

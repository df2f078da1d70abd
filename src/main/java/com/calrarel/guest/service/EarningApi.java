/*
 * Requests earnings with a JSON string. The callback gets an Earning, or BaseCallback's start and
 * error.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.Earning;

public interface EarningApi {
    void requestEarnings(String jsonRequest, EarningCallback callback);

    interface EarningCallback extends BaseCallback {
        void onEarningsLoaded(Earning earning);
    }
}

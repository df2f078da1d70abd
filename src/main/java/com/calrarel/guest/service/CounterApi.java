package com.calrarel.guest.service;

public interface CounterApi {
    void requestCount(String token, CounterCallback callback);
    void requestTotal(String token, TotalCallback callback);

    /**
     * CounterCallback and TotalCallback share BaseCallback and differ only in the boxed Integer
     * they deliver.
     */
    interface CounterCallback extends BaseCallback {
        void onCountReceived(Integer count);
    }

    interface TotalCallback extends BaseCallback {
        void onTotalReceived(Integer total);
    }

}

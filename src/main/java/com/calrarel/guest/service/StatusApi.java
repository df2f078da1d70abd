package com.calrarel.guest.service;

public interface StatusApi {
    void fetchStatus(String token, StatusCallback callback);
    void fetchValue(String token, ValueCallback callback);
    void postValue(String token, ValueCallback callback);

    /**
     * Not a BaseCallback. It has its own update, done and failed methods.
     */
    interface StatusCallback {
        void onStatusUpdated(String message);
        void onStatusDone();
        void onStatusFailed(String message);
    }

    /**
     * fetchValue and postValue share this callback, which can report a number, a text message or
     * an empty result.
     */
    interface ValueCallback {
        void onValueNumber(Integer value);
        void onValueText(String message);
        void onValueEmpty();
    }
}

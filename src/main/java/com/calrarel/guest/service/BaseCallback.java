package com.calrarel.guest.service;

/**
 * Common base for the request callbacks.
 */
public interface BaseCallback {
    /**
     * The request has started. Carries no payload; sub-interfaces add their own result method
     * beside it.
     */
    void onStart();

    void onError(String message);
}

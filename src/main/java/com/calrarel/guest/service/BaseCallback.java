package com.calrarel.guest.service;

/**
 * Common base for the request callbacks.
 */
public interface BaseCallback {
    /**
     * Carries no payload. Sub-interfaces add their own result method beside it.
     */
    void onSuccess();

    void onError(String message);
}

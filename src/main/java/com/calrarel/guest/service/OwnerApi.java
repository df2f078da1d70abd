package com.calrarel.guest.service;

import com.calrarel.guest.bean.OwnerInfo;

public interface OwnerApi {
    void requestOwnerInfo(String token, OwnerCallback callback);
    void requestOwnerStatus(String token, OwnerStatusCallback callback);

    /**
     * Has its own loaded, empty and failed methods. Status uses a separate BaseCallback type.
     */
    interface OwnerCallback {
        void onOwnerLoaded(OwnerInfo owner);
        void onOwnerEmpty();
        void onOwnerFailed(String message);
    }

    interface OwnerStatusCallback extends BaseCallback {
        void onOwnerStatus(Integer status);
    }
}

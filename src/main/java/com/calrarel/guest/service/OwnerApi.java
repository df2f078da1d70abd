package com.calrarel.guest.service;

import com.calrarel.guest.bean.OwnerInfo;

public interface OwnerApi {
    void requestOwnerInfo(String mobile, OwnerCallback callback);
    void registerOwner(String jsonRequest, OwnerStatusCallback callback);

    /**
     * Has its own loaded, start and failed methods. Registering uses a separate BaseCallback type.
     */
    interface OwnerCallback {
        void onOwnerLoaded(OwnerInfo owner);
        void onOwnerStart();
        void onOwnerFailed(String message);
    }

    interface OwnerStatusCallback extends BaseCallback {
        void onRegisterCode(Integer code);
    }
}

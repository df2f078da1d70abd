package com.calrarel.guest.service;

import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;

public interface ProfileApi {
    void updateOwnerInfo(OwnerInfo owner, ProfileCallback callback);
    void updateUserInfo(UserInfo user, ProfileCallback callback);

    /**
     * Both updates report here. onProfileCode passes a raw int code apart from start and failed.
     */
    interface ProfileCallback {
        void onProfileCode(int code);
        void onProfileStart();
        void onProfileFailed(String message);
    }
}

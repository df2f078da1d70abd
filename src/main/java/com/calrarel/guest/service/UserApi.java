package com.calrarel.guest.service;

import com.calrarel.guest.bean.UserInfo;

public interface UserApi {
    void requestUserInfo(String token, UserInfoCallback callback);
    void requestLogin(String token, LoginCallback callback);

    /**
     * Separates a rejected login from a failed one, each with its own message.
     */
    interface LoginCallback {
        void onLoginDone();
        void onLoginRejected(String message);
        void onLoginFailed(String message);
    }

    /**
     * Has distinct loaded, empty and failed outcomes rather than BaseCallback.
     */
    interface UserInfoCallback {
        void onUserLoaded(UserInfo userInfo);
        void onUserEmpty();
        void onUserFailed(String message);
    }
}

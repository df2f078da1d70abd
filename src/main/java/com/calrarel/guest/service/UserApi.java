package com.calrarel.guest.service;

import com.calrarel.guest.bean.UserInfo;

public interface UserApi {
    void requestLogin(String jsonRequest, UserInfoCallback callback);
    void requestMessageCode(String phone, LoginCallback callback);

    /**
     * Reports the start, the failed request and the code that was sent, each with its own method.
     */
    interface LoginCallback {
        void onMessageCodeStart();
        void onMessageCodeFailed(String message);
        void onMessageCodeSent(String messageCode);
    }

    /**
     * Has distinct loaded, start and failed outcomes rather than BaseCallback.
     */
    interface UserInfoCallback {
        void onUserLoaded(UserInfo userInfo);
        void onUserStart();
        void onUserFailed(String message);
    }
}

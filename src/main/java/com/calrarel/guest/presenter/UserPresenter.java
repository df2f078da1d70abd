/*
 * Requests an SMS code for a phone number and logs in through a RenterAccountDataSource, for the
 * view held by the WeakViewPresenter base class. login posts every callback to a main-looper
 * Handler, and each runnable skips the view when getView() returns null. sendCode posts only its
 * success callback. Its start and failure callbacks call the view at once, so the data source's
 * threading decides where and when they run.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.RenterAccountDataSource;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.service.UserApi;
import com.calrarel.guest.view.UserInfoView;

/**
 * 用户信息的 presenter
 */
public class UserPresenter extends WeakViewPresenter<UserInfoView> {
    private UserApi repository;
    /**
     * Bound to the main looper. Only the posted runnables are guaranteed to run on the UI thread.
     */
    private Handler handler;

    public UserPresenter() {
        repository = new RenterAccountDataSource();
        handler = new Handler(Looper.getMainLooper());
    }

    public void sendCode(String phone) {
        // Only onMessageCodeSent is posted to the handler. onMessageCodeStart and
        // onMessageCodeFailed call the view directly on whichever thread the data source uses.
        repository.requestMessageCode(phone, new UserApi.LoginCallback() {
            @Override
            public void onMessageCodeStart() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onMessageCodeSent(final String messageCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            // The code is shown before loading is hidden, the reverse of the
                            // order used elsewhere in this class.
                            getView().showMessageCode(messageCode);
                            getView().hideLoading();
                        }
                    }
                });
            }

            // message does not need to be final because it is used directly rather than captured
            // by a posted Runnable.
            @Override
            public void onMessageCodeFailed(String message) {
                // Error first, then hideLoading, matching the order in onMessageCodeSent.
                if (getView() != null) {
                    getView().showError(message);
                    getView().hideLoading();
                }
            }
        });
    }

    public void login(String jsonRequest) {
        repository.requestLogin(jsonRequest, new UserApi.UserInfoCallback() {
            // onUserStart turns the loading indicator on. Only onUserLoaded or onUserFailed turn
            // it off again.
            @Override
            public void onUserStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            // userInfo goes to showUserInfo unchanged. Nothing is stored in this class.
            @Override
            public void onUserLoaded(final UserInfo userInfo) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showUserInfo(userInfo);
                        }
                    }
                });
            }

            // A failed login hides loading before showing the error, the opposite order from
            // sendCode.
            @Override
            public void onUserFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }
        });
    }
}

/*
 * Sends owner or user profile changes through a ProfileApi implemented by AccountApi and reports
 * the resulting integer code or error to an IntCodeView. Only onProfileCode is posted to the main
 * looper. The start and failure callbacks call the view on whatever thread the service uses. Each
 * update shows loading on start and hides it with the code or the error.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.service.ProfileApi;
import com.calrarel.guest.view.IntCodeView;

public class UserInfoPresenter extends WeakViewPresenter<IntCodeView> {
    /**
     * Interface-typed field, assigned once in the constructor to the account service.
     */
    private ProfileApi userInfoService;
    private Handler mainHandler;

    public UserInfoPresenter() {
        this.userInfoService = new com.calrarel.guest.api.AccountApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Takes an OwnerInfo object and passes it to the service as is; the result uses the shared
     * ProfileCallback shape.
     */
    public void updateOwnerInfo(OwnerInfo ownerInfo) {
        userInfoService.updateOwnerInfo(ownerInfo,new ProfileApi.ProfileCallback() {
            @Override
            public void onProfileStart() {
                getView().showLoading();
            }

            @Override
            public void onProfileCode(int code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            // The int code goes to showCode after loading is hidden; its meaning
                            // is left to the view.
                            getView().showCode(code);
                        }
                    }
                });

            }

            @Override
            public void onProfileFailed(String message) {
                // Like onProfileStart, this is called directly, not through mainHandler.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(message);
                }
            }
        });
    }

    /**
     * Same flow as updateOwnerInfo, with a UserInfo and the service's updateUserInfo.
     */
    public void updateUserInfo(UserInfo userInfo) {
        userInfoService.updateUserInfo(userInfo,new ProfileApi.ProfileCallback() {
            @Override
            public void onProfileStart() {
                getView().showLoading();
            }

            @Override
            public void onProfileCode(int code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showCode(code);
                        }
                    }
                });
            }

            @Override
            public void onProfileFailed(String message) {
                // Runs on the callback's thread, as in updateOwnerInfo, and only when getView() is
                // not null.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(message);
                }
            }
        });
    }
}

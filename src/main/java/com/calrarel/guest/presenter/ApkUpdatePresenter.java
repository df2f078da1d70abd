/*
 * Checks for an app update through an ApkUpdater and hands the outcome to an ApkUpdateListener on
 * the looper of the constructing thread. Both a result and a failure arrive through onApkInfo,
 * with null standing for the failure.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.AppUpdateApi;
import com.calrarel.guest.bean.ApkInfo;
import com.calrarel.guest.service.ApkUpdater;
import com.calrarel.guest.view.ApkUpdateListener;

public class ApkUpdatePresenter extends WeakViewPresenter<ApkUpdateListener> {
    private ApkUpdater apkUpdateService;
    private Handler mainHandler;

    public ApkUpdatePresenter() {
        this.apkUpdateService = new AppUpdateApi();
        // As in ApkInfoPresenter, myLooper ties the posts to whichever thread creates the
        // presenter.
        this.mainHandler = new Handler(Looper.myLooper());
    }

    public void checkApkUpdate() {
        apkUpdateService.checkApkUpdate(new ApkUpdater.ApkUpdateCallback() {
            @Override
            public void onApkUpdateChecked(ApkInfo apkInfo) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().onApkInfo(apkInfo);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().onApkInfo(null);
                        }
                    }
                });
            }

            // No loading state is shown here, so the listener hears nothing until onApkInfo.
            @Override
            public void onStart() {
            }
        });
    }
}

/*
 * Asks an ApkLoader for APK info and relays its start, result and error callbacks to an
 * ApkInfoView through a Handler. The view calls therefore run on the looper of the thread that
 * built the presenter. The view is held weakly by WeakViewPresenter, and each posted task does
 * nothing once clearView has set viewRef to null.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.AppUpdateApi2;
import com.calrarel.guest.bean.ApkInfo;
import com.calrarel.guest.service.ApkLoader;
import com.calrarel.guest.view.ApkInfoView;

public class ApkInfoPresenter extends WeakViewPresenter<ApkInfoView> {
    private ApkLoader apkInfoService;
    private Handler mainHandler;
    
    public ApkInfoPresenter() {
        // Looper.myLooper() takes the constructing thread's looper, so the presenter should be
        // built on a thread that has one, usually the main thread.
        this.mainHandler = new Handler(Looper.myLooper());
        this.apkInfoService = new AppUpdateApi2();
    }
    
    public void loadApkInfo() {
        apkInfoService.loadApk(new ApkLoader.ApkCallback() {
            @Override
            public void onApkLoaded(ApkInfo apkInfo) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().showApkInfo(apkInfo);
                            getView().hideLoading();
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
                            // An error is shown as a null ApkInfo and the message string is not
                            // passed on, so showApkInfo has to accept null.
                            getView().showApkInfo(null);
                            getView().hideLoading();
                        }
                    }
                });
            }

            // onStart only shows loading; onApkLoaded or onError hides it afterwards.
            @Override
            public void onStart() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }
}

/*
 * Requests APK info, which arrives through ApkCallback along with BaseCallback's start and error
 * outcomes.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.ApkInfo;

public interface ApkLoader {
    void loadApk(ApkCallback apkCallback);

    interface ApkCallback extends BaseCallback {
        void onApkLoaded(ApkInfo apk);
    }
}

/*
 * Checks for an APK update. The callback receives the ApkInfo as well as BaseCallback's start and
 * error outcomes.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.ApkInfo;

public interface ApkUpdater {
    void checkApkUpdate(ApkUpdateCallback apkUpdateCallback);


    interface ApkUpdateCallback extends BaseCallback {
        void onApkUpdateChecked(ApkInfo apk);
    }

}

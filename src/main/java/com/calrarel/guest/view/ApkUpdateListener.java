package com.calrarel.guest.view;

import com.calrarel.guest.bean.ApkInfo;

/**
 * Apk更新监听器
 *
 */
public interface ApkUpdateListener {
    /**
     * 版本信息
     *
     * @param apkInfo 版本信息
     */
    void onApkInfo(ApkInfo apkInfo);
}

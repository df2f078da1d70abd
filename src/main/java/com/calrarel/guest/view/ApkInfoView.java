package com.calrarel.guest.view;

import com.calrarel.guest.bean.ApkInfo;

/**
 * Apk信息视图
 *
 */
public interface ApkInfoView extends LoadingView {
    /**
     * 显示版本信息
     *
     * @param apkInfo 版本信息
     */
    void showApkInfo(ApkInfo apkInfo);
}

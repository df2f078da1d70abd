package com.calrarel.guest.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Every lookup goes through AppContextHolder, so its init must have run first.
 */
public final class AppUtils {

    public static String getAppPackageName() {
        return AppContextHolder.getAppContext().getPackageName();
    }

    /**
     * Returns silently when file is null or missing. The intent comes from IntentUtils.
     */
    public static void installApk(File file, String providerFullname) {
        if (!isFileExists(file)) return;
        AppContextHolder.getAppContext().startActivity(IntentUtils.createInstallIntent(file, providerFullname));
    }


    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }


    /**
     * 判断 app 是否安装
     *
     * @param pkgName 包名
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isAppInstalled(String pkgName) {
        // Here "installed" means createLaunchIntent returned non-null for the name. Null or blank
        // names give false without any lookup.
        return !isSpace(pkgName) && IntentUtils.createLaunchIntent(pkgName) != null;
    }

    /**
     * 判断字符串是否为 null 或全为空白字符
     *
     * @param s 待校验字符串
     * @return {@code true}: null 或全空白字符<br>{@code false}: 不为 null 且不全空白字符
     */
    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String getAppVersionName() {
        return getVersionNameByPackage(AppContextHolder.getAppContext().getPackageName());
    }

    /**
     * 启动 App
     *
     * @param pkgName
     */
    public static void launchApp(String pkgName) {
        // Null or blank names, and packages that are not installed, return without starting
        // anything.
        if (!isAppInstalled(pkgName)) return;
        AppContextHolder.getAppContext().startActivity(IntentUtils.createLaunchIntent(pkgName));
    }

    public static int getAppVersionCode() {
        return getVersionCodeByPackage(AppContextHolder.getAppContext().getPackageName());
    }

    /**
     * 根据包名获取 App 版本名
     *
     * @param pkgName
     * @return 版本名
     */
    public static String getVersionNameByPackage(String pkgName) {
        // Returns null for a blank name, an unknown package, or a package without a versionName.
        if (isSpace(pkgName)) return null;
        String versionName = null;
        try {
            PackageInfo pi = AppContextHolder.getAppContext().getPackageManager().getPackageInfo(pkgName, 0);
            if (pi != null) {
                versionName = pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 根据包名获取 App 版本码
     *
     * @param pkgName 包名
     * @return 版本码
     */
    public static int getVersionCodeByPackage(String pkgName) {
        // -1 stands for a blank name or an unknown package.
        if (isSpace(pkgName)) return -1;
        int versionCode = -1;
        try {
            PackageInfo pi = AppContextHolder.getAppContext().getPackageManager().getPackageInfo(pkgName, 0);
            if (pi != null) {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}

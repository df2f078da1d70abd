package com.calrarel.guest.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class IntentUtils {

    /**
     * create intent to install an application
     * @param apkFile apk file
     * @return install intent
     */
    public static Intent createInstallIntent(File apkFile, String authority) {
        if (apkFile == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(AppContextHolder.getAppContext(), authority , apkFile);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * create intent to launch an application
     * @param appPackage application package name
     * @return launch intent
     */
    public static Intent createLaunchIntent(String appPackage) {
        return AppContextHolder.getAppContext().getPackageManager().getLaunchIntentForPackage(appPackage);
    }

}

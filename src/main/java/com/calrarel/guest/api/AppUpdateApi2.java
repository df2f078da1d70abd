/*
 * Fetches app update details by posting to the update endpoint with no request body and hands an
 * ApkInfo, or null, to the ApkCallback; transport failures go to onError with their text.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.ApkInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.ApkLoader;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.StringUtils;

public class AppUpdateApi2 implements ApkLoader {
    @Override
    public void loadApk(ApkCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/upload/updateAndroidAPP.html", new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                // A null body and an empty body both skip parsing and report onApkLoaded(null), so
                // callers must treat null as no update data.
                if (StringUtils.isNotEmpty(data)) {
                    ApkInfo apkInfo = GsonUtils.fromJson(data, ApkInfo.class);
                    callback.onApkLoaded(apkInfo);
                }else {
                    callback.onApkLoaded(null);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }
}

/*
 * Asks the server for the latest Android package details. It posts to the update endpoint with no
 * request JSON argument and maps the reply into an ApkInfo for ApkUpdateCallback, which gets
 * onStart and then either onApkUpdateChecked or onError.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.ApkInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.ApkUpdater;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.StringUtils;

public class AppUpdateApi implements ApkUpdater {
  @Override
  public void checkApkUpdate(final ApkUpdateCallback callback) {
    String url = "https://rental.example/house/upload/updateAndroidAPP.html";
    HttpClient.getInstance().post(url, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onStart();
      }

      @Override
      public void onResponse(String response) {
        // A response that StringUtils counts as empty is reported as a null ApkInfo instead of
        // being handed to Gson.
        if (StringUtils.isNotEmpty(response)) {
          ApkInfo apkInfo = GsonUtils.fromJson(response, ApkInfo.class);
          callback.onApkUpdateChecked(apkInfo);
        } else {
          callback.onApkUpdateChecked(null);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onError(msg);
      }
    });
  }
}

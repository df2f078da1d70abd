/*
 * Sends profile edits to the server. Each method turns an owner or renter bean into JSON with
 * Gson, posts it through the shared HttpClient, and reports back through ProfileCallback. The
 * callback sees onProfileStart first. It then gets either onProfileCode with the server's numeric
 * code, or -100 when the reply carries no code, or onProfileFailed with a transport or JSON parse
 * message.
 */
package com.calrarel.guest.api;

import com.google.gson.Gson;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.ProfileApi;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi implements ProfileApi {

  @Override
  public void updateOwnerInfo(OwnerInfo ownerInfo, final ProfileCallback callback) {
    // A null ownerInfo sends no request and calls no callback method at all, so the caller gets
    // neither a start nor a result.
    if (ownerInfo != null) {
      Gson gson = new Gson();
      String jsonRequest = gson.toJson(ownerInfo);

      String url = "https://rental.example/house/houseOwnerAccount/modifyHouseOwnerAccount.html";

      HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
        @Override
        public void onStart() {
          callback.onProfileStart();
        }

        @Override
        public void onResponse(String response) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            // isNull is true both when "code" is missing and when it is JSON null, and either way
            // the callback receives -100. For example {"code":0} reports 0, while {} reports -100.
            if (!jsonObject.isNull("code")) {
              Integer code = jsonObject.getInt("code");
              callback.onProfileCode(code);
            } else {
              callback.onProfileCode(-100);
            }
          } catch (JSONException e) {
            e.printStackTrace();
            callback.onProfileFailed(e.getMessage());
          }
        }

        @Override
        public void onFailure(String msg) {
          callback.onProfileFailed(msg);
        }
      });
    }
  }

  @Override
  public void updateUserInfo(UserInfo userInfo, final ProfileCallback callback) {
    // Same rule as for owners: a null userInfo sends nothing and calls nothing on the callback.
    if (userInfo != null) {
      Gson gson = new Gson();
      String jsonRequest = gson.toJson(userInfo);

      String url = "https://rental.example/house/renter/modifyRenter.html";

      HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
        @Override
        public void onStart() {
          callback.onProfileStart();
        }

        @Override
        public void onResponse(String response) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("code")) {
              // The code is read with a plain get and a cast rather than getInt as in
              // updateOwnerInfo, so the value passed on is the object org.json parsed, not a
              // converted number.
              callback.onProfileCode((Integer) jsonObject.get("code"));
            } else {
              callback.onProfileCode(-100);
            }
          } catch (JSONException e) {
            e.printStackTrace();
            callback.onProfileFailed(e.getMessage());
          }
        }

        @Override
        public void onFailure(String msg) {
          callback.onProfileFailed(msg);
        }
      });
    }
  }

}

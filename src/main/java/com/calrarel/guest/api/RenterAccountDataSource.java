/*
 * Handles renter sign-in: requesting a message code for a phone number, and logging in. Both post
 * through the shared HttpClient. The code request reads a single string from the reply, and login
 * maps the whole reply onto UserInfo.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.UserApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RenterAccountDataSource implements UserApi {
    @Override
    public void requestMessageCode(String phone, final LoginCallback callback) {
        String url = "https://rental.example/house/admin/MessageCode.html";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.getInstance().post(url, jsonObject.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onMessageCodeStart();
            }

            @Override
            public void onResponse(String data) {
                try {
                    if (data != null) {
                        JSONObject jsonObject = new JSONObject(data);
                        String messageCode = jsonObject.isNull("messageCode") ? "" : jsonObject.getString("messageCode");
                        callback.onMessageCodeSent(messageCode);
                    } else
                        callback.onMessageCodeSent("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onMessageCodeFailed(error);
            }
        });
    }

    @Override
    public void requestLogin(String jsonStr, final UserInfoCallback callback) {
        String url = "https://rental.example/house/admin/renterLogin.html";
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onUserStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null && !data.equals("{}")) {
                    UserInfo userInfo = GsonUtils.fromJson(data, UserInfo.class);
                    callback.onUserLoaded(userInfo);
                } else {
                    callback.onUserLoaded(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onUserFailed(error);
            }
        });
    }
}

/*
 * Handles house-owner accounts: looking up owner info by mobile number and registering an owner.
 * Both post through the shared HttpClient. The lookup maps the whole reply onto OwnerInfo, while
 * registration reduces the reply to an integer code. A reply of exactly {} is treated as no data
 * in both.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OwnerApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerAccountDataSource implements OwnerApi {
    @Override
    public void requestOwnerInfo(String mobile, final OwnerCallback callback) {
        String url = "http://rental.example/house/admin//houseOwnerLogin.html";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.getInstance().post(url, jsonObject.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onOwnerStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null && !data.equals("{}")) {
                    OwnerInfo ownerInfo = GsonUtils.fromJson(data, OwnerInfo.class);
                    callback.onOwnerLoaded(ownerInfo);
                } else {
                    callback.onOwnerLoaded(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onOwnerFailed(error);
            }
        });
    }

    @Override
    public void registerOwner(String param, final OwnerStatusCallback callback) {
        String url = "http://rental.example/house/houseOwnerAccount/houseOwnerRegister.html";
        HttpClient.getInstance().post(url, param, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null && !data.equals("{}")) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("code")) {
                            Integer result = jsonObject.getInt("code");
                            callback.onRegisterCode(result);
                        } else {
                            callback.onRegisterCode(-100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onRegisterCode(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }
}

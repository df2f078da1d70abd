/*
 * Adds or edits a house listing by posting the caller's JSON and reporting the numeric "code"
 * field of the reply. A missing code or a null reply gives -100, and a transport failure goes to
 * onError. modifyHouse reports through CounterCallback.onHouseModified and addHouse through
 * TotalCallback.onHouseAdded, both after onStart.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.CounterApi;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseApi implements CounterApi {
  @Override
  public void modifyHouse(String jsonRequest, final CounterCallback callback) {
    String url = "http://rental.example/house/houses/modifyHouseHouses.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onStart();
      }

      @Override
      public void onResponse(String response) {
        if (response != null) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("code")) {
              // getInt accepts a number or numeric text, so {"code":1} and {"code":"1"} both
              // report 1. A non-numeric code throws and lands in the catch below.
              Integer code = jsonObject.getInt("code");
              callback.onHouseModified(code);
            } else {
              callback.onHouseModified(-100);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          callback.onHouseModified(-100);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onError(msg);
      }
    });

  }

  @Override
  public void addHouse(String jsonRequest, final TotalCallback callback) {
    String url = "http://rental.example/house/houses/addHouses.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onStart();
      }

      @Override
      public void onResponse(String response) {
        if (response != null) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("code")) {
              Integer code = jsonObject.getInt("code");
              callback.onHouseAdded(code);
            } else {
              callback.onHouseAdded(-100);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          callback.onHouseAdded(-100);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onError(msg);
      }
    });
  }
}

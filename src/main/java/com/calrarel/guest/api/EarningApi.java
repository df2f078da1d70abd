/*
 * Fetches landlord profit figures. It posts the caller's JSON and maps the whole reply onto an
 * Earning via GsonUtils. EarningCallback sees onStart, then onEarningsLoaded, or onError with the
 * transport message.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Earning;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.utils.GsonUtils;

public class EarningApi implements com.calrarel.guest.service.EarningApi {
  @Override
  public void requestEarnings(String jsonRequest, final EarningCallback callback) {
    String url = "http://rental.example/house/LandlordOrderInfo/selectLandlordAppProfit.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onStart();
      }

      @Override
      public void onResponse(String response) {
        // Only a null reply is short-circuited to a null Earning; every other body is left to
        // GsonUtils to parse.
        if (response != null) {
          Earning earning = GsonUtils.fromJson(response, Earning.class);
          callback.onEarningsLoaded(earning);
        } else {
          callback.onEarningsLoaded(null);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onError(msg);
      }
    });
  }
}

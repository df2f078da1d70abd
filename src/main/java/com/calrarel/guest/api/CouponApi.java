/*
 * Loads coupon lists. Both methods post the caller's JSON to the same find-coupon endpoint, pull
 * the "couponList" array out of the reply and turn it into CouponInfo objects with GsonUtils.
 * CouponListCallback gets onCouponsStart, then onCouponsLoaded with the list or null, or
 * onCouponFailed with the transport message. The two methods run the same code, so any paging
 * difference between them can only come from what the caller puts in jsonRequest.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.CouponInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has the same simple name as the service interface it implements, so the interface is
 * written with its full package here.
 */
public class CouponApi implements com.calrarel.guest.service.CouponApi {
  @Override
  public void requestCoupons(String jsonRequest, final CouponListCallback callback) {
    String url = "http://rental.example/house/coupon/findCoupon.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onCouponsStart();
      }

      @Override
      public void onResponse(String response) {
        try {
          if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("couponList")) {
              // The array is turned back into text so that GsonUtils.fromJsonList can map each
              // element to a CouponInfo. For example, a reply {"couponList":[{...},{...}]} yields
              // a two-item list.
              JSONArray jsonArray = jsonObject.getJSONArray("couponList");
              List<CouponInfo> couponInfoList = GsonUtils.fromJsonList(jsonArray.toString(), CouponInfo.class);
              callback.onCouponsLoaded(couponInfoList);
            } else {
              // A reply whose "couponList" is missing or null gives a null list rather than an
              // empty one, so callers must check for null.
              callback.onCouponsLoaded(null);
            }
          } else {
            callback.onCouponsLoaded(null);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onCouponFailed(msg);
      }
    });
  }

  @Override
  public void requestMoreCoupons(String jsonRequest, final CouponListCallback callback) {
    String url = "http://rental.example/house/coupon/findCoupon.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onCouponsStart();
      }

      @Override
      public void onResponse(String response) {
        try {
          if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("couponList")) {
              JSONArray jsonArray = jsonObject.getJSONArray("couponList");
              List<CouponInfo> couponInfoList = GsonUtils.fromJsonList(jsonArray.toString(), CouponInfo.class);
              callback.onCouponsLoaded(couponInfoList);
            } else {
              callback.onCouponsLoaded(null);
            }
          } else {
            callback.onCouponsLoaded(null);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onCouponFailed(msg);
      }
    });
  }
}

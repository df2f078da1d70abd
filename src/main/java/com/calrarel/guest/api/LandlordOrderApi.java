/*
 * Handles landlord-side orders. requestOrder fetches one order: any reply with a non-null "code"
 * is treated as an error and its raw text goes to onError, otherwise the reply is mapped onto an
 * Order. cancelOrder reports the reply's numeric code through onCancelCode, or -100 when it is
 * absent. It uses onError for null replies, parse failures and transport failures.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LandlordOrderApi implements OrderApi {
  @Override
  public void requestOrder(String jsonRequest, final OrderCallback callback) {
    String url = "http://rental.example/house/LandlordOrderInfo/selectLandlordCancelOrderInfo.html";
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
            // a "code" field means the server answered with an error instead of an order
            if (!jsonObject.isNull("code")) {
              // The whole response text is passed to onError here, not just a message field,
              // unlike TenantOrderApi.requestOrderDetail, which passes only "msg".
              callback.onError(response);
              return;
            }
          } catch (JSONException e) {
            // If the body is not a JSON object, the code check is skipped and the same text still
            // goes on to Gson below.
            e.printStackTrace();
          }
          Order order = GsonUtils.fromJson(response, Order.class);
          callback.onOrderReceived(order);
        } else {
          // A null reply is reported as a null Order through onOrderReceived, not through onError.
          callback.onOrderReceived(null);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onError(msg);
      }
    });
  }

  @Override
  public void cancelOrder(String jsonRequest, final CountCallback callback) {
    String url = "http://rental.example/house/LandlordOrderInfo/insertLandlordOrderReturnByOId.html";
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
            // The test is the reverse of the other handlers, but the result is the same: a missing
            // or null code gives -100. For example {"code":2} reports 2.
            if (jsonObject.isNull("code")) {
              callback.onCancelCode(-100);
            } else {
              int code = jsonObject.getInt("code");
              callback.onCancelCode(code);
            }
          } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(e.getMessage());
          }
        } else {
          // A null reply is reported as onError(null), so error handlers here must accept a null
          // message.
          callback.onError(null);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onError(msg);
      }
    });
  }
}

/*
 * Handles tenant-side orders. requestOrderDetail fetches one order and treats any reply with a
 * non-null "code" as an error, passing the reply's "msg" to onError; otherwise it maps the reply
 * onto an Order. cancelOrder reports the numeric code through onCancelCode, with -100 for a
 * missing code or a null reply.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderQueryApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TenantOrderApi implements OrderQueryApi {
  @Override
  public void requestOrderDetail(String jsonRequest, final OrderCallback callback) {
    // The two string pieces join into a single endpoint path ending in .html.
    String url =
        "http://rental.example/house/TenantOrderInfo/selectCancelOrderInfoById" + ".html";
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
              // optString does not throw when "msg" is missing, so onError still runs for a reply
              // that carries only a code.
              callback.onError(jsonObject.optString("msg"));
              return;
            }
          } catch (JSONException e) {
            // A body that is not a JSON object skips the code check and still goes to Gson below.
            e.printStackTrace();
          }
          Order order = GsonUtils.fromJson(response, Order.class);
          callback.onOrderDetailReceived(order);
        } else {
          // A null reply is reported as a null Order through onOrderDetailReceived rather than
          // through onError.
          callback.onOrderDetailReceived(null);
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
    String url = "http://rental.example/house/TenantOrderInfo/insertOrderReturnByOId.html";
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
              // getInt accepts a number or numeric text; a non-numeric code throws into the catch
              // below.
              Integer code = jsonObject.getInt("code");
              callback.onCancelCode(code);
            } else {
              callback.onCancelCode(-100);
            }
          } catch (JSONException e) {
            // A parse failure is only printed, so neither onCancelCode nor onError runs for it.
            e.printStackTrace();
          }
        } else {
          // Unlike LandlordOrderApi.cancelOrder, a null reply here gives onCancelCode(-100) rather
          // than onError.
          callback.onCancelCode(-100);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onError(msg);
      }
    });
  }
}

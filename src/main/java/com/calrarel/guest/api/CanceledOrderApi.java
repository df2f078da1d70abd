/*
 * Fetches canceled orders for the tenant side and the landlord side. Both methods post a
 * caller-built JSON request to their own endpoint and map the whole reply onto one Order with
 * GsonUtils. OrderListCallback gets onStart, then onOrderReceived, or onError with the transport
 * message.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderStatusApi;
import com.calrarel.guest.utils.GsonUtils;

public class CanceledOrderApi implements OrderStatusApi {
  @Override
  public void requestCanceledOrder(String jsonRequest, final OrderListCallback callback) {
    String url = "http://rental.example/house/TenantOrderInfo/selectCanceledOrderInfoById.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onStart();
      }

      @Override
      public void onResponse(String response) {
        // Only a null reply is caught here. An empty or malformed body goes straight to
        // GsonUtils.fromJson, and whatever that returns is what onOrderReceived gets.
        if (response != null) {
          Order order = GsonUtils.fromJson(response, Order.class);
          callback.onOrderReceived(order);
        } else {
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
  public void requestLandlordCanceledOrder(String jsonRequest, final OrderListCallback callback) {
    String url = "http://rental.example/house/LandlordOrderInfo/selectCancelOkOrderInfo.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onStart();
      }

      @Override
      public void onResponse(String response) {
        if (response != null) {
          Order order = GsonUtils.fromJson(response, Order.class);
          callback.onOrderReceived(order);
        } else {
          callback.onOrderReceived(null);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onError(msg);
      }
    });
  }
}

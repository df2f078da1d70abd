/*
 * Fetches completed orders for the tenant side and the landlord side. Both methods post the
 * caller's JSON unchanged and map the whole reply onto a single Order via GsonUtils.
 * OrderDetailCallback sees onOrderStart, then onOrderLoaded, or onOrderFailed with the transport
 * message.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderDetailApi;
import com.calrarel.guest.utils.GsonUtils;

public class CompleteOrderApi implements OrderDetailApi {
  @Override
  public void requestCompletedOrder(String jsonRequest, final OrderDetailCallback callback) {
    String url = "http://rental.example/house/TenantOrderInfo/selectCompleteOrderInfoById.html";

    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onOrderStart();
      }

      @Override
      public void onResponse(String response) {
        // A null reply is reported as a null Order. Any other text, including an error reply from
        // the server, is parsed as an Order as it stands.
        if (response != null) {
          Order order = GsonUtils.fromJson(response, Order.class);
          callback.onOrderLoaded(order);
        } else {
          callback.onOrderLoaded(null);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onOrderFailed(msg);
      }
    });

  }

  @Override
  public void requestLandlordCompletedOrder(String jsonRequest, final OrderDetailCallback callback) {
    String url = "http://rental.example/house/LandlordOrderInfo/selectOKOrderInfo.html";

    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onOrderStart();
      }

      @Override
      public void onResponse(String response) {
        if (response != null) {
          Order order = GsonUtils.fromJson(response, Order.class);
          callback.onOrderLoaded(order);
        } else {
          callback.onOrderLoaded(null);
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onOrderFailed(msg);
      }
    });

  }
}

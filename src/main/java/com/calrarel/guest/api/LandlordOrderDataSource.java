/*
 * Serves landlord order screens: confirming that an order is complete and loading pages of orders.
 * Each method posts the caller's JSON string through the shared HttpClient and relays the reply to
 * an OrderCountCallback or OrderListCallback. Page loading keeps its outcomes apart. A null reply
 * or malformed JSON goes to onOrderListFailed, while a well-formed reply without orderInfolist
 * goes to onOrderListLoaded(null).
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderListApi;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandlordOrderDataSource implements OrderListApi {
    @Override
    public void completeOrder(String param, final OrderCountCallback callback) {
        String url = "http://rental.example/house/LandlordOrderInfo/DetermineCompletedOrder.html";
        HttpClient.getInstance().post(url, param, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("code")) {
                            int result = jsonObject.getInt("code");
                            callback.onCompleteCode(result);
                        } else {
                            callback.onCompleteCode(-100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onCompleteCode(-100);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void requestOrderPage(String param, final OrderListCallback callback) {
        String url = "http://rental.example/house/LandlordOrderInfo/selectOrderInfoByLandlordIdAndOrderTypeByPage.html";
        HttpClient.getInstance().post(url, param, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {}

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("orderInfolist")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("orderInfolist");
                            List<OrderInfo> comments =
                                    GsonUtils.fromJsonList(jsonArray.toString(), OrderInfo.class);
                            callback.onOrderListLoaded(comments);
                        } else {
                            callback.onOrderListLoaded(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse errors are reported as a failure carrying the exception message,
                        // so the list screen hears about malformed replies.
                        callback.onOrderListFailed(e.getMessage());
                    }
                } else {
                    // A null reply counts as failure with a null message, so onOrderListFailed
                    // must accept null.
                    callback.onOrderListFailed(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onOrderListFailed(error);
            }
        });
    }

    @Override
    public void requestMoreOrders(String param, final OrderListCallback callback) {
        String url = "http://rental.example/house/LandlordOrderInfo/selectOrderInfoByLandlordIdAndOrderTypeByPage.html";
        HttpClient.getInstance().post(url, param, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {}

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("orderInfolist")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("orderInfolist");
                            List<OrderInfo> comments =
                                    GsonUtils.fromJsonList(jsonArray.toString(), OrderInfo.class);
                            callback.onOrderListLoaded(comments);
                        } else {
                            callback.onOrderListLoaded(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onOrderListFailed(e.getMessage());
                    }
                } else {
                    callback.onOrderListFailed(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onOrderListFailed(error);
            }
        });
    }
}

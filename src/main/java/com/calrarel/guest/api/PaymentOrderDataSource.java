/*
 * Fetches payment data: the order to be paid, and its payment deadline together with the server's
 * current date. Both methods post a caller-built JSON string through the shared HttpClient and
 * report to callbacks. The deadline reply's two fields are read independently and passed on as
 * strings.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.PaymentApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOrderDataSource implements PaymentApi {
    @Override
    public void requestPayOrder(String param, final PayOrderCallback callback) {
        String url = "http://rental.example/house/TenantOrderInfo/selectPaymentOrderInfoById.html";
        HttpClient.getInstance().post(url, param, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    Order order = GsonUtils.fromJson(data, Order.class);
                    callback.onPayOrderLoaded(order);
                } else {
                    callback.onPayOrderLoaded(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void requestPayDeadline(String param, final PayResultCallback callback) {
        String url = "http://rental.example/house/TenantOrderInfo/systemAndExceedTime.html";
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
                        // Each value falls back to null on its own. A reply with only exceedTime
                        // yields onPayDeadline(exceedTime, null), and a null reply gives both as
                        // null.
                        String exceedTime = !jsonObject.isNull("exceedTime") ? jsonObject.getString("exceedTime") : null;
                        String systemDate = !jsonObject.isNull("systemDate") ? jsonObject.getString("systemDate") : null;
                        callback.onPayDeadline(exceedTime, systemDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onPayDeadline(null, null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }
}

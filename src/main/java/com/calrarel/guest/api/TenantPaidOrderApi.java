/*
 * Loads a tenant's paid order by posting a caller-built JSON string. The reply becomes an Order
 * for an OrderConfirmCallback, or an error message when it has a code.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderConfirmApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TenantPaidOrderApi implements OrderConfirmApi {
    @Override
    public void requestPaidOrder(String jsonRequest, OrderConfirmCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/TenantOrderInfo/selectPaymentOkOrderInfoByOId.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A "code" field means the server answered with an error instead of an order.
                        if (!jsonObject.isNull("code")) {
                            callback.onError(jsonObject.optString("msg"));
                            // Returning here skips the Gson parse below, so an error reply never
                            // reaches onPaidOrderLoaded.
                            return;
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object is only logged and then still parsed
                        // with Gson as an Order.
                        e.printStackTrace();
                    }
                    Order order = GsonUtils.fromJson(data, Order.class);
                    callback.onPaidOrderLoaded(order);
                } else {
                    // A null body is reported as onPaidOrderLoaded(null), not as an error.
                    callback.onPaidOrderLoaded(null);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }
}

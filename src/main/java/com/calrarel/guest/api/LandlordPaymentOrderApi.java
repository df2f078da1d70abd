/*
 * Loads a landlord's pending-payment order by posting a caller-built JSON string. The reply
 * becomes an Order for an OrderSubmitCallback, or an error when it carries a code.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderSubmitApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LandlordPaymentOrderApi implements OrderSubmitApi {
    @Override
    public void requestPendingPaymentOrder(String jsonRequest, OrderSubmitCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/LandlordOrderInfo/selectPendingPaymentOrderInfo.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String response) {
                if(response != null){
                    Boolean mark = false;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply with a non-null code is treated as an error and its full text
                        // goes to onError; only replies without a code reach the Order parse.
                        if(!jsonObject.isNull("code")){
                            callback.onError(response);
                            mark = true;
                        }
                    } catch (JSONException e) {
                        // JSON errors are only logged; mark stays false and Gson still parses the
                        // body.
                        e.printStackTrace();
                    }
                    if(!mark){
                        Order paymentOrder = GsonUtils.fromJson(response, Order.class);
                        callback.onPendingPaymentOrderLoaded(paymentOrder);
                    }
                }else {
                    // A null response reports onPendingPaymentOrderLoaded(null) rather than an
                    // error.
                    callback.onPendingPaymentOrderLoaded(null);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }
}

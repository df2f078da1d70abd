/*
 * Wraps two landlord order calls. One posts a caller-built JSON string to confirm an order as
 * completed and reports the server's numeric code; the other loads a reserve order as an Order
 * bean. Both forward onStart straight through and send transport failures to onError with the
 * failure text.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.ReserveApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LandlordOrderApi2 implements ReserveApi {
    @Override
    public void completeOrder(String jsonRequest, ReserveCountCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/LandlordOrderInfo/DetermineCompletedOrder.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject = null;
                    // -100 is the fallback reported when the reply has no usable code; for example
                    // {"code":1} reports 1, while {} or {"code":null} reports -100.
                    Integer result = -100;
                    try {
                        jsonObject = new JSONObject(data);
                        if( !jsonObject.isNull("code")){

                            //获取code
                            result = jsonObject.getInt("code") ;

                        }
                        callback.onCompleteCode(result);
                    } catch (JSONException e) {
                        // A body that is not JSON, or a code that is not numeric, is only logged,
                        // and no onCompleteCode call is made.
                        e.printStackTrace();
                    }
                } else {
                    callback.onCompleteCode(-100);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

    @Override
    public void requestReserveOrder(String jsonRequest, ReserveOrderCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/LandlordOrderInfo/selectReserveOrderInfo.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if(data != null){
                    Boolean mark = false;
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Any non-null code marks the reply as an error: the whole raw body, not a
                        // message field, goes to onError, and the Order parse is skipped.
                        if(!jsonObject.isNull("code")){
                            callback.onError(data);
                            mark = true;
                        }
                    } catch (JSONException e) {
                        // A parse failure leaves mark false, so the same body is still handed to
                        // Gson as an Order.
                        e.printStackTrace();
                    }
                    if(!mark){
                        Order reserveOrder = GsonUtils.fromJson(data, Order.class);
                        callback.onReserveOrderLoaded(reserveOrder);
                    }

                }else {
                    callback.onReserveOrderLoaded(null);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }
}

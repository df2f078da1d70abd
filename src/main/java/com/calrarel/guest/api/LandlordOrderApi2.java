package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.ReserveApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Landlord reservation requests.
 */
public class LandlordOrderApi2 implements ReserveApi {
    @Override
    public void requestReserveCount(String url, ReserveCountCallback callback) {
        HttpClient.getInstance().request("https://rental.example/house/LandlordOrderInfo/DetermineCompletedOrder.html", url, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onSuccess();
            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject1 = null;
                    // Stays -100 unless a non-null "code" is present. For example, a body of {}
                    // reports -100.
                    Integer result = -100;
                    Integer code = -100;
                    try {
                        jsonObject1 = new JSONObject(data);
                        if( !jsonObject1.isNull("code")){

                            //获取code
                            code = jsonObject1.getInt("code") ;
                            result = code;

                        }
                        callback.onReserveCount(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body also reports -100. Only a parse error leaves the callback
                    // uncalled.
                    callback.onReserveCount(-100);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

    @Override
    public void requestReserveOrder(String url, ReserveOrderCallback callback) {
        HttpClient.getInstance().request("https://rental.example/house/LandlordOrderInfo/selectReserveOrderInfo.html", url, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onSuccess();
            }

            @Override
            public void onResponse(String data) {
                if(data != null){
                    Boolean mark = false;
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        // Any non-null "code" counts as an error. The raw body goes to onError and
                        // the Order parse is skipped, so a normal order body must not carry
                        // "code".
                        if(!jsonObject1.isNull("code")){
                            callback.onError(data);
                            mark = true;
                        }
                    } catch (JSONException e) {
                        // If the body is not a JSON object, mark stays false and the Gson parse
                        // below is still tried.
                        e.printStackTrace();
                    }
                    if(!mark){
                        Order reserveOrder = GsonUtils.fromJson2(data, Order.class);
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

/*
 * Loads a tenant's pending-settlement order by posting a caller-built JSON string and mapping the
 * reply onto an Order for a CommentCallback. The reply is first checked with org.json for an error
 * code, and only a reply without a code is parsed with Gson; transport failures reach onError with
 * their text.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.CommentApi;
import com.calrarel.guest.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingSettlementApi implements CommentApi {
    @Override
    public void requestPendingSettlementOrder(String jsonRequest, CommentCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/TenantOrderInfo/selectPendingSettlementOrderInfoById.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    Boolean mark = false;
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A non-null "code" sends its "msg" to onError and skips the Order
                        // parse.
                        if (!jsonObject.isNull("code")) {
                            // optString returns an empty string when msg is absent, so this path
                            // always calls onError, even without a message.
                            callback.onError(jsonObject.optString("msg"));
                            mark = true;
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object is only logged; mark stays false, so
                        // the body still goes to the Gson parse below.
                        e.printStackTrace();
                    }
                    if (!mark) {
                        Order order = GsonUtils.fromJson(data, Order.class);
                        callback.onPendingSettlementOrderLoaded(order);
                    }
                } else {
                    // A null body gives onPendingSettlementOrderLoaded(null).
                    callback.onPendingSettlementOrderLoaded(null);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }
}

/*
 * Places a reservation by serializing a PayOrder with Gson, posting it, and mapping the reply onto
 * a ReserveOrderBack for the callback.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.PayOrder;
import com.calrarel.guest.bean.ReserveOrderBack;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.PayApi;
import com.calrarel.guest.utils.GsonUtils;

public class ReservationApi implements PayApi {

    @Override
    public void reserveOrder(PayOrder payOrder, ReserveOrderCallback callback) {
        // The request body is exactly the Gson form of payOrder, so its field names decide the
        // JSON keys sent.
        String jsonRequest = GsonUtils.toJson(payOrder);
        HttpClient.getInstance().post("https://rental.example/house/TenantOrderInfo/insertReservation.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                // Any non-null body is handed straight to Gson with no code check, so error
                // replies also arrive through onReserveOrderBack; only transport failures reach
                // onError.
                if(data != null){
                    ReserveOrderBack backOrder=GsonUtils.fromJson(data, ReserveOrderBack.class);
                    callback.onReserveOrderBack(backOrder);
                }else {
                    callback.onReserveOrderBack(null);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }
}

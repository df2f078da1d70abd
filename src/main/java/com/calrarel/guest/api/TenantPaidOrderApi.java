package com.calrarel.guest.api;

import com.calrarel.guest.bean.Order;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderConfirmApi;
import com.calrarel.guest.utils.GsonUtils;

/**
 * Loads a paid order by order number.
 */
public class TenantPaidOrderApi implements OrderConfirmApi {
    @Override
    public void confirmOrder(String orderNo, OrderConfirmCallback callback) {
        HttpClient.getInstance().request("https://rental.example/house/TenantOrderInfo/selectPaymentOkOrderInfoByOId.html", orderNo, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onSuccess();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    // There is no "code" check here, so the whole body is parsed as an Order even
                    // when it carries an error code.
                    Order order = GsonUtils.fromJson2(data, Order.class);
                    callback.onOrderConfirmed(order);
                } else {
                    callback.onOrderConfirmed(null);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }
}

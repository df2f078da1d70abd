package com.calrarel.guest.service;

import com.calrarel.guest.bean.CouponInfo;

import java.util.List;

public interface CouponQueryApi {
    void requestCouponList(String jsonRequest, CouponListCallback callback);
    void cancelUnpaidOrder(String jsonRequest, CouponCountCallback callback);
    void requestTradeStatus(String jsonRequest, CouponStatusCallback callback);
    void refreshTradeStatus(String jsonRequest, CouponStatusCallback callback);
    void requestAlipayOrder(String jsonRequest, ReasonCallback callback);
    void requestWechatPrepay(String jsonRequest, ReasonCallback callback);

    /**
     * Every callback here extends BaseCallback, so each request also gets onStart and onError.
     */
    interface CouponListCallback extends BaseCallback {
        void onCouponListLoaded(List<CouponInfo> coupons);
    }

    interface CouponCountCallback extends BaseCallback {
        void onCancelCode(Integer code);
    }

    /**
     * Shared by both trade status requests.
     */
    interface CouponStatusCallback extends BaseCallback {
        void onTradeStatus(Integer status);
    }

    /**
     * Shared by the Alipay and WeChat pay requests. Both report the string to pay with.
     */
    interface ReasonCallback extends BaseCallback {
        void onPayRequest(String payRequest);
    }
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.CouponInfo;

import java.util.List;

public interface CouponQueryApi {
    void requestCouponList(String token, CouponListCallback callback);
    void requestCouponCount(String token, CouponCountCallback callback);
    void requestCouponStatus(String token, CouponStatusCallback callback);
    void updateCouponStatus(String token, CouponStatusCallback callback);
    void requestCouponReason(String token, ReasonCallback callback);
    void cancelCouponReason(String token, ReasonCallback callback);

    /**
     * Every callback here extends BaseCallback, so each request also gets onSuccess and onError.
     */
    interface CouponListCallback extends BaseCallback {
        void onCouponListLoaded(List<CouponInfo> coupons);
    }

    interface CouponCountCallback extends BaseCallback {
        void onCouponCount(Integer count);
    }

    /**
     * Shared by reading and updating coupon status.
     */
    interface CouponStatusCallback extends BaseCallback {
        void onCouponStatus(Integer status);
    }

    /**
     * Shared by requesting and cancelling a reason. Both report a reason string.
     */
    interface ReasonCallback extends BaseCallback {
        void onCouponReasonSet(String reason);
    }
}

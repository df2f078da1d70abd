package com.calrarel.guest.service;

import com.calrarel.guest.bean.CouponInfo;

import java.util.List;

public interface CouponApi {
    void requestCoupons(String jsonRequest, CouponListCallback callback);
    void requestMoreCoupons(String jsonRequest, CouponListCallback callback);

    /**
     * Shared by the first page and the next ones, so it always carries a list.
     */
    interface CouponListCallback {
        void onCouponsLoaded(List<CouponInfo> coupons);
        void onCouponsStart();
        void onCouponFailed(String message);
    }
}

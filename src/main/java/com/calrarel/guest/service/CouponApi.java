package com.calrarel.guest.service;

import com.calrarel.guest.bean.CouponInfo;

import java.util.List;

public interface CouponApi {
    void requestCoupons(String token, CouponListCallback callback);
    void useCoupon(String token, CouponListCallback callback);

    /**
     * Shared by listing and using coupons, so it always carries a list.
     */
    interface CouponListCallback {
        void onCouponsLoaded(List<CouponInfo> coupons);
        void onCouponsEmpty();
        void onCouponFailed(String message);
    }
}

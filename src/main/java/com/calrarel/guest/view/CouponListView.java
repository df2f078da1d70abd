package com.calrarel.guest.view;

import com.calrarel.guest.bean.CouponInfo;

import java.util.List;

/**
 * 优惠券列表视图
 *
 */
public interface CouponListView extends LoadingView {
    /**
     * 显示优惠券信息列表
     *
     * @param coupons 优惠券信息列表
     */
    void showCoupons(List<CouponInfo> coupons);

    /**
     * 显示更多优惠券信息列表
     *
     * @param coupons 优惠券信息列表
     */
    void showMoreCoupons(List<CouponInfo> coupons);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

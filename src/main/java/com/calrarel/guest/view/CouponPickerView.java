package com.calrarel.guest.view;

import com.calrarel.guest.bean.CouponInfo;

import java.util.List;

/**
 * 优惠券选择器视图
 *
 */
public interface CouponPickerView extends LoadingView {
    /**
     * 显示优惠券信息列表
     *
     * @param coupons 优惠券信息列表
     */
    void showCoupons(List<CouponInfo> coupons);

    /**
     * 显示优惠券状态
     *
     * @param status 状态码
     */
    void showCouponStatus(Integer status);

    /**
     * 显示微信支付请求
     *
     * @param request 支付请求
     */
    void showPayRequest(com.tencent.mm.opensdk.modelpay.PayReq request);

    /**
     * 显示提示
     *
     * @param notice 提示
     */
    void showNotice(String notice);

    /**
     * 发起支付宝支付
     *
     * @param orderInfo 支付宝订单信息
     */
    void showAlipayOrder(String orderInfo);
}

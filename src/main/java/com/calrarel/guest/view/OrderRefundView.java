package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单退款视图
 *
 */
public interface OrderRefundView extends LoadingView {
    /**
     * 显示退款订单
     *
     * @param refundOrder 退款订单
     */
    void showRefund(Order refundOrder);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

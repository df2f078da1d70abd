package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单操作视图
 *
 */
public interface OrderActionView extends LoadingView {
    /**
     * 显示订单
     *
     * @param orderAction 订单
     */
    void showOrderAction(Order orderAction);

    /**
     * 显示退房结果
     *
     * @param code 结果码
     */
    void showCheckOutResult(Integer code);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

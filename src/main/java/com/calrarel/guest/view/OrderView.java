package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单视图
 *
 */
public interface OrderView extends LoadingView {
    /**
     * 显示订单
     *
     * @param order 订单
     */
    void showOrder(Order order);

    /**
     * 显示订单编号
     *
     * @param orderId 订单编号
     */
    void showOrderId(Integer orderId);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

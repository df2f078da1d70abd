package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单状态视图
 *
 */
public interface OrderStatusView extends LoadingView {
    /**
     * 显示订单
     *
     * @param order 订单
     */
    void showOrderStatus(Order order);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

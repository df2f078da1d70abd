package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单消息视图
 *
 */
public interface OrderMessageView extends LoadingView {
    /**
     * 显示订单
     *
     * @param order 订单
     */
    void showOrderMessage(Order order);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

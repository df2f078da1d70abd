package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单取消视图
 *
 */
public interface OrderCancelView extends LoadingView {
    /**
     * 显示取消的订单
     *
     * @param cancelledOrder 取消的订单
     */
    void showCancelledOrder(Order cancelledOrder);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单对视图
 *
 */
public interface OrderPairView extends LoadingView {
    /**
     * 显示订单
     *
     * @param order 订单
     */
    void showOrder(Order order);

    /**
     * 显示结果
     *
     * @param finalTime 截止时间
     * @param startTime 系统时间
     */
    void showResult(String finalTime, String startTime);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

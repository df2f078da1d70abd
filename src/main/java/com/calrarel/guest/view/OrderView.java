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
     * 显示取消订单结果
     *
     * @param code 结果码
     */
    void showCancelResult(Integer code);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

package com.calrarel.guest.view;

import com.calrarel.guest.bean.OrderInfo;

import java.util.List;

/**
 * 订单列表视图
 *
 */
public interface OrderListView extends LoadingView {
    /**
     * 显示订单列表
     *
     * @param orders 订单列表
     */
    void showOrders(List<OrderInfo> orders);

    /**
     * 显示更多订单列表
     *
     * @param orders 订单列表
     */
    void showMoreOrders(List<OrderInfo> orders);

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

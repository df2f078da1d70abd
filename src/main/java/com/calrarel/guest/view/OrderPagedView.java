package com.calrarel.guest.view;

import com.calrarel.guest.bean.OrderInfo;

import java.util.List;

/**
 * 订单分页视图
 *
 */
public interface OrderPagedView extends LoadingView {
    /**
     * 显示取消订单结果
     *
     * @param code 结果码
     */
    void showCancelResult(Integer code);

    /**
     * 显示订单
     *
     * @param orders 订单
     */
    void showOrders(List<OrderInfo> orders);

    /**
     * 显示更多订单
     *
     * @param orders 订单
     */
    void showMoreOrders(List<OrderInfo> orders);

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

package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单明细视图
 *
 */
public interface OrderDetailView extends LoadingView {
    /**
     * 显示订单明细
     *
     * @param orderDetail 订单明细
     */
    void showOrderDetail(Order orderDetail);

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

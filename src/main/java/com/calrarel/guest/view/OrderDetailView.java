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
     * 显示订单明细编号
     *
     * @param detailId 订单明细编号
     */
    void showDetailId(Integer detailId);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

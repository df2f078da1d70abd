package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单操作视图
 *
 */
public interface OrderActionView extends LoadingView {
    /**
     * 显示订单
     *
     * @param orderAction 订单
     */
    void showOrderAction(Order orderAction);

    /**
     * 显示动作编号
     *
     * @param actionId 动作编号
     */
    void showActionId(Integer actionId);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

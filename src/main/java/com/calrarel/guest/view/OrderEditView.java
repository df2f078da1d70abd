package com.calrarel.guest.view;

import com.calrarel.guest.bean.Order;

/**
 * 订单编辑视图
 *
 */
public interface OrderEditView extends LoadingView {
    /**
     * 显示编辑的订单
     *
     * @param editedOrder 编辑的订单
     */
    void showEditedOrder(Order editedOrder);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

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
     * @param frontImage   第一个结果
     * @param reverseImage 第二个结果
     */
    void showResult(String frontImage, String reverseImage);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

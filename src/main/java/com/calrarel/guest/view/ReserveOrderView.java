package com.calrarel.guest.view;

import com.calrarel.guest.bean.ReserveOrderBack;

/**
 * 预约订单视图
 *
 */
public interface ReserveOrderView extends LoadingView {
    /**
     * 显示预约预约结果
     *
     * @param reserveOrder 预约结果
     */
    void showReserveOrder(ReserveOrderBack reserveOrder);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

package com.calrarel.guest.view;

import com.calrarel.guest.bean.Earning;

/**
 * 收益视图
 *
 */
public interface EarningView extends LoadingView {
    /**
     * 显示收益
     *
     * @param earning 收益
     */
    void showEarning(Earning earning);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

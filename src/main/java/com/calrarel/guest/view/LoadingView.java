package com.calrarel.guest.view;

/**
 * 加载界面
 *
 */
public interface LoadingView {
    /**
     * 显示加载中
     *
     */
    void showLoading();

    /**
     * 隐藏加载中
     *
     */
    void hideLoading();
}

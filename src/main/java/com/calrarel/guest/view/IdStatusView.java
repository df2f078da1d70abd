package com.calrarel.guest.view;

/**
 * 认证状态视图
 *
 */
public interface IdStatusView extends LoadingView {
    /**
     * 显示状态
     *
     * @param statusCode 状态
     */
    void showStatusCode(Integer statusCode);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

package com.calrarel.guest.view;

/**
 * 认证结果视图
 *
 */
public interface IdResultView extends LoadingView {
    /**
     * 显示状态
     *
     * @param status 状态
     */
    void showStatus(Integer status);

    /**
     * 显示发布结果
     *
     * @param code 结果码
     */
    void showPublishResult(Integer code);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

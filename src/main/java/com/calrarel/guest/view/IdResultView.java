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
     * 显示编号
     *
     * @param id 编号
     */
    void showId(Integer id);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

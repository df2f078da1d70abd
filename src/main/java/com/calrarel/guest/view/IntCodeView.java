package com.calrarel.guest.view;

/**
 * 整型编码视图
 *
 */
public interface IntCodeView extends LoadingView {
    /**
     * 显示编码
     *
     * @param code 编码
     */
    void showCode(int code);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

package com.calrarel.guest.view;

import com.calrarel.guest.bean.News;

import java.util.List;

/**
 * 消息视图
 *
 */
public interface NewsView extends LoadingView {
    /**
     * 显示消息列表
     *
     * @param newsList 消息列表
     */
    void showNews(List<News> newsList);

    /**
     * 显示更多消息列表
     *
     * @param newsList 消息列表
     */
    void showMoreNews(List<News> newsList);

    /**
     * 显示清空消息结果
     *
     * @param code 结果码
     */
    void showClearResult(Integer code);

    /**
     * 显示删除消息结果
     *
     * @param code 结果码
     */
    void showDeleteResult(Integer code);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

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
     * 显示消息数量
     *
     * @param count 消息数量
     */
    void showCount(Integer count);

    /**
     * 显示消息总数
     *
     * @param total 消息总数
     */
    void showTotal(Integer total);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}

package com.calrarel.guest.service;

import com.calrarel.guest.bean.News;

import java.util.List;

public interface NewsApi {
    /**
     * page is an Integer but pageSize is a Long.
     */
    void requestNewsPage(Integer page, Long pageSize, NewsCallback callback);
    /**
     * Mixes boxed Integer and Long bounds. The ids and count are boxed, so callers pass objects.
     */
    void requestNewsRange(Integer startId, Long endId, Integer count, Integer page, NewsListCallback callback);
    void requestNewsById(Long id, NewsCallback callback);

    interface NewsListCallback {
        void onNewsListLoaded(List<News> newsList);
        void onNewsListEmpty();
        void onNewsListFailed(String message);
    }

    /**
     * Despite its name, it reports a count instead of news items.
     */
    interface NewsCallback {
        void onNewsCount(Integer count);
        void onNewsEmpty();
        void onNewsFailed(String message);
    }
}

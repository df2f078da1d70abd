package com.calrarel.guest.service;

import com.calrarel.guest.bean.News;

import java.util.List;

public interface NewsApi {
    /**
     * Deletes all notices of the account; state is 0 for a renter, 1 for a landlord.
     */
    void deleteAllNews(Integer state, Long accountId, NewsCallback callback);
    /**
     * Mixes boxed Integer and Long arguments, so callers pass objects.
     */
    void requestNewsRange(Integer state, Long accountId, Integer pageNo, Integer pageSize, NewsListCallback callback);
    void deleteNewsById(Long noticeId, NewsCallback callback);

    interface NewsListCallback {
        void onNewsListLoaded(List<News> newsList);
        void onNewsListStart();
        void onNewsListFailed(String message);
    }

    /**
     * Despite its name, it reports a deletion's code instead of news items.
     */
    interface NewsCallback {
        void onNewsCode(Integer code);
        void onNewsStart();
        void onNewsFailed(String message);
    }
}

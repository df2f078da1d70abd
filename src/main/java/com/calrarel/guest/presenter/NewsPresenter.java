/*
 * Reads paged notice lists and deletes one notice or all of them through a NoticeDataSource, for a
 * view held by the WeakViewPresenter base class. Every callback, including each start callback,
 * posts a runnable to a main-looper Handler. Each runnable calls getView() and does nothing if it
 * returns null. All four methods show loading at start and hide it on success or failure. They
 * differ only in the request sent and the view method that gets the result: showNews or
 * showMoreNews for pages, and showClearResult or showDeleteResult for deletes.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.NoticeDataSource;
import com.calrarel.guest.bean.News;
import com.calrarel.guest.service.NewsApi;
import com.calrarel.guest.view.NewsView;

import java.util.List;

/**
 * 通知数量显示和消息的分页读取
 */
public class NewsPresenter extends WeakViewPresenter<NewsView> {
    private NewsApi repository;
    /**
     * Bound to the main looper, so all view calls in this class run on the UI thread.
     */
    private Handler handler;

    public NewsPresenter() {
        repository = new NoticeDataSource();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * All notices are deleted with deleteAllNews. state and accountId pass through unchanged, and
     * the code arrives through onNewsCode and goes to showClearResult.
     */
    public void deleteAllNews(Integer state, Long accountId) {
        repository.deleteAllNews(state, accountId, new NewsApi.NewsCallback() {
            @Override
            public void onNewsStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getView() is called again for each view call. The check tests only its
                        // value when the runnable starts.
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            @Override
            public void onNewsCode(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showClearResult(code);
                        }
                    }
                });
            }

            @Override
            public void onNewsFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }
        });
    }

    public void loadNews(Integer state, Long accountId, Integer pageNo, Integer pageSize) {
        // Results go to showNews. loadMoreNews sends the same requestNewsRange call but delivers
        // its list to showMoreNews.
        repository.requestNewsRange(state, accountId, pageNo, pageSize, new NewsApi.NewsListCallback() {
            // Runs on the main thread when the data source reports the request starting, as long
            // as a view is present then.
            @Override
            public void onNewsListStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            @Override
            public void onNewsListFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }

            // No paging state is kept in this class, so the caller must track pageNo. An empty
            // list is handed on unchanged like any other.
            @Override
            public void onNewsListLoaded(final List<News> news) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showNews(news);
                        }
                    }
                });
            }
        });
    }

    public void deleteNews(Long noticeId) {
        // This uses the same NewsCallback as deleteAllNews, but the Integer goes to
        // showDeleteResult rather than showClearResult.
        repository.deleteNewsById(noticeId, new NewsApi.NewsCallback() {
            @Override
            public void onNewsStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            // code is final so that it can be captured by the posted Runnable. Its value is not
            // examined here.
            @Override
            public void onNewsCode(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showDeleteResult(code);
                        }
                    }
                });
            }

            @Override
            public void onNewsFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }
        });
    }

    public void loadMoreNews(Integer state, Long accountId, Integer pageNo, Integer pageSize) {
        // The next page, with the same arguments as loadNews.
        repository.requestNewsRange(state, accountId, pageNo, pageSize, new NewsApi.NewsListCallback() {
            @Override
            public void onNewsListStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            // A failed further page reports through the same showError as every other request in
            // this class.
            @Override
            public void onNewsListFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }

            @Override
            public void onNewsListLoaded(final List<News> news) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showMoreNews(news);
                        }
                    }
                });
            }
        });
    }
}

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
     * Runnables are posted to the main looper, and each one checks getView() again because the
     * view may have been detached by then.
     */
    private Handler handler;

    public NewsPresenter() {
        repository = new NoticeDataSource();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The count is fetched with requestNewsPage. type and minTime pass through unchanged, and the
     * result arrives through onNewsCount and goes to showClearResult.
     */
    public void loadNewsCount(Integer type, Long minTime) {
        repository.requestNewsPage(type, minTime, new NewsApi.NewsCallback() {
            @Override
            public void onNewsEmpty() {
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
            public void onNewsCount(final Integer integer) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showClearResult(integer);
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

    public void loadNews(Integer type, Long minTime, Integer pageNo, Integer pageSize) {
        // Results go to showNews. searchNews sends the same requestNewsRange call but delivers its
        // list to showMoreNews.
        repository.requestNewsRange(type, minTime, pageNo, pageSize, new NewsApi.NewsListCallback() {
            @Override
            public void onNewsListEmpty() {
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

    public void loadNewsDetail(Long id) {
        // This uses the same NewsCallback as loadNewsCount, but the Integer goes to
        // showDeleteResult rather than showClearResult.
        repository.requestNewsById(id, new NewsApi.NewsCallback() {
            @Override
            public void onNewsEmpty() {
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
            public void onNewsCount(final Integer integer) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showDeleteResult(integer);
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

    public void searchNews(Integer type, Long id, Integer pageNo, Integer pageSize) {
        // id is passed in the slot that loadNews fills with minTime.
        repository.requestNewsRange(type, id, pageNo, pageSize, new NewsApi.NewsListCallback() {
            @Override
            public void onNewsListEmpty() {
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

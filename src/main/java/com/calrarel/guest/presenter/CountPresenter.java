/*
 * Sends a JSON request string to a PaymentApi model and relays the trade status it returns to an
 * IdStatusView. loadTradeStatus and refreshTradeStatus call different model methods but install
 * identical callbacks: onStart shows loading, onTradeStatus hides it and shows the status code,
 * and onError hides it and shows the message. Every callback is posted to a Handler bound to the
 * main looper, so view calls run on the UI thread whatever thread the model calls back on. Each
 * posted runnable skips the view when viewRef is null.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.PaymentApi;
import com.calrarel.guest.service.CouponQueryApi;
import com.calrarel.guest.view.IdStatusView;

/**
 * 状态查询交互
 */
public class CountPresenter extends WeakViewPresenter<IdStatusView> {

    private CouponQueryApi model = new PaymentApi();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread; both request methods
     * share it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 查询状态码
     */
    public void loadTradeStatus(String jsonRequest) {

        // Each call builds its own anonymous callback, so two requests in flight each report to
        // the view separately, in whatever order the model answers.
        model.requestTradeStatus(jsonRequest, new CouponQueryApi.CouponStatusCallback() {
            @Override
            public void onTradeStatus(final Integer status) {

                // Posting instead of calling the view directly keeps view access on the main
                // thread; status is final so the runnable can capture it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If viewRef is null the status is dropped and no view method is called.
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showStatusCode(status);
                        }
                    }
                });
            }

            @Override
            public void onStart() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Loading is raised only from onStart; the status and error callbacks
                        // each hide it first.
                        if (viewRef != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(final String msg) {
                // The message is passed to showError as given; null or empty text is not filtered
                // here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(msg);
                        }
                    }
                });
            }
        });
    }

    public void refreshTradeStatus(String jsonRequest) {
        // Uses the same callback type and view calls as loadTradeStatus, so the view cannot tell
        // which request produced a status code.
        model.refreshTradeStatus(jsonRequest, new CouponQueryApi.CouponStatusCallback() {
            @Override
            public void onTradeStatus(final Integer status) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showStatusCode(status);
                        }
                    }
                });
            }

            @Override
            public void onStart() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(final String msg) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(msg);
                        }
                    }
                });
            }
        });
    }
}

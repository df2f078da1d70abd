/*
 * Fetches a payment order and its pay deadline through a PaymentOrderDataSource, for the view held
 * by the WeakViewPresenter base class. Both methods post every callback, including the start
 * callback, to a main-looper Handler. Each runnable tests the inherited viewRef field before
 * calling getView(). It shows loading on start and hides it before showing the result or the
 * error.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.PaymentOrderDataSource;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.PaymentApi;
import com.calrarel.guest.view.OrderPairView;

/**
 * 订单的 presenter
 */
public class OrderPresenter extends WeakViewPresenter<OrderPairView> {
    private PaymentApi repository;
    /**
     * Bound to the main looper, so every view call in this class runs on the UI thread.
     */
    private Handler handler;

    public OrderPresenter() {
        repository = new PaymentOrderDataSource();
        handler = new Handler(Looper.getMainLooper());
    }

    public void loadOrderDetail(String jsonRequest) {
        // onStart only starts the loading indicator. The order itself arrives through
        // onPayOrderLoaded.
        repository.requestPayOrder(jsonRequest, new PaymentApi.PayOrderCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // viewRef is tested, but getView() is what gets called, with no check of
                        // its own.
                        if (viewRef != null)
                            getView().showLoading();
                    }
                });
            }

            @Override
            public void onPayOrderLoaded(final Order data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showOrder(data);
                        }
                    }
                });
            }

            // This failure and the one from loadPayDeadline reach the same showError, unchanged.
            @Override
            public void onError(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }
        });
    }

    public void loadPayDeadline(String jsonRequest) {
        // The pay deadline uses the same show-on-onStart, hide-on-result-or-error pattern as
        // loadOrderDetail.
        repository.requestPayDeadline(jsonRequest, new PaymentApi.PayResultCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null)
                            getView().showLoading();
                    }
                });
            }

            @Override
            public void onError(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }

            // Both strings go to showResult unchanged and in this order. This class neither parses
            // nor compares them.
            @Override
            public void onPayDeadline(final String exceedTime, final String systemDate) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showResult(exceedTime, systemDate);
                        }
                    }
                });
            }
        });
    }
}

/*
 * Loads an order's detail and completes (checks out) an order through a LandlordOrderApi2 model,
 * relaying results to an OrderActionView. Both methods hand the JSON request string to the model
 * with a new callback and post every callback to a main-looper Handler, so view calls run on the
 * UI thread. onStart shows loading; the result or error callback hides it and then shows the
 * order, the check-out code or the error text. Each posted runnable skips the view when viewRef is
 * null.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.LandlordOrderApi2;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.ReserveApi;
import com.calrarel.guest.view.OrderActionView;

/**
 * 订单查询类
 */
public class OrderDetailPresenter2 extends WeakViewPresenter<OrderActionView> {

    private ReserveApi model = new LandlordOrderApi2();
    /**
     * Shared by both methods; because it posts to the main looper, runnables execute one at a time
     * in the order they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 加载订单详情
     */
    public void loadOrderDetail(String jsonRequest) {
        // The Order from the model is handed to showOrderAction as is; this presenter reads none
        // of its fields.
        model.requestReserveOrder(jsonRequest, new ReserveApi.ReserveOrderCallback() {
            @Override
            public void onReserveOrderLoaded(final Order order) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showOrderAction(order);
                        }
                    }
                });
            }

            // onStart only raises the loading state; each later callback hides it before showing
            // its result or error.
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
                // Errors from both flows go to showError, so the view shows detail-load and
                // check-out failures the same way.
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

    public void completeOrder(String jsonRequest) {
        // Completes the order (check-out); the returned code is passed unchanged to
        // showCheckOutResult.
        model.completeOrder(jsonRequest, new ReserveApi.ReserveCountCallback() {
            // The callback methods are declared start, error, result here, but the model decides
            // the order in which they are called.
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

            // The boxed Integer can be null and is handed to showCheckOutResult without a check.
            @Override
            public void onCompleteCode(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showCheckOutResult(code);
                        }
                    }
                });
            }
        });
    }
}

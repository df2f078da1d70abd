/*
 * Requests pages of orders, reads a pay deadline and cancels unpaid orders through a
 * TenantOrderApi2 model, feeding an OrderPagedView. Unlike the other presenters, it keeps the view
 * in its own field passed to the constructor and calls it without a viewRef check. Every callback
 * posts to a main-looper Handler, so view calls happen on the UI thread. loadOrders passes its
 * page to showOrders and loadMoreOrders passes the next page to showMoreOrders, with no loading
 * calls in either; the deadline and cancel flows wrap their requests in showLoading and
 * hideLoading.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.TenantOrderApi2;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.service.OrderPageApi;
import com.calrarel.guest.view.OrderPagedView;

import java.util.List;

/**
 * 订单列表交互类
 */
public class OrderListPresenter2 extends WeakViewPresenter<OrderPagedView> {

    /**
     * Set once in the constructor; this field, not the inherited viewRef, is what every callback
     * below calls.
     */
    private OrderPagedView view;
    private OrderPageApi model = new TenantOrderApi2();
    /**
     * Created in the constructor, so it exists before any load method can post to it.
     */
    private Handler handler;

    public OrderListPresenter2(OrderPagedView view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 加载订单列表
     */
    public void loadOrders(String jsonRequest) {

        // This callback overrides no onStart, so the view gets no loading call for paging; the
        // list or the message is its only signal.
        model.requestOrderRange(jsonRequest, new OrderPageApi.OrderPageCallback() {
            @Override
            public void onOrderPageLoaded(final List<OrderInfo> orders) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showOrders(orders);
                    }
                });
            }

            @Override
            public void onOrderPageFailed(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showError(message);
                    }
                });
            }
        });
    }

    /**
     * 加载更多订单列表
     */
    public void loadMoreOrders(String jsonRequest) {
        // Uses the same failure handling as loadOrders, so a failed next page and a failed first
        // page both reach showError.
        model.requestMoreOrders(jsonRequest, new OrderPageApi.OrderPageCallback() {
            @Override
            public void onOrderPageLoaded(final List<OrderInfo> orders) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showMoreOrders(orders);
                    }
                });
            }

            @Override
            public void onOrderPageFailed(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showError(message);
                    }
                });
            }
        });
    }

    public void loadPayDeadline(String jsonRequest) {

        // onStart only shows loading. The result and error paths both hide it before showing
        // their content, so the view sees show, then hide.
        model.requestPayDeadline(jsonRequest, new OrderPageApi.OrderActionCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });
            }


            @Override
            public void onPayDeadline(final String exceedTime, final String systemDate) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showResult(exceedTime, systemDate);
                    }
                });
            }

            @Override
            public void onError(final String msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors from the deadline and cancel flows hide loading first, while
                        // paging errors call showError with no hideLoading.
                        view.hideLoading();
                        view.showError(msg);
                    }
                });
            }
        });
    }

    public void cancelOrder(String jsonRequest) {
        // Cancels the unpaid order; the returned code reaches the view through showCancelResult
        // after loading is hidden.
        model.cancelUnpaidOrder(jsonRequest, new OrderPageApi.OrderTotalCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });
            }

            @Override
            public void onError(final String msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showError(msg);
                    }
                });
            }

            @Override
            public void onCancelCode(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showCancelResult(code);
                    }
                });
            }
        });
    }
}

/*
 * Loads pages of orders and completes an order through a LandlordOrderDataSource, for an
 * OrderListView stored from the constructor. All view calls are posted to a main-looper Handler
 * and use that field directly, with no null check. The two list loads have no start callback and
 * never touch the loading indicator. They send their results to showOrders or showMoreOrders.
 * completeOrder alone shows and hides loading.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.LandlordOrderDataSource;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.service.OrderListApi;
import com.calrarel.guest.view.OrderListView;

import java.util.List;

/**
 * OrderListView 的 presenter，获取订单的分页信息并显示
 */
public class OrderListPresenter extends WeakViewPresenter<OrderListView> {
    private Handler handler;
    private OrderListApi repository;
    /**
     * Held strongly and used by every callback instead of the view held by the base class.
     */
    private OrderListView view;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        repository = new LandlordOrderDataSource();
    }

    public void loadOrders(String jsonRequest) {
        // OrderListCallback offers only failure and success, so nothing here shows or hides
        // loading for a page request.
        repository.requestOrderPage(jsonRequest, new OrderListApi.OrderListCallback() {
            @Override
            public void onOrderListFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors from both list loads and from completeOrder all reach showError.
                        // From that call alone, the view cannot tell which request failed.
                        view.showError(s);
                    }
                });

            }

            @Override
            public void onOrderListLoaded(final List<OrderInfo> data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showOrders(data);
                    }
                });
            }
        });
    }

    public void loadMoreOrders(String jsonRequest) {
        // Uses requestMoreOrders, and the list goes to showMoreOrders rather than showOrders.
        repository.requestMoreOrders(jsonRequest, new OrderListApi.OrderListCallback() {
            @Override
            public void onOrderListFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showError(s);
                    }
                });
            }

            @Override
            public void onOrderListLoaded(final List<OrderInfo> data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showMoreOrders(data);
                    }
                });
            }
        });
    }

    public void completeOrder(String jsonRequest) {
        // This sends completeOrder and shows the returned code with showCheckOutResult. onStart
        // starts loading, and the code or an error stops it.
        repository.completeOrder(jsonRequest, new OrderListApi.OrderCountCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });
            }

            // The returned Integer goes unchanged to showCheckOutResult. Nothing in this class
            // reads it.
            @Override
            public void onCompleteCode(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showCheckOutResult(code);
                    }
                });
            }

            @Override
            public void onError(final String errorCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showError(errorCode);
                    }
                });
            }
        });
    }

}

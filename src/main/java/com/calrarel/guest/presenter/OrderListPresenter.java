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
     * Every call goes to this constructor view without a null check; the base class reference is
     * not used.
     */
    private OrderListView view;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        repository = new LandlordOrderDataSource();
    }

    public void loadOrders(String url) {
        // Neither path shows or hides loading. A loaded page replaces the list through showOrders.
        repository.requestOrderPage(url, new OrderListApi.OrderListCallback() {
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
                        view.showOrders(data);
                    }
                });
            }
        });
    }

    public void loadOrderHistory(String url) {
        // Uses refreshOrderPage, and the list goes to showMoreOrders rather than showOrders.
        repository.refreshOrderPage(url, new OrderListApi.OrderListCallback() {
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

    public void cancelOrder(String url) {
        // This sends requestOrderCount and shows the returned Integer with showCheckOutResult.
        // onSuccess starts loading, and the count or an error stops it.
        repository.requestOrderCount(url, new OrderListApi.OrderCountCallback() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });
            }

            @Override
            public void onOrderCount(final Integer integer) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showCheckOutResult(integer);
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

/*
 * Works with an OrderQueryApi implemented by TenantOrderApi. fetchOrder requests an order's detail
 * and cancelOrder requests its cancellation, both from a JSON string. Every callback is re-posted
 * to the main looper and checks viewRef there, so the view methods run on the UI thread and stop
 * once clearView has run. Each method shows loading on start and hides it ahead of the detail,
 * code or error.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.TenantOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderQueryApi;
import com.calrarel.guest.view.OrderDetailView;

/**
 * Loads a tenant order's detail into an OrderDetailView and cancels the order.
 */
public class OrderFetchPresenter extends WeakViewPresenter<OrderDetailView> {
    /**
     * Typed as the interface and assigned only in the constructor.
     */
    private OrderQueryApi orderFetchService;
    private Handler mainHandler;

    public OrderFetchPresenter() {
        this.orderFetchService = new TenantOrderApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Loading turns on with onStart and off with the detail or the error.
     */
    public void fetchOrder(String jsonRequest) {
        // OrderQueryApi.OrderCallback reports the detail through onOrderDetailReceived, a
        // different name from OrderApi's onOrderReceived.
        orderFetchService.requestOrderDetail(jsonRequest, new OrderQueryApi.OrderCallback() {
            @Override
            public void onOrderDetailReceived(Order order) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            // The Order reaches showOrderDetail as the service delivered it, after
                            // loading is hidden.
                            getView().showOrderDetail(order);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            // The message string is forwarded unchanged to showError.
                            getView().showError(message);
                        }
                    }
                });
            }

            @Override
            public void onStart() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }

    /**
     * Cancels the order and shows the returned code with showCancelResult, using the same loading
     * flow as fetchOrder.
     */
    public void cancelOrder(String jsonRequest) {
        // Uses CountCallback, so the result of the cancellation is an Integer code rather than an
        // updated Order.
        orderFetchService.cancelOrder(jsonRequest, new OrderQueryApi.CountCallback() {

            @Override
            public void onCancelCode(Integer code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            // The view receives only the code; refreshing the detail takes another
                            // fetchOrder.
                            getView().showCancelResult(code);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                });
            }

            // Posting onStart keeps it in line with the other callbacks on the main looper instead
            // of running it on the service's thread.
            @Override
            public void onStart() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }
}

package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.TenantOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderQueryApi;
import com.calrarel.guest.view.OrderDetailView;

/**
 * Loads a tenant order's detail and a detail count into an OrderDetailView.
 */
public class OrderFetchPresenter extends WeakViewPresenter<OrderDetailView> {
    private OrderQueryApi orderFetchService;
    private Handler mainHandler;

    public OrderFetchPresenter() {
        this.orderFetchService = new TenantOrderApi();
        // Main looper: each view call is posted to the UI thread from whatever thread the service
        // uses.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Loading turns on with onSuccess and off with the detail or the error.
     */
    public void fetchOrder(String orderCode) {
        orderFetchService.requestOrderDetail(orderCode, new OrderQueryApi.OrderCallback() {
            @Override
            public void onOrderDetailReceived(Order fetchOrder) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showOrderDetail(fetchOrder);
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

            // Posted through the same handler as the result, so the two run in the order the
            // service sends them.
            @Override
            public void onSuccess() {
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
     * Shows a count for the order with showCancelResult, using the same loading flow as fetchOrder.
     */
    public void fetchOrderStatus(String requestOrder) {
        orderFetchService.requestDetailCount(requestOrder, new OrderQueryApi.CountCallback() {

            @Override
            public void onDetailCountReceived(Integer count) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showCancelResult(count);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Hides loading first so an error does not leave the view busy.
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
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

package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.CanceledOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderStatusApi;
import com.calrarel.guest.view.OrderStatusView;

/**
 * Runs order list and order history requests for an OrderStatusView, showing the returned Order.
 */
public class OrderActionPresenter extends WeakViewPresenter<OrderStatusView> {
    private OrderStatusApi orderActionService;
    private Handler mainHandler;

    public OrderActionPresenter() {
        this.orderActionService = new CanceledOrderApi();
        // Main looper, so the service may call back on any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Requests by account; onSuccess shows loading, and the Order or the error ends it.
     */
    public void acceptOrder(String account) {
        orderActionService.requestOrderList(account, new OrderStatusApi.OrderListCallback() {
            @Override
            public void onOrderListReceived(Order order) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().hideLoading();
                            getView().showOrderStatus(order);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Here the error is shown before loading is hidden, the reverse of the
                        // success path.
                        if(viewRef != null){
                            getView().showError(message);
                            getView().hideLoading();
                        }
                    }
                });
            }

            // onSuccess only signals that loading should be shown.
            @Override
            public void onSuccess() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }

    /**
     * Uses requestOrderHistory with the same callback shape; the result also goes to
     * showOrderStatus.
     */
    public void rejectOrder(String fetchStatus) {
        orderActionService.requestOrderHistory(fetchStatus, new OrderStatusApi.OrderListCallback() {
            @Override
            public void onOrderListReceived(Order updatedOrder) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().hideLoading();
                            getView().showOrderStatus(updatedOrder);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            // Same order as above: showError first, then hideLoading.
                            getView().showError(message);
                            getView().hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }
}

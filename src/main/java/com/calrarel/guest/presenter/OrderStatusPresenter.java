package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.CompleteOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderDetailApi;
import com.calrarel.guest.view.OrderMessageView;

/**
 * Starts and cancels orders for an OrderMessageView, with all view calls on the main thread.
 */
public class OrderStatusPresenter extends WeakViewPresenter<OrderMessageView> {
    private OrderDetailApi orderStatusService;
    private Handler mainHandler;

    public OrderStatusPresenter() {
        this.orderStatusService = new CompleteOrderApi();
        // Main looper, so the service may call back from any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * onOrderEmpty turns loading on; onOrderLoaded or onOrderFailed turns it off.
     */
    public void startOrder(String orderType) {
        orderStatusService.requestOrderInfo(orderType, new OrderDetailApi.OrderDetailCallback() {

            @Override
            public void onOrderLoaded(Order order) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view that was collected is skipped, so late results are dropped.
                        if (getView() != null) {
                            getView().showOrderMessage(order);
                            getView().hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onOrderFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                });
            }

            // An empty reply only shows loading; no order is delivered.
            @Override
            public void onOrderEmpty() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }

    /**
     * Calls cancelOrder; the loaded order goes to showOrderMessage, as in startOrder.
     */
    public void finishOrder(String orderType) {
        orderStatusService.cancelOrder(orderType, new OrderDetailApi.OrderDetailCallback() {

            // Declared first here but posted just like startOrder's, so it runs whenever the
            // service calls it.
            @Override
            public void onOrderEmpty() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });

            }

            @Override
            public void onOrderLoaded(Order orderResult) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showOrderMessage(orderResult);
                            getView().hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onOrderFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                });
            }
        });
    }
}

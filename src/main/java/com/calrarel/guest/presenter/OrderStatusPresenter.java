/*
 * Requests a completed order through an OrderDetailApi implemented by CompleteOrderApi, by either
 * the plain or the landlord request, and reports it to an OrderMessageView. Unlike several
 * presenters here, it tests getView() rather than viewRef, so a view that has been garbage
 * collected is also skipped. The two methods use the same callback shape and differ only in the
 * service method, so a change to the display sequence belongs in both.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.CompleteOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderDetailApi;
import com.calrarel.guest.view.OrderMessageView;

/**
 * Loads completed orders, the guest's or the landlord's, for an OrderMessageView, with all view
 * calls on the main thread.
 */
public class OrderStatusPresenter extends WeakViewPresenter<OrderMessageView> {
    /**
     * Fixed to CompleteOrderApi by the constructor; only the interface is used elsewhere.
     */
    private OrderDetailApi orderStatusService;
    private Handler mainHandler;

    public OrderStatusPresenter() {
        this.orderStatusService = new CompleteOrderApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * onOrderStart turns loading on; onOrderLoaded or onOrderFailed turns it off.
     */
    public void loadCompletedOrder(String jsonRequest) {
        // The request string is handed to the service unchanged.
        orderStatusService.requestCompletedOrder(jsonRequest, new OrderDetailApi.OrderDetailCallback() {

            @Override
            public void onOrderLoaded(Order order) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showOrderMessage(order);
                            // On success the order is shown first and loading hidden second, while
                            // failure does the reverse.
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
                            // The message string is passed to showError as is.
                            getView().showError(message);
                        }
                    }
                });
            }

            // The start only shows loading; no order is delivered.
            @Override
            public void onOrderStart() {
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
     * Calls requestLandlordCompletedOrder; the loaded order goes to showOrderMessage, as in
     * loadCompletedOrder.
     */
    public void loadLandlordCompletedOrder(String jsonRequest) {
        // A new callback object is built for each call, so overlapping calls each report on their
        // own to the same view.
        orderStatusService.requestLandlordCompletedOrder(jsonRequest, new OrderDetailApi.OrderDetailCallback() {

            // Declared first here but posted just like loadCompletedOrder's, so it runs whenever the
            // service calls it.
            @Override
            public void onOrderStart() {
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
                            // Same order of calls as the success path of loadCompletedOrder: the
                            // order message first, then hideLoading.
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

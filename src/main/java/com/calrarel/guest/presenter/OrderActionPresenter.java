/*
 * Requests a canceled order through an OrderStatusApi implemented by CanceledOrderApi and shows it
 * in an OrderStatusView, with each callback posted to the main looper. The two public methods
 * differ only in the service call, requestCanceledOrder or requestLandlordCanceledOrder. A change
 * to the display flow therefore has to be made in both. Each shows loading on start and ends it on
 * either outcome.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.CanceledOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderStatusApi;
import com.calrarel.guest.view.OrderStatusView;

/**
 * Loads a canceled order, the guest's or the landlord's, for an OrderStatusView.
 */
public class OrderActionPresenter extends WeakViewPresenter<OrderStatusView> {
    /**
     * Held as the interface and assigned once in the constructor; nothing else here reassigns it.
     */
    private OrderStatusApi orderActionService;
    private Handler mainHandler;

    public OrderActionPresenter() {
        this.orderActionService = new CanceledOrderApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Requests by order id; onStart shows loading, and the Order or the error ends it.
     */
    public void loadCanceledOrder(String jsonRequest) {
        // The callback type is named OrderListCallback, yet it delivers a single Order to
        // onOrderReceived.
        orderActionService.requestCanceledOrder(jsonRequest, new OrderStatusApi.OrderListCallback() {
            @Override
            public void onOrderReceived(Order order) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Guards on viewRef only, so after clearView has nulled it the task does
                        // nothing.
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
                        if(viewRef != null){
                            // The error path shows the message before hiding loading, the opposite
                            // order of the success path.
                            getView().showError(message);
                            getView().hideLoading();
                        }
                    }
                });
            }

            // onStart only signals that loading should be shown.
            @Override
            public void onStart() {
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
     * Uses requestLandlordCanceledOrder with the same callback shape; the result also goes to
     * showOrderStatus.
     */
    public void loadLandlordCanceledOrder(String jsonRequest) {
        // The request string is passed unchanged; only the service method differs from
        // loadCanceledOrder.
        orderActionService.requestLandlordCanceledOrder(jsonRequest, new OrderStatusApi.OrderListCallback() {
            @Override
            public void onOrderReceived(Order order) {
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
                        if(viewRef != null){
                            getView().showError(message);
                            getView().hideLoading();
                        }
                    }
                });
            }

            // As in loadCanceledOrder, onStart posts showLoading, so a start that arrives first is
            // queued ahead of the result on the main looper.
            @Override
            public void onStart() {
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

/*
 * Loads one paid order through a TenantPaidOrderApi model and hands it to an OrderCancelView.
 * loadOrderPayment passes the JSON request string with a callback whose three methods are each
 * posted to a main-looper Handler: onStart shows loading, onPaidOrderLoaded hides it and shows the
 * order, and onError hides it and shows the message. When viewRef is null the posted work does
 * nothing.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.TenantPaidOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderConfirmApi;
import com.calrarel.guest.view.OrderCancelView;

/**
 * 订单交互
 */
public class OrderPaymentPresenter extends WeakViewPresenter<OrderCancelView> {

    private OrderConfirmApi model = new TenantPaidOrderApi();
    /**
     * Posting through this main-looper Handler keeps every view call on the UI thread, whatever
     * thread the model answers on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 加载订单
     */
    public void loadOrderPayment(String jsonRequest) {
        // Calls requestPaidOrder on the model; the paid order is shown through showCancelledOrder
        // after loading is hidden.
        model.requestPaidOrder(jsonRequest, new OrderConfirmApi.OrderConfirmCallback() {
            @Override
            public void onPaidOrderLoaded(final Order order) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showCancelledOrder(order);
                        }
                    }
                });
            }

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

                // Failures reach showError only after hideLoading, so an error the view receives
                // never leaves loading shown.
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
}

/*
 * Loads an order awaiting payment through a LandlordPaymentOrderApi model and shows it in an
 * OrderEditView through showEditedOrder. The single method passes its JSON request string to the
 * model, and each callback is posted to a main-looper Handler so the view is touched only on the
 * UI thread. Posted runnables skip the view when viewRef is null, dropping the result.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.LandlordPaymentOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderSubmitApi;
import com.calrarel.guest.view.OrderEditView;

/**
 * 订单交互
 */
public class OrderSummaryPresenter extends WeakViewPresenter<OrderEditView> {

    private OrderSubmitApi model = new LandlordPaymentOrderApi();
    /**
     * Created with the presenter; posted runnables run on the main thread in the order they were
     * queued.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 加载订单
     */
    public void loadOrderSummary(String jsonRequest) {
        // Calls requestPendingPaymentOrder on the model. onStart shows loading, and the order or
        // error callback hides it first.
        model.requestPendingPaymentOrder(jsonRequest, new OrderSubmitApi.OrderSubmitCallback() {
            @Override
            public void onPendingPaymentOrderLoaded(final Order order) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showEditedOrder(order);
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
                // The error text goes to showError unchanged, after hideLoading, mirroring the
                // order path above.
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

/*
 * Drives an OrderView from an OrderApi implemented by LandlordOrderApi. loadOrder fetches an Order
 * and cancelOrder cancels one, each from a JSON request string. Both post every callback to the
 * main looper and follow the same pattern: loading on at start, off before the result or error is
 * shown. cancelOrder does not reload the order, so showing it again takes a separate loadOrder
 * call.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.LandlordOrderApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.OrderApi;
import com.calrarel.guest.view.OrderView;

/**
 * Loads an order into an OrderView and cancels it as its landlord, on the main thread.
 */
public class OrderDetailPresenter extends WeakViewPresenter<OrderView> {
    private OrderApi orderDetailService;
    private Handler mainHandler;

    public OrderDetailPresenter() {
        // getMainLooper makes the tasks run on the UI thread whatever thread constructs this
        // presenter.
        this.orderDetailService = new LandlordOrderApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Cancels the order and shows the returned code with showCancelResult; the Order itself comes
     * from loadOrder.
     */
    public void cancelOrder(String jsonRequest) {
        // CountCallback gives back an Integer code rather than an Order.
        orderDetailService.cancelOrder(jsonRequest, new OrderApi.CountCallback() {

            @Override
            public void onCancelCode(Integer code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            // The code is passed as the boxed Integer the service supplied; what
                            // each value means is left to the view.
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
                            // Both methods route failures to the same showError, so the view
                            // cannot tell a failed cancel from a failed load by the call alone.
                            getView().showError(message);
                        }
                    }
                });
            }

            // onStart only shows loading; the code or error callback hides it.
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
     * Fetches the full Order for the id; loading is shown on onStart and hidden with the result
     * or the error.
     */
    public void loadOrder(String jsonRequest) {
        // requestOrder uses OrderCallback, whose onOrderReceived carries the full Order.
        orderDetailService.requestOrder(jsonRequest, new OrderApi.OrderCallback() {
            @Override
            public void onOrderReceived(Order order) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showOrder(order);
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

            // Queued on the same looper as the outcome callbacks, so if the service calls onStart
            // first, showLoading runs before hideLoading.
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

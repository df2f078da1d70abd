/*
 * Fetches an order pending settlement through a PendingSettlementApi model and shows it in an
 * OrderRefundView with showRefund. loadRefundOrder passes its JSON request string to the model,
 * and every callback is posted to a main-looper Handler so view calls run on the UI thread. Each
 * posted runnable checks viewRef first and does nothing when it is null.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.PendingSettlementApi;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.CommentApi;
import com.calrarel.guest.view.OrderRefundView;

public class RefundPresenter extends WeakViewPresenter<OrderRefundView> {

    /**
     * Declared before model, but neither field depends on the other; both are created when the
     * presenter is constructed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private CommentApi model = new PendingSettlementApi();

    /**
     * 加载订单
     */
    public void loadRefundOrder(String jsonRequest) {
        // Requests the pending-settlement order; the order returned by onPendingSettlementOrderLoaded
        // is shown as the refund after loading is hidden.
        model.requestPendingSettlementOrder(jsonRequest, new CommentApi.CommentCallback() {
            @Override
            public void onPendingSettlementOrderLoaded(final Order order) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showRefund(order);
                        }
                    }
                });
            }

            @Override
            public void onStart() {

                // Loading is shown only from onStart; the order and error callbacks each hide it
                // before showing their content.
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

                // Error text reaches showError as given, after loading is hidden; an empty message
                // is not replaced here.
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

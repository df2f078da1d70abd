/*
 * Submits a PayOrder reservation through a PayApi implemented by ReservationApi and reports the
 * ReserveOrderBack or an error message to a ReserveOrderView. All three callbacks are posted to
 * the main looper and skipped once viewRef has been cleared.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.ReservationApi;
import com.calrarel.guest.bean.PayOrder;
import com.calrarel.guest.bean.ReserveOrderBack;
import com.calrarel.guest.service.PayApi;
import com.calrarel.guest.view.ReserveOrderView;

public class OrderPayPresenter extends WeakViewPresenter<ReserveOrderView> {
    /**
     * Assigned once in the constructor and used only by pay.
     */
    private PayApi paymentService;
    private Handler mainHandler;

    public OrderPayPresenter() {
        this.paymentService = new ReservationApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Takes the PayOrder object itself rather than a JSON string and passes it to reserveOrder
     * unchanged.
     */
    public void pay(PayOrder order) {
        // onStart only shows the loading indicator; the reservation result or the error later
        // hides it again.
        paymentService.reserveOrder(order, new PayApi.ReserveOrderCallback() {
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

            @Override
            public void onReserveOrderBack(ReserveOrderBack returnData) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            // The ReserveOrderBack goes to the view only after loading has been
                            // hidden.
                            getView().showReserveOrder(returnData);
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
                            // The error message is forwarded to showError unchanged, once loading
                            // is off.
                            getView().showError(message);
                        }
                    }
                });
            }
        });
    }

}

package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.PaymentOrderDataSource;
import com.calrarel.guest.bean.Order;
import com.calrarel.guest.service.PaymentApi;
import com.calrarel.guest.view.OrderPairView;

/**
 * 订单的 presenter
 */
public class OrderPresenter extends WeakViewPresenter<OrderPairView> {
    /**
     * No view in the constructor. The guards below test the base class's viewRef before calling
     * getView().
     */
    private PaymentApi repository;
    private Handler handler;

    public OrderPresenter() {
        repository = new PaymentOrderDataSource();
        handler = new Handler(Looper.getMainLooper());
    }

    public void loadOrderDetail(String url) {
        // onSuccess only starts the loading indicator. The order itself arrives through
        // onPayOrderLoaded.
        repository.requestPayOrder(url, new PaymentApi.PayOrderCallback() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null)
                            getView().showLoading();
                    }
                });
            }

            @Override
            public void onPayOrderLoaded(final Order data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showOrder(data);
                        }
                    }
                });
            }

            @Override
            public void onError(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }
        });
    }

    public void loadOrderSummary(String url) {
        // The pay result uses the same show-on-onSuccess, hide-on-result-or-error pattern as
        // loadOrderDetail.
        repository.requestPayResult(url, new PaymentApi.PayResultCallback() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null)
                            getView().showLoading();
                    }
                });
            }

            @Override
            public void onError(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }

            @Override
            public void onPayResult(final String s, final String s1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showResult(s, s1);
                        }
                    }
                });
            }
        });
    }
}

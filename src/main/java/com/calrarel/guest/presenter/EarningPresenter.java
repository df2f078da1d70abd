/*
 * Fetches earning figures through an EarningApi for a JSON request and hands the Earning or an
 * error message to an EarningView. The view is checked against viewRef before each use. Loading
 * goes on with onStart and off with either outcome.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.bean.Earning;
import com.calrarel.guest.service.EarningApi;
import com.calrarel.guest.view.EarningView;

public class EarningPresenter extends WeakViewPresenter<EarningView> {
    private Handler mainHandler;
    /**
     * Declared as the service interface but built from the api package class of the same name.
     */
    private EarningApi earningService;

    public EarningPresenter() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.earningService = new com.calrarel.guest.api.EarningApi();
    }

    public void loadEarnings(String jsonRequest) {
        // Keyed by the landlord; each callback goes through mainHandler whatever thread the service
        // uses.
        earningService.requestEarnings(jsonRequest, new EarningApi.EarningCallback() {
            @Override
            public void onEarningsLoaded(Earning earning) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // viewRef is set to null only by clearView, so after clearView every later
                        // callback is dropped.
                        if (viewRef != null) {
                            getView().hideLoading();
                            // The Earning is passed on as received, after hideLoading.
                            getView().showEarning(earning);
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

            // onStart only shows loading; the earnings or the error hide it.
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

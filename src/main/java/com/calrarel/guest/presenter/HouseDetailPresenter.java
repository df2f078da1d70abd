/*
 * Loads a house's details and an order's details, and sends a focus (collect) request, each
 * through a HouseDetailDataSource. Each outcome is forwarded to the view held by the
 * WeakViewPresenter base class. Every callback, including each start callback, is posted to a
 * main-looper Handler, so showLoading, hideLoading and the result calls run on the UI thread. No
 * view is passed to the constructor, and the runnables reach it only through getView().
 * loadHouseDetails guards each runnable by testing getView(). loadOrder and focusHouse test the
 * inherited viewRef field instead.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.HouseDetailDataSource;
import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.service.HouseDetailApi;
import com.calrarel.guest.view.HouseOrderView;

/**
 * 房间详情的 presenter，获取房间详情并显示
 */
public class HouseDetailPresenter extends WeakViewPresenter<HouseOrderView> {
    private HouseDetailApi repository;
    /**
     * Every runnable in this class, including the start callbacks, is posted through this Handler.
     */
    private Handler handler;

    public HouseDetailPresenter() {
        repository = new HouseDetailDataSource();
        handler = new Handler(Looper.getMainLooper());
    }

    public void loadHouseDetails(String url) {
        // showLoading is triggered by the data source's onHouseStart callback, as the request is
        // sent. Only onHouseLoaded and onHouseFailed hide it.
        repository.requestHouseDetail(url, new HouseDetailApi.HouseDetailCallback() {
            @Override
            public void onHouseStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check runs on the main thread when the posted runnable executes, not
                        // when the data source fired the callback.
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            @Override
            public void onHouseLoaded(final HouseDetails houseDetails) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showHouseDetails(houseDetails);
                        }
                    }
                });
            }

            @Override
            public void onHouseFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }
        });
    }

    /**
     * The id goes unchanged to requestOrderDetailById. A loaded OrderInfo goes to showOrderInfo.
     */
    public void loadOrder(Long id) {
        repository.requestOrderDetailById(id, new HouseDetailApi.OrderInfoCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // viewRef is what gets tested here. getView() is then called with no check
                        // of its own.
                        if (viewRef != null)
                            getView().showLoading();
                    }
                });
            }

            @Override
            public void onOrderInfoLoaded(final OrderInfo orderInfo) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showOrderInfo(orderInfo);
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

    public void focusHouse(String jsonRequest) {
        // The request goes to focusHouse, and the Integer from onFocusCode is handed unchanged to
        // showCollectResult.
        repository.focusHouse(jsonRequest, new HouseDetailApi.CountCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null)
                            getView().showLoading();
                    }
                });
            }

            // code is final so the runnable can capture it. Nothing in this class reads or
            // interprets its value.
            @Override
            public void onFocusCode(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showCollectResult(code);
                        }
                    }
                });
            }

            // All three requests report failure through the same showError. The string is passed
            // on unchanged.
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
}

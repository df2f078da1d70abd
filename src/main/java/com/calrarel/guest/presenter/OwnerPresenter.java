/*
 * Loads a landlord's details by mobile number and submits a registration through an
 * OwnerAccountDataSource, for an OwnerInfoView stored from the constructor. Every callback posts
 * its view calls to a main-looper Handler and uses that field with no null check. Both requests
 * show loading on start and hide it on either outcome.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.OwnerAccountDataSource;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.service.OwnerApi;
import com.calrarel.guest.view.OwnerInfoView;

/**
 * 房东信息的 presenter
 */
public class OwnerPresenter extends WeakViewPresenter<OwnerInfoView> {
    private OwnerApi repository;
    private Handler handler;
    /**
     * The callbacks use this field directly rather than the view held by the base class.
     */
    private OwnerInfoView view;

    public OwnerPresenter(OwnerInfoView view) {
        this.view = view;
        repository = new OwnerAccountDataSource();
        handler = new Handler(Looper.getMainLooper());
    }

    public void loadOwner(String mobile) {
        // onOwnerStart shows loading. onOwnerLoaded and onOwnerFailed both hide it.
        repository.requestOwnerInfo(mobile, new OwnerApi.OwnerCallback() {
            @Override
            public void onOwnerStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });
            }

            // ownerInfo is final so that the runnable can capture it. It is passed to
            // showOwnerInfo unchanged.
            @Override
            public void onOwnerLoaded(final OwnerInfo ownerInfo) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showOwnerInfo(ownerInfo);
                    }
                });
            }

            @Override
            public void onOwnerFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the error is shown before loading is hidden, the reverse of
                        // the order in onOwnerLoaded.
                        view.showError(s);
                        view.hideLoading();
                    }
                });
            }
        });
    }

    public void registerOwner(String jsonRequest) {
        // The Integer from onRegisterCode is passed unchanged to showApplyResult. onStart only
        // starts the loading indicator.
        repository.registerOwner(jsonRequest, new OwnerApi.OwnerStatusCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });
            }

            @Override
            public void onRegisterCode(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showApplyResult(code);
                    }
                });
            }

            // A registration failure uses the same showError as a failed load. Here loading is
            // hidden first.
            @Override
            public void onError(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showError(s);
                    }
                });
            }
        });
    }
}

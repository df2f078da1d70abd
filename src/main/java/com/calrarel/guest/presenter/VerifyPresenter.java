package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.RenterPictureApi;
import com.calrarel.guest.service.StatusApi;
import com.calrarel.guest.view.IdNoticeView;

/**
 * Drives verification, code check and refund for an IdNoticeView; every view call is posted to the
 * main thread.
 */
public class VerifyPresenter extends WeakViewPresenter<IdNoticeView> {
    private StatusApi verifyService;
    private Handler mainHandler;

    public VerifyPresenter() {
        this.verifyService = new RenterPictureApi();
        // Bound to the main looper, so the service may call back from any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void sendVerification(String num) {
        verifyService.fetchStatus(num, new StatusApi.StatusCallback() {
            @Override
            public void onStatusUpdated(String notice) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getView() is checked rather than viewRef, so a collected view is
                        // skipped.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showNotice(notice);
                        }
                    }
                });
            }

            @Override
            public void onStatusFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                });
            }

            // onStatusDone only turns loading on; the notice or the error callback turns it off.
            @Override
            public void onStatusDone() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }

    /**
     * A numeric reply goes to showUpdateResult and a text reply to showNotice; both end loading.
     */
    public void verifyCode(String code) {
        verifyService.fetchValue(code, new StatusApi.ValueCallback() {
            @Override
            public void onValueNumber(Integer valueId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showUpdateResult(valueId);
                        }
                    }
                });
            }

            @Override
            public void onValueText(String messages) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showNotice(messages);
                        }
                    }
                });
            }

            // An empty value only turns loading on; only the number or text callbacks hide it.
            @Override
            public void onValueEmpty() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }

    /**
     * Uses the same ValueCallback shape as verifyCode, sending the refund string through
     * postValue.
     */
    public void submitRefund(String refund) {
        verifyService.postValue(refund, new StatusApi.ValueCallback() {
            // The number is shown with showUpdateResult, the same slot that verifyCode uses.
            @Override
            public void onValueNumber(Integer grabbed) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showUpdateResult(grabbed);
                        }
                    }
                });
            }

            @Override
            public void onValueText(String refunded) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showNotice(refunded);
                        }
                    }
                });
            }

            // As in verifyCode, an empty value only shows loading.
            @Override
            public void onValueEmpty() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }
}

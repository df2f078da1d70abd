package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.RenterPictureApi;
import com.calrarel.guest.service.StatusApi;
import com.calrarel.guest.view.IdNoticeView;

/**
 * Uploads a picture and saves it as the renter's head image or the landlord's picture, for an
 * IdNoticeView; every view call is posted to the main thread.
 */
public class VerifyPresenter extends WeakViewPresenter<IdNoticeView> {
    private StatusApi verifyService;
    private Handler mainHandler;

    public VerifyPresenter() {
        this.verifyService = new RenterPictureApi();
        // Bound to the main looper, so the service may call back from any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void uploadPicture(String filePath) {
        verifyService.uploadPicture(filePath, new StatusApi.StatusCallback() {
            @Override
            public void onUploadFailed(String notice) {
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
            public void onPictureUploaded(String picName) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showUploadedPicture(picName);
                        }
                    }
                });
            }

            // onUploadStart only turns loading on; the notice or the uploaded name turns it off.
            @Override
            public void onUploadStart() {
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
    public void updateRenter(String jsonRequest) {
        verifyService.updateRenter(jsonRequest, new StatusApi.ValueCallback() {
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

            // The start only turns loading on; only the number or text callbacks hide it.
            @Override
            public void onValueStart() {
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
     * Uses the same ValueCallback shape as updateRenter, sending the picture through
     * updatePicture.
     */
    public void updatePicture(String jsonRequest) {
        verifyService.updatePicture(jsonRequest, new StatusApi.ValueCallback() {
            // The number is shown with showUpdateResult, the same slot that updateRenter uses.
            @Override
            public void onValueNumber(Integer code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showUpdateResult(code);
                        }
                    }
                });
            }

            @Override
            public void onValueText(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showNotice(message);
                        }
                    }
                });
            }

            // As in updateRenter, the start only shows loading.
            @Override
            public void onValueStart() {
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

package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.HouseApi;
import com.calrarel.guest.service.CounterApi;
import com.calrarel.guest.view.IdResultView;

/**
 * Requests a count and a total for a phone number and shows them in an IdResultView.
 */
public class CodePresenter extends WeakViewPresenter<IdResultView> {
    private CounterApi codeService;
    private Handler mainHandler;

    public CodePresenter() {
        // Uses the constructing thread's looper, so create this on the main thread, or on another
        // thread that has a looper.
        this.mainHandler = new Handler(Looper.myLooper());
        this.codeService = new HouseApi();
    }

    /**
     * onSuccess shows loading; onCountReceived or onError hides it and shows the result.
     */
    public void sendCode(String phone) {
        codeService.requestCount(phone, new CounterApi.CounterCallback() {

            @Override
            public void onCountReceived(Integer count) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().hideLoading();
                            getView().showStatus(count);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                });
            }

            // Posted through the same handler as the results, so it runs in the order the service
            // calls back.
            @Override
            public void onSuccess() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as sendCode, but goes through requestTotal and delivers the value to
     * showPublishResult.
     */
    public void resendCode(String phone) {
        codeService.requestTotal(phone, new CounterApi.TotalCallback() {


            @Override
            public void onTotalReceived(Integer total) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().hideLoading();
                            getView().showPublishResult(total);
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef!=null){
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef!=null){
                            getView().showLoading();
                        }
                    }
                });
            }
        });
    }

}

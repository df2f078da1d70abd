/*
 * Sends house JSON to a CounterApi and turns its start, integer-code and error callbacks into
 * IdResultView calls run through a Handler. modifyHouse and addHouse differ only in the service
 * call, the callback type and the view method that gets the code. Both show loading on start and
 * hide it before showing the outcome. Each callback is queued on the same looper, so they reach
 * the view in the order the service fires them.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.HouseApi;
import com.calrarel.guest.service.CounterApi;
import com.calrarel.guest.view.IdResultView;

/**
 * Saves an edited house or adds a new one and shows the returned code in an IdResultView.
 */
public class CodePresenter extends WeakViewPresenter<IdResultView> {
    /**
     * Declared as the CounterApi interface but built as a HouseApi, so another implementation only
     * needs a change in the constructor.
     */
    private CounterApi codeService;
    private Handler mainHandler;

    public CodePresenter() {
        // myLooper binds the handler to the creating thread, so the presenter must be built on a
        // looper thread such as the main thread for the posts to reach the UI.
        this.mainHandler = new Handler(Looper.myLooper());
        this.codeService = new HouseApi();
    }

    /**
     * onStart shows loading; onHouseModified or onError hides it and shows the result.
     */
    public void modifyHouse(String jsonRequest) {
        codeService.modifyHouse(jsonRequest, new CounterApi.CounterCallback() {

            @Override
            public void onHouseModified(Integer code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checks viewRef rather than getView(), so the view is skipped once
                        // clearView has set the field to null.
                        if(viewRef != null){
                            getView().hideLoading();
                            // The code is handed over as the Integer the service returned; what
                            // each value means is left to the view.
                            getView().showStatus(code);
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

            @Override
            public void onStart() {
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
     * Same flow as modifyHouse, but goes through addHouse and delivers the code to
     * showPublishResult.
     */
    public void addHouse(String jsonRequest) {
        // TotalCallback here, not the CounterCallback of modifyHouse, is what routes the code to
        // onHouseAdded.
        codeService.addHouse(jsonRequest, new CounterApi.TotalCallback() {


            @Override
            public void onHouseAdded(Integer code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(viewRef != null){
                            getView().hideLoading();
                            getView().showPublishResult(code);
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
                            // Errors from both methods go to the same showError, so the view
                            // cannot tell from the call alone which request failed.
                            getView().showError(message);
                        }
                    }
                });
            }

            @Override
            public void onStart() {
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

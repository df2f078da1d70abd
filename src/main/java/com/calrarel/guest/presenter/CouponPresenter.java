/*
 * Requests coupon lists from a CouponApi and posts each outcome to a CouponListView on the main
 * looper. Both methods take a JSON request string. The first page replaces the list through
 * showCoupons, while a further page goes through showMoreCoupons. Neither start callback turns
 * loading on, so any loading indicator comes from elsewhere; each result or failure calls
 * hideLoading.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.bean.CouponInfo;
import com.calrarel.guest.service.CouponApi;
import com.calrarel.guest.view.CouponListView;

import java.util.List;

/**
 * Loads an account's coupons, the first page or the next, into a CouponListView.
 */
public class CouponPresenter extends WeakViewPresenter<CouponListView> {
    /**
     * The field type is the service interface, while the constructor uses the api package class of
     * the same simple name, which is why that one is written fully qualified.
     */
    private CouponApi couponService;
    private Handler mainHandler;

    public CouponPresenter() {
        this.couponService = new com.calrarel.guest.api.CouponApi();
        // getMainLooper makes the posted tasks run on the UI thread whichever thread constructs
        // the presenter.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void loadCoupons(String jsonRequest) {
        couponService.requestCoupons(jsonRequest, new CouponApi.CouponListCallback() {

            @Override
            public void onCouponsLoaded(List<CouponInfo> couponList) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getView() returns null both before attachView and once the weak
                        // reference is cleared or collected, so this check covers a destroyed view
                        // as well as an unbound one.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showCoupons(couponList);
                        }
                    }
                });
            }

            @Override
            public void onCouponFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            // On failure the error is shown before hideLoading, the reverse of the
                            // success path.
                            getView().showError(message);
                            getView().hideLoading();
                        }
                    }
                });
            }

            // The start posts nothing, so the view keeps its loading state and its old list.
            @Override
            public void onCouponsStart() {
            }
        });
    }

    /**
     * The next page comes from requestMoreCoupons and goes to showMoreCoupons, not showCoupons.
     */
    public void loadMoreCoupons(String jsonRequest) {
        // Same callback type as loadCoupons, so the two differ only in which service method runs
        // and which view method gets the list.
        couponService.requestMoreCoupons(jsonRequest, new CouponApi.CouponListCallback() {
            @Override
            public void onCouponsLoaded(List<CouponInfo> couponList) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(getView() != null){
                            getView().hideLoading();
                            getView().showMoreCoupons(couponList);
                        }
                    }
                });
            }
            @Override
            public void onCouponFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(getView() != null){
                            getView().showError(message);
                            getView().hideLoading();
                        }
                    }
                });
            }

            // Left empty like onCouponsStart in loadCoupons, so fetching a further page never
            // switches loading on here.
            @Override
            public void onCouponsStart() {

            }
        });
    }

}

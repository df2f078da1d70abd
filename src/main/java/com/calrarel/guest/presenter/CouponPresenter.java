package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.bean.CouponInfo;
import com.calrarel.guest.service.CouponApi;
import com.calrarel.guest.view.CouponListView;

import java.util.List;

/**
 * Loads all coupons or only the usable ones for an account into a CouponListView.
 */
public class CouponPresenter extends WeakViewPresenter<CouponListView> {
    private CouponApi couponService;
    private Handler mainHandler;

    public CouponPresenter() {
        // Fully qualified because the service interface CouponApi shares its simple name.
        this.couponService = new com.calrarel.guest.api.CouponApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * No showLoading is called here; the result or the error only hides it.
     */
    public void loadCoupons(String userAccount) {
        couponService.requestCoupons(userAccount, new CouponApi.CouponListCallback() {

            @Override
            public void onCouponsLoaded(List<CouponInfo> couponList) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showCoupons(couponList);
                        }
                    }
                });
            }

            // Shows the error before hiding loading, the reverse of the success path.
            @Override
            public void onCouponFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showError(message);
                            getView().hideLoading();
                        }
                    }
                });
            }

            // An empty list posts nothing, so the view keeps its loading state and its old list.
            @Override
            public void onCouponsEmpty() {
            }
        });
    }

    /**
     * Usable coupons come from useCoupon and go to showMoreCoupons, not showCoupons.
     */
    public void loadUsableCoupons(String userAccount) {
        couponService.useCoupon(userAccount, new CouponApi.CouponListCallback() {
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

            @Override
            public void onCouponsEmpty() {

            }
        });
    }

}

/*
 * Drives a CouponPickerView from a PaymentApi model for four flows: loading the coupon list,
 * creating an Alipay order string, creating a WeChat prepay request and cancelling an unpaid
 * order. Each method passes its JSON request string to the model with a new callback whose onStart
 * shows loading and whose result or error path hides it again. Results are posted through a
 * main-looper Handler and reach the view only while viewRef is non-null. createWechatOrder does
 * the most work, turning the returned JSON into a PayReq or into one of several notices.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.PaymentApi;
import com.calrarel.guest.bean.CouponInfo;
import com.calrarel.guest.service.CouponQueryApi;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.CouponPickerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券及支付交互
 */
public class CouponPresenter2 extends WeakViewPresenter<CouponPickerView> {

    private CouponQueryApi model = new PaymentApi();
    /**
     * Posting to this Handler moves view calls onto the UI thread; it is created with the
     * presenter and shared by all four methods.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 加载优惠券列表
     */
    public void loadCoupons(String jsonRequest) {
        // Only the list result is posted to the Handler; onStart and onError below call the view
        // directly, on whatever thread the model invokes them.
        model.requestCouponList(jsonRequest, new CouponQueryApi.CouponListCallback() {
            @Override
            public void onCouponListLoaded(final List<CouponInfo> coupons) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showCoupons(coupons);
                        }
                    }
                });
            }

            @Override
            public void onStart() {
                if (viewRef != null) {
                    getView().showLoading();
                }
            }

            // Coupon list errors go to showNotice, not showError, like every other flow in this
            // class.
            @Override
            public void onError(final String msg) {
                if (viewRef != null) {
                    getView().hideLoading();
                    getView().showNotice(msg);
                }
            }
        });
    }

    public void createAlipayOrder(String jsonRequest) {

        // The order string from this request goes to showAlipayOrder, while request errors go to
        // showNotice.
        model.requestAlipayOrder(jsonRequest, new CouponQueryApi.ReasonCallback() {
            @Override
            public void onPayRequest(final String desc) {
                // The returned string is forwarded untouched; no emptiness or format check is made
                // here, unlike the prepay flow.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showAlipayOrder(desc);
                        }
                    }
                });
            }

            @Override
            public void onStart() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(final String msg) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showNotice(msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 创建支付订单
     */
    public void createWechatOrder(String jsonRequest) {

        // Runs requestWechatPrepay with the order; the returned desc is parsed as JSON carrying the
        // payment fields.
        model.requestWechatPrepay(jsonRequest, new CouponQueryApi.ReasonCallback() {
            @Override
            public void onPayRequest(final String desc) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (viewRef != null) {

                            // An empty body and the literal "{}" both fall to the else branch
                            // below and show the empty-order notice without any parsing.
                            if (StringUtils.isNotEmpty(desc) && !desc.equals("{}")) {
                                try {
                                    // Expected shape is {"code":200,"msg":{...}}; getInt and
                                    // getJSONObject throw JSONException when a key is missing or
                                    // has the wrong type, which lands in the catch below.
                                    JSONObject object = new JSONObject(desc);
                                    int error = object.getInt("code");
                                    // Only code 200 builds a payment request; 500 and -200 each
                                    // have their own fixed notice, and any other code, for example
                                    // 404, shows the generic timeout-or-error notice.
                                    if (error == 200) {
                                        JSONObject msgJson = object.getJSONObject("msg");
                                        // Seven string fields are copied from msg into the PayReq;
                                        // a missing key throws before showPayRequest is reached,
                                        // so a partly filled request is never shown.
                                        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
                                        request.appId = msgJson.getString("appid");
                                        request.partnerId = msgJson.getString("partnerid");
                                        request.prepayId = msgJson.getString("prepayid");
                                        request.packageValue = msgJson.getString("package");
                                        request.nonceStr = msgJson.getString("nonce_str");
                                        request.timeStamp = msgJson.getString("timestamp");
                                        request.sign = msgJson.getString("sign");
                                        getView().showPayRequest(request);
                                    } else if (error == 500) {
                                        getView().showNotice("付款金额错误");
                                    } else if (error == -200) {
                                        getView().showNotice("签名错误");
                                    } else {
                                        getView().showNotice("订单超时或异常");
                                    }

                                    // Loading is hidden after every branch of the code check, so
                                    // the notice or pay request is shown first and the loading
                                    // state removed second.
                                    getView().hideLoading();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A malformed body gets the same notice as an unknown code, so
                                    // the view cannot tell the two apart.
                                    getView().showNotice("订单超时或异常");
                                    getView().hideLoading();
                                }
                            } else {
                                getView().showNotice("生成订单为空!");
                                getView().hideLoading();
                            }
                        }
                    }
                });
            }

            @Override
            public void onStart() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(final String message) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            // Here the notice comes before hideLoading, the reverse of the order
                            // used by the error paths in the other methods.
                            getView().showNotice(message);
                            getView().hideLoading();
                        }
                    }
                });
            }
        });
    }

    /**
     * 取消未支付的订单
     */
    public void cancelOrder(String jsonRequest) {

        // The Integer from onCancelCode goes to showCouponStatus unchanged, after loading is
        // hidden.
        model.cancelUnpaidOrder(jsonRequest, new CouponQueryApi.CouponCountCallback() {
            @Override
            public void onCancelCode(final Integer code) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showCouponStatus(code);
                        }
                    }
                });
            }

            @Override
            public void onStart() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().showLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(final String message) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showNotice(message);
                        }
                    }
                });
            }
        });
    }
}

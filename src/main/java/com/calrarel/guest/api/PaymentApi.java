/*
 * Groups the order payment calls: cancelling an unpaid order, listing coupons, requesting an
 * Alipay order string or a WeChat prepay reply, and polling trade status. Each method posts a
 * caller-built JSON string, forwards onStart, sends transport failures to onError, and reads one
 * or two fields from the reply with org.json. Every method except requestWechatPrepay makes no
 * callback for a null body, and JSON errors are only logged, so a caller waiting on a result may
 * hear only onStart.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.CouponInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.CouponQueryApi;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentApi implements CouponQueryApi {

    @Override
    public void cancelUnpaidOrder(String jsonRequest, CouponCountCallback callback) {
        // Same endpoint as TenantOrderApi2.cancelUnpaidOrder. Reports "code", or -100 when it is
        // missing or null.
        HttpClient.getInstance().post("https://rental.example/house/TenantOrderInfo/BeforePaymentCancel.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject = null;
                    Integer code = -100;
                    try {
                        jsonObject = new JSONObject(data);
                        if( jsonObject.isNull("code")){
                            //code为空
                            callback.onCancelCode(-100);

                        } else {
                            //获取code
                            code = jsonObject.getInt("code") ;
                            callback.onCancelCode(code);
                        }

                    } catch (JSONException e) {
                        // A body that is not JSON, or a code that is not an integer, ends here
                        // with no onCancelCode call.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

    @Override
    public void requestCouponList(String jsonRequest, CouponListCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/coupon/findCouponByMoney.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject = null;

                    try {
                        jsonObject = new JSONObject(data);
                        // isNull covers both a missing couponList and an explicit null, and either
                        // one reports onCouponListLoaded(null).
                        if( jsonObject.isNull("couponList")){

                            callback.onCouponListLoaded(null);
                        } else {
                            // The array is turned back into text and handed to
                            // GsonUtils.fromJsonList to build CouponInfo objects; if couponList is
                            // not an array, getJSONArray throws and the catch only logs it.
                            JSONArray jsonArray = jsonObject.getJSONArray("couponList");
                            //封装list对象
                            List<CouponInfo> couponInfos = GsonUtils.fromJsonList(jsonArray.toString(),CouponInfo.class);

                            callback.onCouponListLoaded(couponInfos);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

    @Override
    public void requestAlipayOrder(String jsonRequest, ReasonCallback callback) {
        // Unlike the coupon and status calls, this one decodes a nested reply and can report
        // either a pay string or an error message.
        HttpClient.getInstance().post("https://rental.example/house/payorder/orderPayOf.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        // Only code 100 counts as success; any other code sends the reply's msg to
                        // onError, and a missing code reports onPayRequest(null).
                        if (!jsonObject.isNull("code")) {
                            Integer code = jsonObject.getInt("code") ;
                            if(code == 100){
                                // The order string is read from response.cont.orderStr, so
                                // {"code":100,"response":{"cont":{"orderStr":"s"}}} gives
                                // onPayRequest("s"); with code 100 but a null response, no
                                // callback fires.
                                if(!jsonObject.isNull("response")){
                                    //获取响应
                                    JSONObject jsonResponse = jsonObject.getJSONObject("response");
                                    // getJSONObject and getString throw if cont or orderStr is
                                    // missing, and the catch only logs that.
                                    JSONObject jsonCont = jsonResponse.getJSONObject("cont");
                                    String orderStr = jsonCont.getString("orderStr");

                                    callback.onPayRequest(orderStr);
                                }
                            } else {
                                // getString throws when msg is absent, so an error reply without
                                // msg produces no onError call.
                                String msg = jsonObject.getString("msg");
                                callback.onError(msg);
                            }
                        } else {
                            //code为空
                            callback.onPayRequest(null);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

    @Override
    public void requestTradeStatus(String jsonRequest, CouponStatusCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/payorder/selectTradeStatus.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject = null;
                    Integer code = -100;
                    try {
                        jsonObject = new JSONObject(data);
                        // Trade status reports the raw code, or -100 when code is missing or null;
                        // the meaning of each code is left to the callback.
                        if( jsonObject.isNull("code")){
                            //code为空
                            callback.onTradeStatus(-100);

                        } else {
                            //获取code
                            code = jsonObject.getInt("code") ;
                            callback.onTradeStatus(code);
                        }

                    } catch (JSONException e) {
                        // A non-JSON body or a non-integer code is only logged, so onTradeStatus
                        // is not called.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

    @Override
    public void requestWechatPrepay(String jsonRequest, ReasonCallback callback) {
        // Reuses the ReasonCallback of requestAlipayOrder, but gives it the whole reply instead of
        // an extracted order string.
        HttpClient.getInstance().post("https://rental.example/house/WeiXinPay/wxPrePay.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String response) {
                // The body is passed through unparsed, including null, so parsing the prepay data
                // is up to the ReasonCallback.
                callback.onPayRequest(response);
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

    @Override
    public void refreshTradeStatus(String jsonRequest, CouponStatusCallback callback) {
        // Posts to the same selectTradeStatus endpoint and delivers to the same onTradeStatus
        // method as requestTradeStatus, so the callback cannot tell the two calls apart.
        HttpClient.getInstance().post("https://rental.example/house/payorder/selectTradeStatus.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject = null;
                    Integer code = -100;
                    try {
                        jsonObject = new JSONObject(data);
                        // As in requestTradeStatus, a missing or null code reports -100; for
                        // example {} gives -100 and {"code":3} gives 3.
                        if( jsonObject.isNull("code")){
                            //code为空
                            callback.onTradeStatus(-100);

                        } else {
                            //获取code
                            code = jsonObject.getInt("code") ;
                            callback.onTradeStatus(code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

}

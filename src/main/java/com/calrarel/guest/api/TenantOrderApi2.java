/*
 * Serves the tenant order screens: cancelling an unpaid order, loading a page of orders or the
 * next page, and fetching the payment deadline with the server's current time. Each method posts a
 * caller-built JSON string, reads the reply with org.json and forwards one result to its callback.
 * The two paging methods share one endpoint and one parse, differ only in name, and never signal
 * start; their transport failures go to onOrderPageFailed, while the others use onError.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.OrderPageApi;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TenantOrderApi2 implements OrderPageApi {
    @Override
    public void cancelUnpaidOrder(String jsonRequest, OrderTotalCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/TenantOrderInfo/BeforePaymentCancel.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(data);
                        // A missing or null code reports -100, otherwise the integer code, so
                        // {"code":0} gives 0; a null body gives no callback.
                        if( jsonObject.isNull("code")){
                            callback.onCancelCode(-100);
                        } else {
                            //获取code
                            Integer code = jsonObject.getInt("code") ;
                            callback.onCancelCode(code);
                        }

                    } catch (JSONException e) {
                        // Non-JSON bodies and non-integer codes are only logged, leaving the
                        // caller without an onCancelCode call.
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
    public void requestOrderRange(String jsonRequest, OrderPageCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/TenantOrderInfo/selectOrderInfoByRenterIdAndOrderTypeByPage.html", jsonRequest, new HttpClient.HttpCallback() {
            // onStart is left empty, so the OrderPageCallback gets no start notice for this
            // request.
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(data);
                        // A missing or null orderInfolist gives onOrderPageLoaded(null); otherwise
                        // the array is turned back into text and mapped onto OrderInfo objects by
                        // GsonUtils.fromJsonList.
                        if( jsonObject.isNull("orderInfolist")){
                            callback.onOrderPageLoaded(null);
                        } else {
                            //获取数据列表
                            JSONArray jsonArray = jsonObject.getJSONArray("orderInfolist");
                            String mainString = jsonArray.toString();
                            //封装list对象
                            List<OrderInfo> orderInfoList= GsonUtils.fromJsonList(mainString,OrderInfo.class);
                            callback.onOrderPageLoaded(orderInfoList);
                        }

                    } catch (JSONException e) {
                        // A parse error is only logged, so neither onOrderPageLoaded nor
                        // onOrderPageFailed is called; a null body also makes no call.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onOrderPageFailed(data);
            }
        });
    }

    @Override
    public void requestPayDeadline(String jsonRequest, OrderActionCallback callback) {
        HttpClient.getInstance().post("https://rental.example/house/TenantOrderInfo/systemAndExceedTime.html", jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                // Both values start as null so that the missing-field and null-body paths can
                // report them unchanged.
                String exceedTime = null;
                String systemDate = null;
                if(data!=null){
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(data);
                        // Each field is read on its own, so {"exceedTime":"t1"} yields
                        // onPayDeadline("t1", null); both values come back as strings, with no
                        // date parsing here.
                        if(!jsonObject.isNull("exceedTime")){
                            //获取截止时间
                            exceedTime = jsonObject.getString("exceedTime");
                        }
                        if (!jsonObject.isNull("systemDate")) {
                            //获取系统时间
                            systemDate = jsonObject.getString("systemDate");
                        }
                        callback.onPayDeadline(exceedTime,systemDate);

                    } catch (JSONException e) {
                        // A non-JSON body is only logged and skips onPayDeadline, unlike a null
                        // body, which still reports (null, null).
                        e.printStackTrace();
                    }
                }else{
                    callback.onPayDeadline(exceedTime,systemDate);
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onError(data);
            }
        });
    }

    @Override
    public void requestMoreOrders(String jsonRequest, OrderPageCallback callback) {
        // Uses the same paged endpoint as requestOrderRange; which page is fetched depends only on
        // the caller's jsonRequest.
        HttpClient.getInstance().post("https://rental.example/house/TenantOrderInfo/selectOrderInfoByRenterIdAndOrderTypeByPage.html", jsonRequest, new HttpClient.HttpCallback() {
            // Like requestOrderRange, this sends no start notice for a next-page request.
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String data) {
                if(data!=null){
                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(data);
                        // Same parse as requestOrderRange: a missing or null orderInfolist reports
                        // null, and parse errors are logged without a callback.
                        if( jsonObject.isNull("orderInfolist")){
                            callback.onOrderPageLoaded(null);
                        } else {
                            //获取数据列表
                            JSONArray jsonArray = jsonObject.getJSONArray("orderInfolist");
                            String mainString = jsonArray.toString();
                            //封装list对象
                            List<OrderInfo> orderInfoList= GsonUtils.fromJsonList(mainString,OrderInfo.class);
                            callback.onOrderPageLoaded(orderInfoList);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onOrderPageFailed(data);
            }
        });
    }
}

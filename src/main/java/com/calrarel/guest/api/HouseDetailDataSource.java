/*
 * Loads detail data over HTTP POST through the shared HttpClient and relays the results to a
 * caller callback: an order looked up by renter id, a house's full detail, and a focusHouse
 * request that returns a status code. Replies equal to the literal text {} are treated like absent
 * data. House detail is assembled in two passes. First the whole reply is mapped onto
 * HouseDetails, then the owner, rent-record and picture sections are parsed from their own keys
 * and attached with setters before the callback fires.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.HouseOwnerInfo;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.bean.Pictures;
import com.calrarel.guest.bean.RentRecord;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.HouseDetailApi;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailDataSource implements HouseDetailApi {
    @Override
    public void requestOrderDetailById(Long renterId, final OrderInfoCallback callback) {
        String url = "http://rental.example/house/TenantOrderInfo/selectRenterOrder.html";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("renterId", renterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.getInstance().post(url, jsonObject.toString(), new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                // The check is on the raw text, so only the exact two characters {} take the null
                // branch. Any other non-empty reply is parsed as an OrderInfo.
                if (StringUtils.isNotEmpty(data) && !data.equals("{}")) {
                    OrderInfo orderInfo = GsonUtils.fromJson(data, OrderInfo.class);
                    callback.onOrderInfoLoaded(orderInfo);
                } else {
                    callback.onOrderInfoLoaded(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void focusHouse(String param, final CountCallback callback) {
        String url = "http://rental.example/house/houses/focusHouse.html";
        HttpClient.getInstance().post(url, param, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (StringUtils.isNotEmpty(data) && !data.equals("{}")) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("code")) {
                            Integer result = jsonObject.getInt("code");
                            callback.onFocusCode(result);
                        } else {
                            callback.onFocusCode(-100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void requestHouseDetail(String param, final HouseDetailCallback callback) {
        String url = "http://rental.example/house/houses/houseDetailmap.html";
        HttpClient.getInstance().post(url, param, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onHouseStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null && !data.equals("{}")) {
                    try {
                        // Building the JSONObject first means malformed text throws JSONException
                        // here. That exception is reported through onHouseFailed with its message.
                        JSONObject jsonObject = new JSONObject(data);
                        HouseDetails house = GsonUtils.fromJson(jsonObject.toString(), HouseDetails.class);
                        if (!jsonObject.isNull("hOwerinfo")) {
                            JSONObject object = jsonObject.getJSONObject("hOwerinfo");
                            HouseOwnerInfo landlord = GsonUtils.fromJson(object.toString(), HouseOwnerInfo.class);
                            house.setOwnerInfo(landlord);
                        }
                        if (!jsonObject.isNull("rentRecordList")) {
                            JSONArray array = jsonObject.getJSONArray("rentRecordList");
                            List<RentRecord> rentRecordList = GsonUtils.fromJsonList(array.toString(), RentRecord.class);
                            house.setRecordList(rentRecordList);
                        }
                        if (!jsonObject.isNull("picturesList")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("picturesList");
                            List<Pictures> pictures = GsonUtils.fromJsonList(jsonArray.toString(), Pictures.class);
                            house.setPictures(pictures);
                        }
                        callback.onHouseLoaded(house);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onHouseFailed(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onHouseFailed(error);
            }
        });
    }
}

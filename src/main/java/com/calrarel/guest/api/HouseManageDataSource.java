/*
 * Backs house management: fetching a house's editable details, listing houses, reading rent
 * records, and posting rent-record and house-status changes. Every method posts a caller-built
 * JSON string over HTTPS through the shared HttpClient and turns the reply into beans or an
 * integer code for a callback. Read methods pull one named key (houses, recordList or
 * rentRecordList) out of the reply object. Write methods share one pattern: they read code and
 * fall back to -100 when it is absent. No state is kept between calls.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.House;
import com.calrarel.guest.bean.RentRecord;
import com.calrarel.guest.bean.UploadHouseInfo;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.HouseManageApi;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseManageDataSource implements HouseManageApi {
    @Override
    public void requestUploadInfo(String jsonStr, final UploadCallback callback) {
        String url = "https://rental.example/house/houses/findhouseHousesDetail.html";
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("houses")) {
                            JSONObject object = jsonObject.getJSONObject("houses");
                            UploadHouseInfo houseInfo =
                                    GsonUtils.fromJson(object.toString(), UploadHouseInfo.class);
                            callback.onUploadInfoLoaded(houseInfo);
                        } else {
                            callback.onUploadInfoLoaded(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onUploadInfoLoaded(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void requestHouses(String jsonStr, final HouseListCallback callback) {
        String url = "https://rental.example/house/houses/findHouseHouses.html";
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {}

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("recordList")) {
                            JSONArray array = jsonObject.getJSONArray("recordList");
                            List<House> houses = GsonUtils.fromJsonList(array.toString(), House.class);
                            callback.onHousesLoaded(houses);
                        } else {
                            callback.onHousesLoaded(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onHousesFailed(error);
            }
        });
    }

    @Override
    public void requestRentRecords(String jsonStr, final RentRecordCallback callback) {
        String url = "https://rental.example/house/houses/findCalendar.html";
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("rentRecordList")) {
                            JSONArray array = jsonObject.getJSONArray("rentRecordList");
                            List<RentRecord> recordList =
                                    GsonUtils.fromJsonList(array.toString(), RentRecord.class);
                            callback.onRentRecordsLoaded(recordList);
                        } else {
                            callback.onRentRecordsLoaded(null);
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
    public void saveRentRecords(String jsonStr, final StatusCallback callback) {
        String url = "https://rental.example/house/rentRecord/modifyRentRecordByList.html";
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // isNull covers JSON null as well as a missing key, so getInt is reached
                        // only when code holds a value.
                        if (!jsonObject.isNull("code")) {
                            Integer result = jsonObject.getInt("code");
                            callback.onStatusChanged(result);
                        } else {
                            callback.onStatusChanged(-100);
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
    public void updateHouseStatus(String jsonStr, final StatusCallback callback) {
        String url = "https://rental.example/house/houses/modifyHouses.html";
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("code")) {
                            Integer result = jsonObject.getInt("code");
                            callback.onStatusChanged(result);
                        } else {
                            callback.onStatusChanged(-100);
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
}

/*
 * Fetches home-screen data over HTTP POST and hands parsed beans to caller-supplied callbacks.
 * Each method builds its endpoint string and, where needed, serializes a QueryHouse into a JSON
 * body with GsonUtils. It then posts through the shared HttpClient instance, whose anonymous
 * HttpCallback relays onStart, pulls one named array or the whole body out of the reply, and
 * converts it with GsonUtils. No state is held between calls, and every method is void, so results
 * arrive only through the callbacks.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.bean.Home;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.HomeApi;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataSource implements HomeApi {
    /**
     * Posts with no body and looks for the pictureResourceList array in the reply. For example, a
     * reply of {"pictureResourceList":[{...},{...}]} yields the BannerInfo list GsonUtils builds
     * from those two entries. A missing key, a JSON null value or a null reply all reach
     * onBannersLoaded as null, so the callback must accept null.
     */
    @Override
    public void requestBanners(final BannerCallback callback) {
        String url = "http://rental.example/house/picture/findPictureResourceGtZero.html";
        HttpClient.getInstance().post(url, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // isNull is true both when the key is absent and when it maps to JSON
                        // null, so either case takes the null branch instead of letting
                        // getJSONArray throw.
                        if (!jsonObject.isNull("pictureResourceList")) {
                            JSONArray array = jsonObject.getJSONArray("pictureResourceList");
                            // GsonUtils.fromJsonList takes a string, so the org.json array is
                            // serialized back to text before conversion.
                            List<BannerInfo> bannerInfoList =
                                    GsonUtils.fromJsonList(array.toString(), BannerInfo.class);
                            callback.onBannersLoaded(bannerInfoList);
                        } else {
                            callback.onBannersLoaded(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onBannersLoaded(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Serializes the QueryHouse filter into the request body and reads the recordList array into
     * HouseInfo beans. A reply object without recordList, or with recordList set to null, gives
     * onHouseListLoaded(null).
     */
    @Override
    public void requestHouseList(QueryHouse queryHouse, final HouseListCallback callback) {
        String url = "http://rental.example/house/houses/findHouseslist.html";
        String jsonStr = GsonUtils.toJson(queryHouse);
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onHouseListStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("recordList")) {
                            JSONArray array = jsonObject.getJSONArray("recordList");
                            List<HouseInfo> houses =
                                    GsonUtils.fromJsonList(array.toString(), HouseInfo.class);
                            callback.onHouseListLoaded(houses);
                        } else {
                            callback.onHouseListLoaded(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onHouseListFailed(error);
            }
        });
    }

    /**
     * Takes a JSON body the caller has already serialized and maps the whole reply onto Home,
     * instead of picking out a single key as the other methods here do.
     */
    @Override
    public void requestHomeInfo(String jsonStr, final HomeCallback callback) {
        String url = "http://rental.example/house/houses/findHouses.html";
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    Home home = GsonUtils.fromJson(data, Home.class);
                    // A null reply and a null parse result both end as onHomeLoaded(null), so the
                    // callback sees the same value for either.
                    if (home != null) {
                        callback.onHomeLoaded(home);
                    } else {
                        callback.onHomeLoaded(null);
                    }
                } else {
                    callback.onHomeLoaded(null);
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Uses the same endpoint, body serialization and recordList parsing as requestHouseList. The
     * two differ only in the QueryHouse each caller passes, and both report through the same
     * HouseListCallback methods.
     */
    @Override
    public void requestMoreHouses(QueryHouse queryHouse, final HouseListCallback callback) {
        String url = "http://rental.example/house/houses/findHouseslist.html";
        String jsonStr = GsonUtils.toJson(queryHouse);
        HttpClient.getInstance().post(url, jsonStr, new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onHouseListStart();
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (!jsonObject.isNull("recordList")) {
                            JSONArray array = jsonObject.getJSONArray("recordList");
                            List<HouseInfo> houses =
                                    GsonUtils.fromJsonList(array.toString(), HouseInfo.class);
                            callback.onHouseListLoaded(houses);
                        } else {
                            callback.onHouseListLoaded(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onHouseListFailed(error);
            }
        });
    }
}

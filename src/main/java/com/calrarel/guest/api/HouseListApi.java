/*
 * Runs house searches by serializing a QueryHouse with Gson, posting it, and turning the
 * recordList array of the reply into a list of HouseInfo for a HouseQueryCallback. searchHouseList
 * and searchMoreHouses have the same body: each picks the endpoint from the query's recommend
 * type, reports start, then delivers a list or a failure. One reply can produce onHouseQueryLoaded
 * followed by onHouseQueryFailed, so a listener may receive both for the same request.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.HouseQueryApi;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseListApi implements HouseQueryApi {
    @Override
    public void searchHouseList(QueryHouse house, HouseQueryCallback callback) {
        String jsonRequest = GsonUtils.toJson(house);
        String url;
        // A null type or any value below zero uses findHouseslist, and zero or more uses
        // findRcommendHouses; for example -1 goes to findHouseslist, while 0 and 2 go to
        // findRcommendHouses.
        if (house.getRcommendType() == null || !(house.getRcommendType() > -1)) {
            url = "https://rental.example/house/houses/findHouseslist.html" ;
        }else {
            url = "https://rental.example/house/houses/findRcommendHouses.html" ;
        }
        HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                // onHouseQueryStart fires when the request starts, before any data.
                callback.onHouseQueryStart();
            }

            @Override
            public void onResponse(String data) {
                // A null body makes no callback; a parse error goes to onHouseQueryFailed.
                if(data != null){
                    //返回的data为json串，先解析json封装list对象，并返回list给客户端
                    JSONObject jsonObject=null;
                    List<HouseInfo> houses=null;
                    try {
                        jsonObject = new JSONObject(data);
                        // isNull is true for a missing key and for a JSON null, so either case
                        // sends null to onHouseQueryLoaded and then the raw body to
                        // onHouseQueryFailed, in that order.
                        if(jsonObject.isNull("recordList")){
                            callback.onHouseQueryLoaded(null);
                            callback.onHouseQueryFailed(data);
                        }else{
                            //获取数据列表
                            JSONArray jsonArray = jsonObject.getJSONArray("recordList");
                            //封装list对象
                            houses = GsonUtils.fromJsonList(jsonArray.toString(),HouseInfo.class);
                            callback.onHouseQueryLoaded(houses);
                        }

                    } catch (JSONException e) {
                        // A body that is not a JSON object, or a recordList that is not an array,
                        // lands here and reports only the exception message.
                        e.printStackTrace();
                        callback.onHouseQueryFailed(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onHouseQueryFailed(data);
            }
        });
    }

    @Override
    public void searchMoreHouses(QueryHouse house, HouseQueryCallback callback) {
        String jsonRequest = GsonUtils.toJson(house);
        String url;
        // Same rule as searchHouseList: a null or negative type picks findHouseslist, and zero or
        // more picks findRcommendHouses.
        if (house.getRcommendType() == null || !(house.getRcommendType() > -1)) {
            url = "https://rental.example/house/houses/findHouseslist.html" ;
        }else {
            url = "https://rental.example/house/houses/findRcommendHouses.html" ;
        }
        HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
            @Override
            public void onStart() {
                callback.onHouseQueryStart();
            }

            @Override
            public void onResponse(String data) {
                // A null body ends without any callback, so a listener that showed progress on
                // onHouseQueryStart gets no completion signal.
                if(data != null){
                    //返回的data为json串，先解析json封装list对象，并返回list给客户端
                    JSONObject jsonObject=null;
                    List<HouseInfo> houses=null;
                    try {
                        jsonObject = new JSONObject(data);
                        // A missing or null recordList again fires onHouseQueryLoaded(null) before
                        // onHouseQueryFailed(data).
                        if(jsonObject.isNull("recordList")){
                            callback.onHouseQueryLoaded(null);
                            callback.onHouseQueryFailed(data);
                        }else{
                            //获取数据列表
                            JSONArray jsonArray = jsonObject.getJSONArray("recordList");
                            //封装list对象
                            houses = GsonUtils.fromJsonList(jsonArray.toString(),HouseInfo.class);
                            callback.onHouseQueryLoaded(houses);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onHouseQueryFailed(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                callback.onHouseQueryFailed(data);
            }
        });
    }
}

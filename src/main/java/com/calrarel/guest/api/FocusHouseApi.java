/*
 * Searches followed houses. Each method serializes a QueryHouse with GsonUtils, posts it to the
 * focus-house endpoint and reads the "housesList" array of the reply into HouseInfo objects.
 * HouseSearchCallback gets onHouseSearchStart, then onHousesReceived with the list, or null when
 * the array is missing or null. Transport or JSON parse problems go to onHouseSearchFailed.
 * searchHouses and searchHousePage send the same request, so paging depends only on what is set in
 * queryHouse.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.HouseSearchApi;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FocusHouseApi implements HouseSearchApi {

  @Override
  public void searchHouses(QueryHouse queryHouse, final HouseSearchCallback callback) {
    // queryHouse is serialized as given; nothing here checks it for null or fills in defaults.
    String jsonRequest = GsonUtils.toJson(queryHouse);
    String url = "http://rental.example/house/houses/findFocusHouses.html";

    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onHouseSearchStart();
      }

      @Override
      public void onResponse(String response) {
        // A null reply ends the handler with no callback at all. A reply that only lacks
        // "housesList" still yields onHousesReceived(null).
        if (response != null) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("housesList")) {
              JSONArray jsonArray = jsonObject.getJSONArray("housesList");
              // The array is passed back through text so GsonUtils can map each element. For
              // example, two entries in housesList give a list of two HouseInfo objects.
              List<HouseInfo> houseInfoList = GsonUtils.fromJsonList(jsonArray.toString(), HouseInfo.class);
              callback.onHousesReceived(houseInfoList);
            } else {
              callback.onHousesReceived(null);
            }
          } catch (JSONException e) {
            // A body that is not a JSON object, or whose housesList is not an array, is reported
            // as a failure carrying the parser's message.
            e.printStackTrace();
            callback.onHouseSearchFailed(e.getMessage());
          }
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onHouseSearchFailed(msg);
      }
    });
  }

  @Override
  public void searchHousePage(QueryHouse queryHouse, final HouseSearchCallback callback) {
    String jsonRequest = GsonUtils.toJson(queryHouse);
    String url = "http://rental.example/house/houses/findFocusHouses.html";

    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onHouseSearchStart();
      }

      @Override
      public void onResponse(String response) {
        if (response != null) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("housesList")) {
              JSONArray jsonArray = jsonObject.getJSONArray("housesList");
              List<HouseInfo> houseInfoList = GsonUtils.fromJsonList(jsonArray.toString(), HouseInfo.class);
              callback.onHousesReceived(houseInfoList);
            } else {
              callback.onHousesReceived(null);
            }
          } catch (JSONException e) {
            e.printStackTrace();
            callback.onHouseSearchFailed(e.getMessage());
          }
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onHouseSearchFailed(msg);
      }
    });
  }

}

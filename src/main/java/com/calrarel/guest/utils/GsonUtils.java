/*
 * Converts between JSON text and objects, with a new Gson for each call. fromJsonList parses the
 * array with org.json, then hands each element back to Gson as a string.
 */
package com.calrarel.guest.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {
    // 将 JSON 字符串转换为Java对象
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    // 将 Java对象转换为 JSON 字符串
    public static String toJson(Object t) {
        return new Gson().toJson(t);
    }

    // 将 JSON 字符串 转换为 对象集合
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                list.add(gson.fromJson(jsonObject.toString(), cls));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}

/*
 * Answers province, city and district lookups from a JSON document read from the asset area.txt
 * into the static areaJson when the class is first loaded. Each query re-parses that whole string
 * and walks the provinces array, then its citys arrays, then their areas, matching names by exact
 * string equality. Loading the class calls AppContextHolder.getAppContext, so init must have run
 * first. A JSONException is printed, and the query returns whatever it had gathered before the
 * error.
 */
package com.calrarel.guest.utils;

import android.util.ArrayMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaDataUtils {

    /**
     * Set during static initialisation; if AppContextHolder has not been initialised, the
     * NullPointerException aborts class loading, and if reading the asset fails the value stays
     * null.
     */
    static String areaJson = readAreaJson();

    /**
     * Returns a map with at most one entry, the requested province mapped to its city names in
     * file order; an unknown province gives an empty map. Only the first province with a matching
     * name is used. equals is called on provinceName, so a null argument throws once a named
     * province is reached.
     */
    public static ArrayMap<String, List<String>> getCities(String provinceName) {
        ArrayMap<String, List<String>> cityItemMap = new ArrayMap<>();
        List<String> cities = new ArrayList<>();
        try {
            JSONObject areaJsonObject = new JSONObject(areaJson);
            if (!areaJsonObject.isNull("provinces")) {
                JSONArray provincesJSONArray = areaJsonObject.getJSONArray("provinces");
                for (int i = 0; i < provincesJSONArray.length(); i++) {
                    JSONObject province = provincesJSONArray.getJSONObject(i);
                    // Provinces without a name are skipped rather than failing the lookup.
                    if (!province.isNull("province")) {
                        String name = province.getString("province");
                        if (provinceName.equals(name)) {
                            JSONArray cityJSONArray = province.getJSONArray("citys");
                            for (int j = 0; j < cityJSONArray.length(); j++) {
                                String cityName = cityJSONArray.getJSONObject(j).getString("city");
                                cities.add(cityName);
                            }
                            cityItemMap.put(provinceName, cities);
                            return cityItemMap;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityItemMap;
    }

    /**
     * Uses the same province walk as getCities, then searches that province's cities; the map is
     * keyed by the city name read from the file, and it maps to the district names in file order.
     */
    public static ArrayMap<String, List<String>> getAreas(String provinceName, String cityName) {
        ArrayMap<String, List<String>> areaItemMap = new ArrayMap<>();
        List<String> areas = new ArrayList<>();
        try {
            JSONObject areaJsonObject = new JSONObject(areaJson);
            if (!areaJsonObject.isNull("provinces")) {
                JSONArray provincesJSONArray = areaJsonObject.getJSONArray("provinces");
                for (int i = 0; i < provincesJSONArray.length(); i++) {
                    JSONObject province = provincesJSONArray.getJSONObject(i);
                    if (!province.isNull("province")) {
                        String name = province.getString("province");
                        if (provinceName.equals(name)) {
                            JSONArray cityJSONArray = province.getJSONArray("citys");
                            for (int j = 0; j < cityJSONArray.length(); j++) {
                                String city = cityJSONArray.getJSONObject(j).getString("city");
                                if (cityName.equals(city)) {
                                    JSONArray areaJSONArray = cityJSONArray.getJSONObject(j).getJSONArray("areas");
                                    for (int k = 0; k < areaJSONArray.length(); k++) {
                                        String areaName = areaJSONArray.getJSONObject(k).getString("area");
                                        areas.add(areaName);
                                    }
                                    areaItemMap.put(city, areas);
                                    return areaItemMap;
                                }
                            }
                            // The province matched but none of its cities did, so the empty map is
                            // returned at once and later provinces with the same name are not
                            // searched.
                            return areaItemMap;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return areaItemMap;
    }

    /**
     * Collects every non-null province name in file order; duplicates are kept.
     */
    public static List<String> getProvinces() {
        List<String> provinces = new ArrayList<>();
        try {
            JSONObject areaJsonObject = new JSONObject(areaJson);
            if (!areaJsonObject.isNull("provinces")) {
                JSONArray provincesJSONArray = areaJsonObject.getJSONArray("provinces");
                for (int i = 0; i < provincesJSONArray.length(); i++) {
                    JSONObject province = provincesJSONArray.getJSONObject(i);
                    if (!province.isNull("province")) {
                        String provinceName = province.getString("province");
                        provinces.add(provinceName);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinces;
    }

    private static String readAreaJson() {
        String jsonStr = null;
        try {
            // Read the file and convert it to json string
            InputStream in = AppContextHolder.getAppContext().getAssets().open("area.txt");
            // The buffer is sized from available() and filled by a single read call; the bytes are
            // decoded with the platform default charset.
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            jsonStr = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return jsonStr;
    }
}

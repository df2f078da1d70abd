package com.calrarel.guest.bean;

import android.util.ArrayMap;

import java.io.Serializable;
import java.util.List;

public class AreaInfo implements Serializable{
    private String province;
    private ArrayMap<String, List<String>> citys;
    private ArrayMap<String, List<String>> areas;

    public ArrayMap<String, List<String>> getAreas() {
        return areas;
    }

    public ArrayMap<String, List<String>> getCitys() {
        return citys;
    }

    /**
     * These accessors are named for provinces but read and write the single field province.
     * Getter-based and field-based mapping therefore see different names.
     */
    public String getProvinces() {
        return province;
    }

    public void setAreas(ArrayMap<String, List<String>> areas) {
        this.areas = areas;
    }

    public void setCitys(ArrayMap<String, List<String>> citys) {
        this.citys = citys;
    }

    public void setProvinces(String province) {
        this.province = province;
    }

}

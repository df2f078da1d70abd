/*
 * Serializable holder for one province string plus two maps of string lists; setters keep the
 * caller's map objects rather than copies, so later changes to those maps show through the
 * getters.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AreaInfo implements Serializable{
    private String province;
    private HashMap<String, List<String>> citys;
    private HashMap<String, List<String>> areas;

    public HashMap<String, List<String>> getAreas() {
        return areas;
    }

    public HashMap<String, List<String>> getCitys() {
        return citys;
    }

    /**
     * Despite the plural name, this pair reads and writes the single province string.
     */
    public String getProvinces() {
        return province;
    }

    public void setAreas(HashMap<String, List<String>> areas) {
        this.areas = areas;
    }

    public void setCitys(HashMap<String, List<String>> citys) {
        this.citys = citys;
    }

    public void setProvinces(String province) {
        this.province = province;
    }

}

/*
 * Serializable set of editable listing fields (a bed list, name, description, size, type, rent
 * type and maximum stay) passed through getters and setters that keep the caller's objects without
 * copying or validating them.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;
import java.util.List;

public class EditHouseInfo implements Serializable {

    /**
     * The list reference is shared with whoever called setBeds, so adding or removing beds through
     * either side changes this object too.
     */
    private List<HouseBed> beds;
    private String houseDescription;
    /**
     * houseSize is an Integer here, while HouseDetails stores its house size as a String, so
     * copying between the two needs a conversion.
     */
    private Integer houseSize;
    private String houseType;
    private String housesName;
    private String rentType;
    private Integer stayMax;

    public List<HouseBed> getBeds() {
        return beds;
    }

    public String getHouseDescription() {
        return houseDescription;
    }

    public Integer getHouseSize() {
        return houseSize;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getHousesName() {
        return housesName;
    }

    public String getRentType() {
        return rentType;
    }

    public Integer getStayMax() {
        return stayMax;
    }

    public void setBeds(List<HouseBed> beds) {
        this.beds = beds;
    }

    public void setHouseDescription(String houseDescription) {
        this.houseDescription = houseDescription;
    }

    public void setHouseSize(Integer houseSize) {
        this.houseSize = houseSize;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public void setStayMax(Integer stayMax) {
        this.stayMax = stayMax;
    }
}

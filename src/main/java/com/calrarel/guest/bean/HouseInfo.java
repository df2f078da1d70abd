/*
 * Serializable summary of one house with identity, name, address, area, type, rent type, price,
 * picture, a head URL, coordinates, a hot marker, a focus marker and a maximum stay. It mirrors
 * HomeHouse's fields minus keywords and plus isFocus, but names its picture accessors
 * getHousePicture and setHousePicture.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class HouseInfo implements Serializable {

    private String area;
    private String headUrl;
    private String houseAddress;
    private String housePicture;
    /**
     * housePrice is a Double, so amounts follow binary floating-point rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, which shows if prices are summed rather than formatted.
     */
    private Double housePrice;
    private String houseType;
    private Long housesId;
    private String housesName;
    private Integer is_hot;
    /**
     * lat and lng are nullable Doubles; unboxing either into double before it is set throws
     * NullPointerException.
     */
    private Double lat;
    private Double lng;
    private String rentType;
    /**
     * isFocus starts at 0 on every new instance, so getIsFocus returns 0 rather than null until
     * setIsFocus runs; passing null to setIsFocus brings null back.
     */
    private Integer isFocus = 0;
    /**
     * stayMax is a boxed Integer with no range check; zero, negative or null values are stored as
     * given.
     */
    private Integer stayMax;


    public String getArea() {
        return area;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHousePicture() {
        return housePicture;
    }

    public Double getHousePrice() {
        return housePrice;
    }

    public String getHouseType() {
        return houseType;
    }

    public Long getHousesId() {
        return housesId;
    }

    public String getHousesName() {
        return housesName;
    }

    public Integer getIsFocus() {
        return isFocus;
    }

    public Integer getIs_hot() {
        return is_hot;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getRentType() {
        return rentType;
    }

    public Integer getStayMax() {
        return stayMax;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHousePicture(String housePicture) {
        this.housePicture = housePicture;
    }

    public void setHousePrice(Double housePrice) {
        this.housePrice = housePrice;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setHousesId(Long housesId) {
        this.housesId = housesId;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public void setIsFocus(Integer isFocus) {
        this.isFocus = isFocus;
    }

    public void setIs_hot(Integer is_hot) {
        this.is_hot = is_hot;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public void setStayMax(Integer stayMax) {
        this.stayMax = stayMax;
    }

}

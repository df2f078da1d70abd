/*
 * Serializable summary of one house: identity, name, address, area, type, rent type, price,
 * picture, a head URL, coordinates, keywords, a hot marker and a maximum stay. Every field is
 * boxed or a String, so any of them can be null, and each accessor passes its value through
 * untouched.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class HomeHouse implements Serializable {

    private String area;
    private String headUrl;
    private String houseAddress;
    /**
     * The picture is exposed through getPicture and setPicture rather than housePicture-named
     * accessors, so code written against HouseInfo or House must use different method names here.
     */
    private String housePicture;
    private Double housePrice;
    private String houseType;
    private Long housesId;
    private String housesName;

    /**
     * is_hot keeps its underscore in both the field and the getIs_hot/setIs_hot accessors; its
     * integer values carry no meaning inside this class.
     */
    private Integer is_hot;
    //房屋关键字
    private String keywords;
    /**
     * lat and lng are separate nullable Doubles; a position is only usable when both are set, and
     * unboxing either when null throws NullPointerException.
     */
    private Double lat;
    private Double lng;

    private String rentType;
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

    public Integer getIs_hot() {
        return is_hot;
    }

    public String getKeywords() {
        return keywords;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getPicture() {
        return housePicture;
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

    public void setIs_hot(Integer is_hot) {
        this.is_hot = is_hot;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setPicture(String housePicture) {
        this.housePicture = housePicture;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public void setStayMax(Integer stayMax) {
        this.stayMax = stayMax;
    }

}

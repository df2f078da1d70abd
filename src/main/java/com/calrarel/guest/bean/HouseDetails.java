/*
 * Serializable full record of one house: basic listing fields, prices and deposit, coordinates,
 * beds, an owner info object, picture and rent record lists, timestamps kept as strings, and hot
 * and focus markers. Nested objects and lists are stored by reference, so changes made through a
 * getter's result alter this object, and every field stays null until its setter runs.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;
import java.util.List;

public class HouseDetails implements Serializable {

    /**
     * bedNumber is stored on its own and is not derived from beds, so it can differ from the
     * list's size or from the sum of the getBedNum values.
     */
    private Integer bedNumber;
    private List<HouseBed> beds;
    /**
     * createTime and systemTime are plain strings; no parsing or format check happens here, so
     * comparing them as times is left to callers.
     */
    private String createTime;
    /**
     * deposit, festivalsPrice and housePrice are independent nullable Doubles; nothing here adds
     * them or keeps them consistent.
     */
    private Double deposit;
    private Double festivalsPrice;
    private String houseAddress;
    private String houseDescription;
    /**
     * houseOwnerId is kept separately from ownerInfo, and nothing here ties the id to the object.
     */
    private Long houseOwnerId;
    private String housePicture;
    private Double housePrice;
    /**
     * houseSize is a String in this class but an Integer in EditHouseInfo, so moving the value
     * between them needs parsing and handling of text that is not a number.
     */
    private String houseSize;
    private String houseType;
    private Long housesId;
    private String housesName;
    private String implement;
    /**
     * Like HomeHouse and HouseInfo, is_hot keeps its underscore in the accessor names getIs_hot
     * and setIs_hot.
     */
    private Integer is_hot;
    private String keywords;
    private Double lat;
    private Double lng;
    /**
     * othercost is free text rather than an amount, unlike the Double price fields.
     */
    private String othercost;
    private HouseOwnerInfo ownerInfo;
    /**
     * pictures and recordList hold the caller's lists directly; a null list is kept as null, not
     * replaced by an empty one.
     */
    private List<Pictures> pictures;
    private List<RentRecord> recordList;
    private Integer rentState;
    private Integer stayMax;
    private String systemTime;
    /**
     * isFocus has no initial value here, unlike HouseInfo where it starts at 0, so an unset
     * HouseDetails returns null from getIsFocus.
     */
    private Integer isFocus;


    public Integer getBedNumber() {
        return bedNumber;
    }

    public List<HouseBed> getBeds() {
        return beds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getDeposit() {
        return deposit;
    }

    public Double getFestivalsPrice() {
        return festivalsPrice;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHouseDescription() {
        return houseDescription;
    }

    public Long getHouseOwnerId() {
        return houseOwnerId;
    }

    public String getHousePicture() {
        return housePicture;
    }

    public Double getHousePrice() {
        return housePrice;
    }

    public String getHouseSize() {
        return houseSize;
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

    public String getImplement() {
        return implement;
    }

    public Integer getIsFocus() {
        return isFocus;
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

    public String getOthercost() {
        return othercost;
    }

    public HouseOwnerInfo getOwnerInfo() {
        return ownerInfo;
    }

    public List<Pictures> getPictures() {
        return pictures;
    }

    public List<RentRecord> getRecordList() {
        return recordList;
    }

    public Integer getRentState() {
        return rentState;
    }

    public Integer getStayMax() {
        return stayMax;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setBedNumber(Integer bedNumber) {
        this.bedNumber = bedNumber;
    }

    public void setBeds(List<HouseBed> beds) {
        this.beds = beds;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public void setFestivalsPrice(Double festivalsPrice) {
        this.festivalsPrice = festivalsPrice;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseDescription(String houseDescription) {
        this.houseDescription = houseDescription;
    }

    public void setHouseOwnerId(Long houseOwnerId) {
        this.houseOwnerId = houseOwnerId;
    }

    public void setHousePicture(String housePicture) {
        this.housePicture = housePicture;
    }

    public void setHousePrice(Double housePrice) {
        this.housePrice = housePrice;
    }

    public void setHouseSize(String houseSize) {
        this.houseSize = houseSize;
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

    public void setImplement(String implement) {
        this.implement = implement;
    }

    public void setIsFocus(Integer isFocus) {
        this.isFocus = isFocus;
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

    public void setOthercost(String othercost) {
        this.othercost = othercost;
    }

    public void setOwnerInfo(HouseOwnerInfo ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public void setPictures(List<Pictures> pictures) {
        this.pictures = pictures;
    }

    public void setRecordList(List<RentRecord> recordList) {
        this.recordList = recordList;
    }

    public void setRentState(Integer rentState) {
        this.rentState = rentState;
    }

    public void setStayMax(Integer stayMax) {
        this.stayMax = stayMax;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

}

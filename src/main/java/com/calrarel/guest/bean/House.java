/*
 * Record of a house with its identity, name, address, area, type, rent type, picture, keywords,
 * regular and festival prices, two integer state codes and a reason string. Each setter stores its
 * argument as given and each getter returns it, so no field depends on another.
 */
package com.calrarel.guest.bean;

/**
 * Unlike the other house classes in this package, House does not implement Serializable, so it
 * cannot go through Java object serialization as it stands.
 */
public class House {

    private String area;
    /**
     * festivalsPrice sits beside housePrice as a second nullable Double; nothing here chooses
     * between them, so callers pick which one applies.
     */
    private Double festivalsPrice;
    private String housePicture;
    private Double housePrice;
    private String houseType;
    private String housesAddress;
    private Long housesId;
    private String housesName;
    private String keywords;
    /**
     * optState and rentState are independent Integer codes; no values are defined or checked here,
     * and reason is just a string stored alongside them.
     */
    private Integer optState;
    private Integer rentState;
    private String rentType;
    private String reason;

    public String getArea() {
        return area;
    }

    public Double getFestivalsPrice() {
        return festivalsPrice;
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

    public String getHousesAddress() {
        return housesAddress;
    }

    public Long getHousesId() {
        return housesId;
    }

    public String getHousesName() {
        return housesName;
    }

    public String getKeywords() {
        return keywords;
    }

    public Integer getOptState() {
        return optState;
    }

    public String getReason() {
        return reason;
    }

    public Integer getRentState() {
        return rentState;
    }

    public String getRentType() {
        return rentType;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setFestivalsPrice(Double festivalsPrice) {
        this.festivalsPrice = festivalsPrice;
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

    public void setHousesAddress(String housesAddress) {
        this.housesAddress = housesAddress;
    }

    public void setHousesId(Long housesId) {
        this.housesId = housesId;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setOptState(Integer optState) {
        this.optState = optState;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRentState(Integer rentState) {
        this.rentState = rentState;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

}

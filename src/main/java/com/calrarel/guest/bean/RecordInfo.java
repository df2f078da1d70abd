/*
 * Describes one rent record for a house on one day: ids, a check-in date string, price and enable
 * status, plus separate year, month and day numbers and an update flag. The date parts and
 * preCheckIn are independent fields that nothing keeps in step, so whoever sets one must also set
 * the other.
 */
package com.calrarel.guest.bean;

public class RecordInfo {
    public Integer getDay() {
        return day;
    }

    public Long getHousesId() {
        return housesId;
    }

    public Integer getIsenable() {
        return isenable;
    }

    public Integer getMonth() {
        return month;
    }

    public Long getOrderInfoId() {
        return orderInfoId;
    }

    public String getPreCheckIn() {
        return preCheckIn;
    }

    public Double getRentPrice() {
        return rentPrice;
    }

    public Long getRentRecordId() {
        return rentRecordId;
    }

    /**
     * The accessors are named getUpdate and setUpdate while the field is isUpdate, so
     * property-based tools see a property called update.
     */
    public Boolean getUpdate() {
        return isUpdate;
    }

    public Integer getYear() {
        return year;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setHousesId(Long housesId) {
        this.housesId = housesId;
    }

    public void setIsenable(Integer isenable) {
        this.isenable = isenable;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setOrderInfoId(Long orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public void setPreCheckIn(String preCheckIn) {
        this.preCheckIn = preCheckIn;
    }

    public void setRentPrice(Double rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setRentRecordId(Long rentRecordId) {
        this.rentRecordId = rentRecordId;
    }

    public void setUpdate(Boolean update) {
        isUpdate = update;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    private Long rentRecordId;
    private Long housesId;
    private Long orderInfoId;
    private String preCheckIn;
    private Double rentPrice;
    private Integer isenable;

    private Integer year;
    private Integer month;
    private Integer day;

    /**
     * Starts as false rather than null, so getUpdate returns false until it is set;
     * setUpdate(null) can still make it null.
     */
    private Boolean isUpdate = false;
}

/*
 * Holds a record id, house id, check-in date string, rent price and enable status for one calendar
 * entry. These five fields match RecordInfo's in name and type, without orderInfoId, the split
 * date parts or the update flag, and the class offers no conversion to or from RecordInfo.
 */
package com.calrarel.guest.bean;

public class RentCalendar {
    public Long getHousesId() {
        return housesId;
    }

    public Integer getIsenable() {
        return isenable;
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

    public void setHousesId(Long housesId) {
        this.housesId = housesId;
    }

    public void setIsenable(Integer isenable) {
        this.isenable = isenable;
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

    private Long rentRecordId;
    private Long housesId;
    private String preCheckIn;
    private Double rentPrice;
    private Integer isenable;
}

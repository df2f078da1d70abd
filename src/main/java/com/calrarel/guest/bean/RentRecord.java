/*
 * Serializable rent record with ids, rent type, check-in date, price, deposit and enable status.
 * Several fields are capitalized (RentRecordId, RentType, PreCheckIn, RentPrice, CashPledge) while
 * their accessors use lower-case property names, so field-based and property-based serializers see
 * different names.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class RentRecord implements Serializable{
    public Double getCashPledge() {
        return CashPledge;
    }

    public Long getHouseId() {
        return houseId;
    }

    public Integer getIsenable() {
        return isenable;
    }

    public Long getOrderInfoId() {
        return orderInfoId;
    }

    public String getPreCheckIn() {
        return PreCheckIn;
    }

    public Double getRentPrice() {
        return RentPrice;
    }

    public Long getRentRecordId() {
        return RentRecordId;
    }

    public String getRentType() {
        return RentType;
    }

    /**
     * No this. is needed because the parameter cashPledge differs in case from the field
     * CashPledge; renaming either one to match would turn this line into a self-assignment of the
     * parameter.
     */
    public void setCashPledge(Double cashPledge) {
        CashPledge = cashPledge;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public void setIsenable(Integer isenable) {
        this.isenable = isenable;
    }

    public void setOrderInfoId(Long orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public void setPreCheckIn(String preCheckIn) {
        PreCheckIn = preCheckIn;
    }

    public void setRentPrice(Double rentPrice) {
        RentPrice = rentPrice;
    }

    public void setRentRecordId(Long rentRecordId) {
        RentRecordId = rentRecordId;
    }

    public void setRentType(String rentType) {
        RentType = rentType;
    }

    private Long RentRecordId;
    private Long houseId;
    private Long orderInfoId;
    private String RentType;
    private String PreCheckIn;
    private Double RentPrice;
    private Double CashPledge;
    private Integer isenable;
}

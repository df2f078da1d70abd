/*
 * Holds one coupon's code, identifiers, threshold, face value, start and failure time strings and
 * a status number, plus a boolean isChoice flag that the accessors change independently of the
 * other fields.
 */
package com.calrarel.guest.bean;

public class CouponInfo {

    private String code;
    private Long couponCodeId;
    private Long enoughMoney;
    /**
     * faceValue is a Double while enoughMoney is a Long, so comparing them needs a conversion, and
     * either may be null.
     */
    private Double faceValue;
    private String failureTime;
    private String name;
    private String startTime;
    /**
     * status is a primitive int, so an instance that never has setStatus called reports 0 rather
     * than null.
     */
    private int status;

    /**
     * Starts false on every new instance; unlike the other fields it is read through isChoice()
     * and written through setChoice().
     */
    private boolean isChoice = false;

    public String getCode() {
        return code;
    }

    public Long getCouponCodeId() {
        return couponCodeId;
    }

    public Long getEnoughMoney() {
        return enoughMoney;
    }

    public Double getFaceValue() {
        return faceValue;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponCodeId(Long couponCodeId) {
        this.couponCodeId = couponCodeId;
    }

    public void setEnoughMoney(Long enoughMoney) {
        this.enoughMoney = enoughMoney;
    }

    public void setFaceValue(Double faceValue) {
        this.faceValue = faceValue;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

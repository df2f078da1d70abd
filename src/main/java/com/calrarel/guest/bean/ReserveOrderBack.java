/*
 * Holds the reply to a reservation request: order id, deposit, rent, stay dates, timeout time and
 * server time, each stored as given behind a getter and setter.
 */
package com.calrarel.guest.bean;

public class ReserveOrderBack {

    /**
     * cashPledge (number, optional): 押金 ,
     * exceedTime (string, optional): 超时时间 ,
     * orderInfoId (number, optional): 订单后端ID ,
     * preCheckIn (string, optional): 入住时间 ,
     * preCheckOut (string, optional): 离店时间 ,
     * rentPrice (number, optional): 租金 ,
     * systemDate (string, optional): 系统时间
     */

    public Double getCashPledge() {
        return cashPledge;
    }

    public String getExceedTime() {
        return exceedTime;
    }

    public Long getOrderInfoId() {
        return orderInfoId;
    }

    public String getPreCheckIn() {
        return preCheckIn;
    }

    public String getPreCheckOut() {
        return preCheckOut;
    }

    public Double getRentPrice() {
        return rentPrice;
    }

    public String getSystemDate() {
        return systemDate;
    }

    public void setCashPledge(Double cashPledge) {
        this.cashPledge = cashPledge;
    }

    public void setExceedTime(String exceedTime) {
        this.exceedTime = exceedTime;
    }

    public void setOrderInfoId(Long orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public void setPreCheckIn(String preCheckIn) {
        this.preCheckIn = preCheckIn;
    }

    public void setPreCheckOut(String preCheckOut) {
        this.preCheckOut = preCheckOut;
    }

    public void setRentPrice(Double rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }

    /**
     * cashPledge and rentPrice are boxed and, being optional in the reply, may be null; unboxing
     * them without a check throws NullPointerException.
     */
    private Double cashPledge;
    /**
     * exceedTime and systemDate are Strings that the class neither parses nor compares, so any
     * remaining-time calculation is done by the caller after parsing both the same way.
     */
    private String exceedTime;
    private Long orderInfoId;
    private String preCheckIn;
    private String preCheckOut;
    private Double rentPrice;
    private String systemDate;

}

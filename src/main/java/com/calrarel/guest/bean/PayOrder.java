/*
 * Collects the parameters for placing or paying for a booking: renter and house ids, stay dates,
 * deposit, note, contact phone, price totals, coupon and backend order id. It is a Serializable
 * holder with no logic, and because no serialVersionUID is declared, any change to its fields
 * changes the derived one and breaks older serialized copies.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

/***
 * @Description 获取预定订单参数
 */

public class PayOrder implements Serializable{
    /**
     * renterId and housesId are boxed Longs and stay null until set.
     */
    private Long renterId;
    private Long housesId;
    /**
     * Check-in and check-out are free-form Strings; neither their format nor their order is
     * checked.
     */
    private String actualCheckIn;	//入住时间
    private String actualCheckOut;//离店时间
    private Double cashPledge;//押金
    private String mark;//备注
    private String markMobile;//我的手机号
    /**
     * salePriceTotal, couponReducePrice and housesTotalPrice are stored separately; no total is
     * computed here, so the caller must do any discount arithmetic and keep the three values
     * consistent.
     */
    private Double salePriceTotal;
    private Double couponReducePrice;//！！！优惠金额
    private Double housesTotalPrice;
    /**
     * couponCode and couponReducePrice are independent; setting a code neither fills in nor checks
     * the reduction.
     */
    private String couponCode;//！！！优惠券
    private Long orderInfoId;//！！！订单后端id

    public String getActualCheckIn() {
        return actualCheckIn;
    }

    public String getActualCheckOut() {
        return actualCheckOut;
    }

    public Double getCashPledge() {
        return cashPledge;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getCouponReducePrice() {
        return couponReducePrice;
    }

    public Long getHousesId() {
        return housesId;
    }

    public Double getHousesTotalPrice() {
        return housesTotalPrice;
    }

    public String getMark() {
        return mark;
    }

    public String getMarkMobile() {
        return markMobile;
    }

    public Long getOrderInfoId() {
        return orderInfoId;
    }

    public Long getRenterId() {
        return renterId;
    }

    public Double getSalePriceTotal() {
        return salePriceTotal;
    }

    public void setActualCheckIn(String actualCheckIn) {
        this.actualCheckIn = actualCheckIn;
    }

    public void setActualCheckOut(String actualCheckOut) {
        this.actualCheckOut = actualCheckOut;
    }

    public void setCashPledge(Double cashPledge) {
        this.cashPledge = cashPledge;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponReducePrice(Double couponReducePrice) {
        this.couponReducePrice = couponReducePrice;
    }

    public void setHousesId(Long housesId) {
        this.housesId = housesId;
    }

    public void setHousesTotalPrice(Double housesTotalPrice) {
        this.housesTotalPrice = housesTotalPrice;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMarkMobile(String markMobile) {
        this.markMobile = markMobile;
    }

    public void setOrderInfoId(Long orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public void setRenterId(Long renterId) {
        this.renterId = renterId;
    }

    public void setSalePriceTotal(Double salePriceTotal) {
        this.salePriceTotal = salePriceTotal;
    }
}

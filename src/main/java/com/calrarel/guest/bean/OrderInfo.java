/*
 * Serializable summary of one booking: price, deposit, booking phone, house identity and address,
 * picture, pay status and stay dates, each kept as a plain field behind a getter and setter. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    /**
     RentPrice:租金：
     AddTime: 提交日期，格式yyyy-MM-dd HH:mm:ss
     mobile:预订手机号
     Oid:支付订单号
     pictureUrl标题图地址：
     payStatus:支付状态 0未支付 1已支付
     HousesId:房源Id
     HouseAddress：房源地址
     markmobile：房主手机
     PreCheckIn:入住日期
     *
     */

    public String getAddTime() {
        return addTime;
    }

    public Double getCashPledge() {
        return cashPledge;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public Long getHousesId() {
        return housesId;
    }

    public String getHousesName() {
        return housesName;
    }

    public String getMarkMobile() {
        return markMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOid() {
        return oid;
    }

    public Long getOrderInfoId() {
        return orderInfoId;
    }

    /**
     * payStatus is a boxed Integer that is null until set; comparing it with an int, as in
     * getPayStatus() == 1, unboxes it and throws NullPointerException on null.
     */
    public Integer getPayStatus() {
        return payStatus;
    }

    public String getPictureUrl() {
        return pictureUrl;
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

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCashPledge(Double cashPledge) {
        this.cashPledge = cashPledge;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHousesId(Long housesId) {
        this.housesId = housesId;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public void setMarkMobile(String markMobile) {
        this.markMobile = markMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrderInfoId(Long orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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

    private String addTime;
    private String mobile;
    /**
     * oid is the String order number, while orderInfoId holds a separate Long id; the class never
     * links or converts between them.
     */
    private String oid;
    private String housesName;
    /**
     * pictureUrl is stored exactly as given; nothing here checks or completes it.
     */
    private String pictureUrl;
    private Integer payStatus;
    private Long housesId;
    private String houseAddress;
    private String markMobile;//房主手机
    /**
     * preCheckIn and preCheckOut are plain Strings with no format check and no check on their
     * order.
     */
    private String preCheckIn;//入住时间
    private String preCheckOut;//出住时间
    private Double cashPledge;//押金
    private Long orderInfoId;
    private Double rentPrice;
}

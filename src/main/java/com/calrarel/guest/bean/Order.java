/*
 * Carries the full detail of one rental order for display: booking and contact strings, rent and
 * refund amounts, and check-in and check-out dates. Every field is read and written through a
 * plain getter and setter pair that copies the value as is, with no validation, conversion or
 * derived values. Money amounts are boxed Double and all times are Strings, so a field that was
 * never set reads back as null and callers must check it before unboxing or parsing.
 */
package com.calrarel.guest.bean;

/**
 * No constructor is declared, so the default one leaves every field null and an instance is filled
 * in one setter at a time.
 */
public class Order {

    /**
     * Oid:订单号
     Name:房源名称
     RentPrice:房源租金
     Mobile:预定手机号
     AddTime:订单提交日期
     Username:我的名称
     HouseAddress:房源地址
     OwnerMobile:房主手机号
     Mark:订单备注
     PayTime:支付时间
     Total:实付房款
     HouseType:房源类型
     RentType:租赁方式
     ReturnRentPrice:待退租客
     TotalReturnMoney:不退租金
     CashPledge:待退押金
     ReturnMoney:房主押金应付
     Violation:照房主订单违约金
     RefundPayable:租客押金应退
     DepositPayable:平台押金应付
     DeductRenterAmount:待退租客
     HouseRefoundPayable:不退房款
     PreCheckIn:预支入住/出住日期
     ImgUrl:房源图片地址
     RenterMobile:租客手机号
     */

    public String getAddTime() {
        return addTime;
    }

    public Double getCashPledge() {
        return cashPledge;
    }

    public Double getDeductRenterAmount() {
        return deductRenterAmount;
    }

    public Double getDepositPayable() {
        return depositPayable;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public Double getHouseRefoundPayable() {
        return houseRefoundPayable;
    }

    public String getHouseType() {
        return houseType;
    }

    /**
     * Reads housesName, a field separate from name; setting one never changes the other.
     */
    public String getHousesName() {
        return housesName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMark() {
        return mark;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns name, which the class keeps apart from housesName and username.
     */
    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPreCheckIn() {
        return preCheckIn;
    }

    public String getPreCheckOut() {
        return preCheckOut;
    }

    public Double getRefundPayable() {
        return refundPayable;
    }

    public Double getRentPrice() {
        return rentPrice;
    }

    public String getRentType() {
        return rentType;
    }

    public String getRenterMobile() {
        return renterMobile;
    }

    public Double getReturnMoney() {
        return returnMoney;
    }

    public Double getReturnRentPrice() {
        return returnRentPrice;
    }

    /**
     * Returns total exactly as it was set; it is not computed from rentPrice, cashPledge or any
     * other amount held here.
     */
    public Double getTotal() {
        return total;
    }

    public Double getTotalReturnMoney() {
        return totalReturnMoney;
    }

    public String getUsername() {
        return username;
    }

    public Double getViolation() {
        return violation;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCashPledge(Double cashPledge) {
        this.cashPledge = cashPledge;
    }

    public void setDeductRenterAmount(Double deductRenterAmount) {
        this.deductRenterAmount = deductRenterAmount;
    }

    public void setDepositPayable(Double depositPayable) {
        this.depositPayable = depositPayable;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseRefoundPayable(Double houseRefoundPayable) {
        this.houseRefoundPayable = houseRefoundPayable;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPreCheckIn(String preCheckIn) {
        this.preCheckIn = preCheckIn;
    }

    public void setPreCheckOut(String preCheckOut) {
        this.preCheckOut = preCheckOut;
    }

    public void setRefundPayable(Double refundPayable) {
        this.refundPayable = refundPayable;
    }

    public void setRentPrice(Double rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public void setRenterMobile(String renterMobile) {
        this.renterMobile = renterMobile;
    }

    public void setReturnMoney(Double returnMoney) {
        this.returnMoney = returnMoney;
    }

    public void setReturnRentPrice(Double returnRentPrice) {
        this.returnRentPrice = returnRentPrice;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setTotalReturnMoney(Double totalReturnMoney) {
        this.totalReturnMoney = totalReturnMoney;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViolation(Double violation) {
        this.violation = violation;
    }

    /**
     * oid is a String, unlike the Long orderInfoId in OrderInfo, so it must be compared with
     * equals rather than ==.
     */
    private String oid;//订单号
    private String name;
    /**
     * rentPrice and every other Double field may be null; unboxing a null, as in getRentPrice() *
     * 2, throws NullPointerException.
     */
    private Double rentPrice;
    /**
     * Three phone numbers are kept apart: mobile, ownerMobile and renterMobile; none is filled
     * from another.
     */
    private String mobile;
    private String addTime;
    private String username;
    private String houseAddress;
    private String ownerMobile;
    private String mark;
    private String payTime;
    private Double total;
    private String houseType;
    private String rentType;
    /**
     * The refund, deposit and penalty amounts from returnRentPrice through houseRefoundPayable are
     * stored independently; no field is derived from or checked against another, so whoever sets
     * them must keep them consistent.
     */
    private Double returnRentPrice;
    private Double totalReturnMoney;
    private Double cashPledge;
    private Double returnMoney;
    private Double violation;
    private Double refundPayable;
    private Double depositPayable;
    private Double deductRenterAmount;
    private Double houseRefoundPayable;
    /**
     * Check-in and check-out dates are free-form Strings; no format is enforced, and nothing here
     * checks that preCheckOut falls after preCheckIn.
     */
    private String preCheckIn;
    private String preCheckOut;
    private String housesName;
    /**
     * imgUrl is stored as given; the class does not resolve relative paths or check that the value
     * is a URL.
     */
    private String imgUrl;
    private String renterMobile;
}

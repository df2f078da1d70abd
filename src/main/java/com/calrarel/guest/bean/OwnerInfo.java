/*
 * Holds a house owner's profile: identity, contact numbers, signing status, payout account details
 * and photo, each behind a plain getter and setter with no validation. Numeric status fields are
 * boxed Integers, so they start null and must be compared with equals or null-checked before
 * unboxing.
 */
package com.calrarel.guest.bean;

/**
 * @Description 房主详情
 */
public class OwnerInfo {
    public String getBankName() {
        return bankName;
    }

    public Integer getCode() {
        return code;
    }

    public Long getHouseNumber() {
        return houseNumber;
    }

    public Long getHouseOwnerId() {
        return houseOwnerId;
    }

    public String getIdcard() {
        return idcard;
    }

    /**
     * Passes back whatever Integer was set for the signing state, including null or values outside
     * the states listed on the field.
     */
    public Integer getIsEnable() {
        return isEnable;
    }

    /**
     * mobile and phone are two separate fields; setting one leaves the other untouched.
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * name and truthName are likewise separate; nothing copies one into the other.
     */
    public String getName() {
        return name;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    /**
     * paymentAccount, bankName and openingBank are stored independently of paymentMethods; nothing
     * here requires or clears them based on the chosen method.
     */
    public String getPaymentAccount() {
        return paymentAccount;
    }

    /**
     * The accessor pair is named paymentMethod but reads and writes the field paymentMethods, so
     * tools that bind by property see paymentMethod while tools that bind by field see
     * paymentMethods.
     */
    public Integer getPaymentMethod() {
        return paymentMethods;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getTruthName() {
        return truthName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setHouseNumber(Long houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setHouseOwnerId(Long houseOwnerId) {
        this.houseOwnerId = houseOwnerId;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setPaymentMethod(Integer paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setTruthName(String truthName) {
        this.truthName = truthName;
    }

    /**
     * 用户
     */
    private Long houseOwnerId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 身份证号
     */
    private String idcard;

    /**
     * 机构编号
     */
    private Integer code;

    /**
     * 是否签约：0.未签约，1.协议已签署，2.公司已审核
     */
    private Integer isEnable;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 真实姓名
     */
    private String truthName;

    /**
     * 银行账号
     */
    private String paymentAccount;

    /**
     * 账户名称
     */
    private String bankName;

    /**
     * 开户行
     */
    private String openingBank;

    /**
     * 照片URL地址
     */
    private String pictureUrl;

    /**
     * 付款方式(银行账户:1   支付宝:2  微信:3)
     */
    private Integer paymentMethods;

    private Long houseNumber;//房间ID

    private String addTime;
}

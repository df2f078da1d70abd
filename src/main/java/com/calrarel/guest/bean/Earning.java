/*
 * Groups three Double revenue amounts with a payment account string and a payment method number;
 * values are stored as given, so nothing here keeps the total equal to the sum of the other two
 * amounts.
 */
package com.calrarel.guest.bean;

public class Earning {

    private Double haveRevenue;
    private Double notRevenue;
    private String paymentAccount;
    /**
     * paymentMethods is a boxed Integer whose codes are not interpreted here; null means it was
     * never set.
     */
    private Integer paymentMethods;
    private Double totalRevenue;

    public Double getHaveRevenue() {
        return haveRevenue;
    }

    public Double getNotRevenue() {
        return notRevenue;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public Integer getPaymentMethods() {
        return paymentMethods;
    }

    public Double getTotalRevenue() {
        return totalRevenue;
    }

    public void setHaveRevenue(Double haveRevenue) {
        this.haveRevenue = haveRevenue;
    }

    public void setNotRevenue(Double notRevenue) {
        this.notRevenue = notRevenue;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setPaymentMethods(Integer paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setTotalRevenue(Double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }
}

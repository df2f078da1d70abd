/*
 * Serializable group of three Double prices and one free-text other price, with no relation
 * enforced between them.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class HousePrice implements Serializable {

    private Double crashlePrice;
    /**
     * otherPrice is a String rather than a Double, so it can hold text that is not a number and is
     * never parsed here.
     */
    private String otherPrice;
    private Double price;
    private Double weekPrice;

    public Double getCrashlePrice() {
        return crashlePrice;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public Double getPrice() {
        return price;
    }

    public Double getWeekPrice() {
        return weekPrice;
    }

    public void setCrashlePrice(Double crashlePrice) {
        this.crashlePrice = crashlePrice;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setWeekPrice(Double weekPrice) {
        this.weekPrice = weekPrice;
    }

}

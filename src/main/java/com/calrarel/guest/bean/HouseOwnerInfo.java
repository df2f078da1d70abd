/*
 * Serializable set of four owner strings (head URL, mobile, name and truth), each stored and
 * returned unchanged.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class HouseOwnerInfo implements Serializable {

    private String headUrl;
    /**
     * Mobile is capitalised, which is why setMobile can assign it without this; the value is kept
     * as text, so leading zeros or a plus sign survive.
     */
    private String Mobile;
    private String name;
    private String truth;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return name;
    }

    public String getTruth() {
        return truth;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTruth(String truth) {
        this.truth = truth;
    }

}

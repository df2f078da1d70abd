/*
 * Serializable record of a banner entry: a name, a description, a picture URL and two Long
 * identifiers, all nullable and passed through plain accessors with no derived values or checks.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    private String description;
    private String name;
    /**
     * Both identifiers are boxed Long, so an unset one is null, and unboxing it into a primitive
     * long throws NullPointerException.
     */
    private Long pictureResourceId;
    private Long pictureResourceTypeId;
    private String pictureUrl;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Long getPictureResourceId() {
        return pictureResourceId;
    }

    public Long getPictureResourceTypeId() {
        return pictureResourceTypeId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureResourceId(Long pictureResourceId) {
        this.pictureResourceId = pictureResourceId;
    }

    public void setPictureResourceTypeId(Long pictureResourceTypeId) {
        this.pictureResourceTypeId = pictureResourceTypeId;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

}

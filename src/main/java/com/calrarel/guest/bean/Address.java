/*
 * Serializable holder for a house address: the street text, the area and latitude/longitude,
 * passed between screens as one object.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

/**
 * A house's address as the address editor returns it: the street address, the area and its
 * coordinates.
 */
public class Address implements Serializable {

    private String address;
    private String area;
    /**
     * The coordinates are boxed, so each stays null until it is set, and unboxing an unset one
     * throws.
     */
    private Double lat;
    private Double lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}

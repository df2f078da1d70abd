/*
 * Serializable container for five separate lists of HomeHouse entries, each set and returned as
 * the same list object with no merging, ordering or de-duplication between the groups.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;
import java.util.List;

public class Home implements Serializable {

    /**
     * A house may appear in more than one list because nothing here compares housesId across them;
     * any list left unset stays null rather than empty, so callers iterating it must check for
     * null first.
     */
    private List<HomeHouse> apartmentHouses;
    private List<HomeHouse> familyHouses;
    private List<HomeHouse> featuredHouses;
    private List<HomeHouse> newestHouses;
    private List<HomeHouse> preferentialHouses;

    public List<HomeHouse> getApartmentHouses() {
        return apartmentHouses;
    }

    public List<HomeHouse> getFamilyHouses() {
        return familyHouses;
    }

    public List<HomeHouse> getFeaturedHouses() {
        return featuredHouses;
    }

    public List<HomeHouse> getNewestHouses() {
        return newestHouses;
    }

    public List<HomeHouse> getPreferentialHouses() {
        return preferentialHouses;
    }

    public void setApartmentHouses(List<HomeHouse> apartmentHouses) {
        this.apartmentHouses = apartmentHouses;
    }

    public void setFamilyHouses(List<HomeHouse> familyHouses) {
        this.familyHouses = familyHouses;
    }

    public void setFeaturedHouses(List<HomeHouse> featuredHouses) {
        this.featuredHouses = featuredHouses;
    }

    public void setNewestHouses(List<HomeHouse> newestHouses) {
        this.newestHouses = newestHouses;
    }

    public void setPreferentialHouses(List<HomeHouse> preferentialHouses) {
        this.preferentialHouses = preferentialHouses;
    }

}

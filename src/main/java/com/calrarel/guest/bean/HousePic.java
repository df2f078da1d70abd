/*
 * Serializable pairing of one default image string with a list of Picture entries, both kept as
 * the given references.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;
import java.util.List;

public class HousePic implements Serializable{

    private String defaultImg;
    /**
     * A null list stays null, so callers must check before iterating.
     */
    private List<Picture> desImgs;

    public String getDefaultImg() {
        return defaultImg;
    }

    public List<Picture> getDesImgs() {
        return desImgs;
    }


    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    public void setDesImgs(List<Picture> desImgs) {
        this.desImgs = desImgs;
    }

}

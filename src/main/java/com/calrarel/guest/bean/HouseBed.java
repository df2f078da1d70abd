/*
 * Serializable description of one kind of bed, whose accessor names differ from its field names.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class HouseBed implements Serializable {

    /**
     * getBedLength/setBedLength map to length, getBedNum/setBedNum to number,
     * getBedType/setBedType to name, and getBedWidth/setBedWidth to width, so renaming a field
     * leaves the accessor names unchanged.
     */
    private Double length;
    private String name;
    private Integer number;
    private Double width;

    public Double getBedLength() {
        return length;
    }

    public Integer getBedNum() {
        return number;
    }

    public String getBedType() {
        return name;
    }

    public Double getBedWidth() {
        return width;
    }

    public void setBedLength(Double length) {
        this.length = length;
    }

    public void setBedNum(Integer number) {
        this.number = number;
    }

    public void setBedType(String name) {
        this.name = name;
    }

    public void setBedWidth(Double width) {
        this.width = width;
    }

}

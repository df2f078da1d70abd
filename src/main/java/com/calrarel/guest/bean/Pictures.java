/*
 * Serializable pair of a picture URL and its Long id, both stored as given.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class Pictures implements Serializable{

    /**
     * picUrl : /Static/houses/upload/20180806/1533516129500197.JPG
     * pictureid : 25
     */

    private String picUrl;
    /**
     * pictureid is boxed, so it is null until set and must be null-checked before unboxing.
     */
    private Long pictureid;

    public String getPicUrl() {
        return picUrl;
    }

    public Long getPictureid() {
        return pictureid;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPictureid(Long pictureid) {
        this.pictureid = pictureid;
    }
}

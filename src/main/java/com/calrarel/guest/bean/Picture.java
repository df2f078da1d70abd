/*
 * Pairs a picture URL with a local flag.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

/**
 *  图片佳
 */

public class Picture implements Serializable {

    private String pictureUrl;
    /**
     * A primitive boolean, so it defaults to false and can never be null; its accessors are
     * isLocal and setLocal.
     */
    private boolean isLocal;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}

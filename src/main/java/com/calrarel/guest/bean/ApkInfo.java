/*
 * Carries four independent strings about an Android package update, each stored and returned
 * unchanged by its setter and getter, with null allowed everywhere and no checks between fields.
 */
package com.calrarel.guest.bean;

public class ApkInfo {

    /**
     * The capitalised field names differ from the lowercase setter parameters, which is why the
     * setters can assign without this.
     */
    private String AndroidMD5;
    private String AndroidURL;
    private String AndroidVersion;
    private String UpdateDescript;

    public String getAndroidMD5() {
        return AndroidMD5;
    }

    public String getAndroidURL() {
        return AndroidURL;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public String getUpdateDescript() {
        return UpdateDescript;
    }

    public void setAndroidMD5(String androidMD5) {
        AndroidMD5 = androidMD5;
    }

    public void setAndroidURL(String androidURL) {
        AndroidURL = androidURL;
    }

    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public void setUpdateDescript(String updateDescript) {
        UpdateDescript = updateDescript;
    }
}

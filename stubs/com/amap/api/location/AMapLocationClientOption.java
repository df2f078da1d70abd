// Stand-in for the AMap location SDK (com.amap.api.location), which no registry here serves: how an
// AMapLocationClient locates. Once (setOnceLocation or setOnceLocationLatest) gives one fix per
// startLocation; otherwise a fix comes every interval (2000 ms unless set) until stopLocation.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        // Kept but without effect here; in the real SDK the mode decides whether GPS, network
        // positioning or both are used.
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    boolean once() {
        return onceLocation || onceLocationLatest;
    }

    long interval() {
        return interval;
    }
}

// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry here serves: the map's
// controls. The stand-in map draws no controls; the settings are only kept.
package com.amap.api.maps;

public final class UiSettings {
    private int zoomPosition;

    UiSettings() {
    }

    public void setZoomPosition(int zoomPosition) {
        this.zoomPosition = zoomPosition;
    }
}

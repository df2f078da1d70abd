// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, class com.amap.api.maps.AMap), which no
// registry here serves: the map controller of a TextureMapView. It renders nothing; it keeps the
// markers added (getMapScreenMarkers) and the camera last moved to (getCameraPosition).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /** The camera last moved to, or null before the first moveCamera. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Marker> getMapScreenMarkers() {
        // Every marker ever added, on screen or not; the real call returns those in the visible
        // area.
        return new ArrayList<>(markers);
    }
}

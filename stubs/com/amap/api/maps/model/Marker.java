// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry here serves: a marker that
// AMap.addMarker placed on the map.
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private final String title;
    private final String snippet;

    /** Made by AMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}

// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, class com.amap.api.maps.TextureMapView),
// which no registry here serves: a map view usable from XML that draws nothing (no map tiles are to
// be had) but holds an AMap controller with its markers and camera. The camera is kept across
// onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class TextureMapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.TextureMapView.camera";

    private final AMap map = new AMap();

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null && camera.length == 3) {
            map.moveCamera(new CameraUpdate(CameraPosition.fromLatLngZoom(
                    new LatLng(camera[0], camera[1]), (float) camera[2])));
        }
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These three do nothing here, whereas on the real view onResume, onPause and onDestroy start,
     * stop and free the map's rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        if (camera == null) {
            return;
        }
        outState.putDoubleArray(KEY_CAMERA,
                new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }
}

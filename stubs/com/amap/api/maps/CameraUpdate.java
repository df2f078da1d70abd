// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry here serves: a camera move
// made by CameraUpdateFactory, applied with AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}

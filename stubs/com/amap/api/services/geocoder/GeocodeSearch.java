// Stand-in for the AMap search SDK (com.amap.api:search, class
// com.amap.api.services.geocoder.GeocodeSearch), which no registry here serves. It plays the geocoding
// server, which cannot be reached here and so finds nothing: getFromLocationNameAsyn answers, on the
// main thread, onGeocodeSearched with a result whose address list is empty and code 1000 (the
// search ran without error).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onGeocodeSearched(
                            new GeocodeResult(query, new ArrayList<GeocodeAddress>()), 1000);
                }
            }
        });
    }
}

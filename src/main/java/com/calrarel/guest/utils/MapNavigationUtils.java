/*
 * Builds a map-app URI for the destination and fires it as a VIEW intent from the application
 * context.
 */
package com.calrarel.guest.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a map app with a route to a place.
 */
public class MapNavigationUtils {

    public static void navigateByAmap(Double lng, Double lat, String name, String address) {
        // Both methods take lng before lat but write lat first into the URI. The name is
        // percent-encoded so that spaces and symbols survive.
        start("androidamap://route?sourceApplication=" + AppUtils.getAppPackageName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    /**
     * Only this method uses address, joined to the name with a space.
     */
    public static void navigateByBaidu(Double lng, Double lat, String name, String address) {
        start("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:"
                + Uri.encode(name + " " + address) + "&coord_type=gcj02&mode=driving");
    }

    private static void start(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Needed because the intent is started from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getAppContext().startActivity(intent);
    }
}

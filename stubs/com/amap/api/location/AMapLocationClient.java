// Stand-in for the AMap location SDK (com.amap.api:location, class
// com.amap.api.location.AMapLocationClient), which no registry here serves. It plays the device:
// startLocation reports, on the main thread, the position held by the system properties
// amap.location.lat and amap.location.lng (with amap.location.city and amap.location.district, each
// "" when unset) with error code 0; while those are unset (or not numbers) it reports a location with
// error code 12 and error info "no location". Reports repeat every interval unless the option asks
// for a single fix, and stop with stopLocation or onDestroy.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.once()) {
                started = false;
            } else {
                main.postDelayed(this, option.interval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
        // The context is kept but never used; the real client needs it to run its location
        // service.
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        started = true;
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("amap.location.lat");
        String lng = System.getProperty("amap.location.lng");
        try {
            if (lat == null || lng == null) {
                throw new NumberFormatException();
            }
            location.setLatitude(Double.parseDouble(lat.trim()));
            location.setLongitude(Double.parseDouble(lng.trim()));
            location.setCity(System.getProperty("amap.location.city", ""));
            location.setDistrict(System.getProperty("amap.location.district", ""));
            location.setErrorCode(0);
        } catch (NumberFormatException e) {
            location.setLatitude(0);
            location.setLongitude(0);
            location.setErrorCode(12);
            location.setErrorInfo("no location");
        }
        location.setTime(System.currentTimeMillis());
        return location;
    }
}

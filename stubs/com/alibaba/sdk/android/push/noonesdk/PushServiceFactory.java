// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry here
// serves. A plain push service with no server: it makes up a device id once per process (a random
// UUID, kept in memory), register answers onSuccess with "success" on the main thread, and
// getDeviceId returns that id. No messages ever arrive.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.deviceId();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private String deviceId;

        synchronized String deviceId() {
            if (deviceId == null) {
                // Unlike the real SDK's device id, this one changes with every new process.
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            return deviceId;
        }

        @Override
        public void register(Context context, final CommonCallback callback) {
            deviceId();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Never onFailed here; the real register reports failures through it.
                    callback.onSuccess("success");
                }
            });
        }

        @Override
        public String getDeviceId() {
            return deviceId();
        }
    }
}

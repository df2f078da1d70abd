// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry here
// serves: the push channel of this device. See PushServiceFactory for what the stand-in does.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registers this device; callback.onSuccess comes on the main thread. */
    void register(Context context, CommonCallback callback);

    /** The id of this device on the push channel. */
    String getDeviceId();
}

// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry here
// serves: the base of an app's receiver of what the push channel delivers. The stand-in has no
// channel, so only a broadcast sent by hand (a test playing the push service) reaches it.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    /** Hands a delivered notification (extras "title", "summary" and the rest) to onNotification. */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast, whatever its action, goes to onNotification here; the real receiver tells
        // notifications from messages and other events.
        Map<String, String> extraMap = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                extraMap.put(key, String.valueOf(extras.get(key)));
            }
        }
        onNotification(context, intent.getStringExtra("title"), intent.getStringExtra("summary"), extraMap);
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);
}

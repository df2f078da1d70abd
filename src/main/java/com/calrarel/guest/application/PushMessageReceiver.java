/*
 * Turns each push notification into two signals: a refresh flag in AppDataHolder and a plain
 * String event on the default EventBus.
 */
package com.calrarel.guest.application;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.calrarel.guest.utils.AppDataHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Receives the push service's messages: each one marks that there is news, so the Mine tabs show
 * their badge until the messages screen is opened.
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The flag is set before the event is posted, so a subscriber reacting to the event
        // already sees it as true. The title, summary and extras are not read.
        AppDataHolder.getInstance().setNeedRefresh(true);
        EventBus.getDefault().post("news");
    }
}

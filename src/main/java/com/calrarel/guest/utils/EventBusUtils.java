/*
 * Registers or unregisters a subscriber on the default EventBus only when its current state
 * differs, so repeated calls are skipped rather than passed on to EventBus.
 */
package com.calrarel.guest.utils;

public class EventBusUtils {
    //注销
    public static void unregister(Object subscribe) {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscribe)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscribe);
        }
    }

    //注册
    public static void register(Object subscribe) {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscribe)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscribe);
        }
    }
}

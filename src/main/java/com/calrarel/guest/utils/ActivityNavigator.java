/*
 * Starts activities with FLAG_ACTIVITY_NEW_TASK, so callers can pass any Context, including one
 * that is not an activity. The two IfLoggedIn variants read the stored user info from
 * AppDataHolder and open LoginActivity instead of the requested class when it is null. The extras
 * variants put the Bundle on whichever intent was built.
 */
package com.calrarel.guest.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrarel.guest.activity.LoginActivity;

public class ActivityNavigator {
    public static void startActivityIfLoggedIn(Context context, Class<?> cls) {
        Intent intent;
        if (AppDataHolder.getInstance().getUserInfo() == null) {
            intent = new Intent(context, LoginActivity.class);
        } else {
            intent = new Intent(context, cls);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle data) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityDirect(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * When no user is logged in, the extras meant for cls are put on the LoginActivity intent
     * instead.
     */
    public static void startActivityWithExtrasIfLoggedIn(Context context, Class<?> cls, Bundle data) {
        Intent intent;
        if (AppDataHolder.getInstance().getUserInfo() == null) {
            intent = new Intent(context, LoginActivity.class);
        } else {
            intent = new Intent(context, cls);
        }
        intent.putExtras(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

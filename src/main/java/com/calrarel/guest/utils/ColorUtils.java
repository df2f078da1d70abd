/*
 * Looks up a color resource through the context's Resources with the theme-less getColor(int).
 */
package com.calrarel.guest.utils;

import android.content.Context;

public class ColorUtils {

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }
}

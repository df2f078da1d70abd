/*
 * Shows messages through one shared Toast that later calls reuse, and cancels it 5 seconds after
 * the most recent call; each call restarts that timer.
 */
package com.calrarel.guest.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class CustomToast {

    /**
     * Created by the first call with that call's context and duration. Later calls change only its
     * text.
     */
    private static Toast mToast;
    private static Handler mhandler = new Handler(Looper.getMainLooper());
    private static Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    public static void showToast(Context context, int resId, int duration){
        showToast(context, context.getString(resId),duration);
    }

    public static void showToast(Context context, String string, int duration){
        mhandler.removeCallbacks(hideRunnable);
        if(mToast != null){
            mToast.setText(string);
        } else{
            mToast = Toast.makeText(context, string, duration);
        }
        mhandler.postDelayed(hideRunnable, 5000);
        mToast.show();
    }

}

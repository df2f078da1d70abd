/*
 * Sets up process-wide state when the app starts and offers a way to shut the app down. onCreate
 * stores the application context and a DataCache in AppDataHolder, starts StartupTask, and
 * initializes OkGo and AppContextHolder. It then registers with the cloud push service, whose
 * callback only logs the result. exitApp finishes the collected activities before ending the
 * process.
 */
package com.calrarel.guest.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.calrarel.guest.cache.DataCache;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.AppContextHolder;
import com.calrarel.guest.utils.AppDataHolder;

public class MainApplication extends Application {

    private void initPush(Context applicationContext) {

        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("Init", "init cloudchannel success");
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failed registration is only logged with its code and message, and startup
                // carries on.
                Log.d("Init", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

    }


    /**
     * 退出应用程序
     */
    public void exitApp() {
        // Activities are finished before the process is ended.
        ActivityCollector.finishActivities();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    public void onCreate() {
        super.onCreate();

        AppDataHolder.getInstance().setContext(getApplicationContext());

        AppDataHolder.getInstance().setDataCache(DataCache.get(this));

        StartupTask.getInstance().start(getApplicationContext());

        com.lzy.okgo.OkGo.getInstance().init(this);

        AppContextHolder.init(this);

        initPush(this);


    }
}

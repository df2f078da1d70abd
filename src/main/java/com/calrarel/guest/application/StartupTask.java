/*
 * Runs the version check at startup. start builds an ApkUpdatePresenter with this object as its
 * listener and asks it for the latest version, and onApkInfo stores the reply and posts it on the
 * default EventBus.
 */
package com.calrarel.guest.application;

import android.content.Context;

import com.calrarel.guest.bean.ApkInfo;
import com.calrarel.guest.presenter.ApkUpdatePresenter;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.view.ApkUpdateListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Work done once when the app starts: asks the server for the latest version and keeps the answer
 * in AppDataHolder, where MainActivity looks for an update to offer, and tells MainActivity.
 */
public class StartupTask implements ApkUpdateListener {

    private static StartupTask instance;
    private ApkUpdatePresenter presenter;

    /**
     * Creates the single shared instance lazily; it is synchronized so that concurrent first calls
     * still get one object.
     */
    public static synchronized StartupTask getInstance() {
        if (instance == null) {
            instance = new StartupTask();
        }
        return instance;
    }

    /**
     * Each call makes a new presenter. attachView must come before checkApkUpdate so that the
     * reply reaches onApkInfo.
     */
    public void start(Context context) {
        presenter = new ApkUpdatePresenter();
        presenter.attachView(this);
        presenter.checkApkUpdate();
    }

    @Override
    public void onApkInfo(ApkInfo apkInfo) {
        // A null reply is still stored and replaces any earlier info, but only a non-null one is
        // posted, so subscribers never receive null.
        AppDataHolder.getInstance().setApkInfo(apkInfo);
        if (apkInfo != null) {
            EventBus.getDefault().post(apkInfo);
        }
    }
}

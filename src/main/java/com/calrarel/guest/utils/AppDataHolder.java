/*
 * Keeps one process-wide holder of shared app state: a Context, package and user records, a data
 * cache, a timestamp, per-day prices, a refresh flag, area data and an order id. Screens can
 * exchange these values without passing them along directly. Each field is written and read
 * through plain setters and getters with no locking or copying. A value stays until another caller
 * overwrites it, and every reader sees whatever was stored last.
 */
package com.calrarel.guest.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.calrarel.guest.bean.ApkInfo;
import com.calrarel.guest.bean.AreaInfo;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.cache.DataCache;
import com.calrarel.guest.widget.datepicker.DayAndPrice;

import java.util.List;

public class AppDataHolder {
    /**
     * The suppression is needed because this static instance holds a Context; whatever Context is
     * passed to setContext stays reachable for the life of the process until it is replaced.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppDataHolder instance = new AppDataHolder();

    private Context context;
    private ApkInfo apkInfo;
    private OwnerInfo ownerInfo;
    private UserInfo userInfo;
    private DataCache dataCache;
    /**
     * Boxed, so it reads null until setTimestamp is called.
     */
    private Long timestamp;
    private List<DayAndPrice> dayPrices;
    /**
     * Starts false and keeps whatever setNeedRefresh last stored.
     */
    private boolean needRefresh;
    private List<AreaInfo> areaInfos;
    private Long orderInfoId;

    /**
     * The instance is created eagerly when the class loads, so this unsynchronized null check only
     * takes its branch if the field were ever cleared.
     */
    public static AppDataHolder getInstance() {
        if (instance == null) {
            instance = new AppDataHolder();
        }
        return instance;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public void setApkInfo(ApkInfo apkInfo) {
        this.apkInfo = apkInfo;
    }

    public void setOwnerInfo(OwnerInfo ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setDataCache(DataCache dataCache) {
        this.dataCache = dataCache;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDayPrices(List<DayAndPrice> dayPrices) {
        this.dayPrices = dayPrices;
    }

    public void setNeedRefresh(boolean needRefresh){
        this.needRefresh = needRefresh;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public List<AreaInfo> getAreaInfos() {
        return areaInfos;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public ApkInfo getApkInfo(){
        return this.apkInfo;
    }

    public DataCache getDataCache(){
        return this.dataCache;
    }

    public Context getContext(){
        return this.context;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public OwnerInfo getOwnerInfo() {
        return this.ownerInfo;
    }

    public void setOrderInfoId(Long orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public Long getOrderInfoId() {
        return orderInfoId;
    }

    public List<DayAndPrice> getDayPrices() {
        return this.dayPrices;
    }

}

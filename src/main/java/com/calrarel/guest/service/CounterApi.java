/*
 * Declares two house requests, one to modify and one to add. Each takes a JSON string and reports
 * a boxed Integer code through its own BaseCallback subtype.
 */
package com.calrarel.guest.service;

public interface CounterApi {
    void modifyHouse(String jsonRequest, CounterCallback callback);
    void addHouse(String jsonRequest, TotalCallback callback);

    interface CounterCallback extends BaseCallback {
        void onHouseModified(Integer code);
    }

    interface TotalCallback extends BaseCallback {
        void onHouseAdded(Integer code);
    }

}

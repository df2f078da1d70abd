/*
 * Declares house requests for upload info, the house list and rent records, plus saving records
 * and changing a house's status. Saving records and updating status share StatusCallback, which
 * reports a boxed Integer.
 */
package com.calrarel.guest.service;

import com.calrarel.guest.bean.House;
import com.calrarel.guest.bean.RentRecord;
import com.calrarel.guest.bean.UploadHouseInfo;

import java.util.List;

/**
 * Every request takes its JSON body as a string.
 */
public interface HouseManageApi {
    void requestUploadInfo(String jsonRequest, UploadCallback callback);
    void requestHouses(String jsonRequest, HouseListCallback callback);
    void requestRentRecords(String jsonRequest, RentRecordCallback callback);
    void saveRentRecords(String jsonRequest, StatusCallback callback);
    void updateHouseStatus(String jsonRequest, StatusCallback callback);

    /**
     * This is the only callback here that does not extend BaseCallback. It has no start method,
     * only loaded and failed.
     */
    interface HouseListCallback {
        void onHousesLoaded(List<House> houses);
        void onHousesFailed(String message);
    }

    interface RentRecordCallback extends BaseCallback {
        void onRentRecordsLoaded(List<RentRecord> records);
    }

    interface StatusCallback extends BaseCallback {
        void onStatusChanged(Integer status);
    }

    interface UploadCallback extends BaseCallback {
        void onUploadInfoLoaded(UploadHouseInfo houseInfo);
    }
}

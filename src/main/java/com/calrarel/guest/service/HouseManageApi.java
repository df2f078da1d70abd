package com.calrarel.guest.service;

import com.calrarel.guest.bean.House;
import com.calrarel.guest.bean.RentRecord;
import com.calrarel.guest.bean.UploadHouseInfo;

import java.util.List;

/**
 * Status methods take a house id string, while the other requests take a token.
 */
public interface HouseManageApi {
    void submitUpload(String token, UploadCallback callback);
    void requestHouses(String token, HouseListCallback callback);
    void requestRentRecords(String token, RentRecordCallback callback);
    void requestHouseStatus(String houseId, StatusCallback callback);
    void updateHouseStatus(String houseId, StatusCallback callback);

    /**
     * Unlike the other callbacks here, it does not extend BaseCallback.
     */
    interface HouseListCallback {
        void onHousesLoaded(List<House> houses);
        void onHousesFailed(String message);
    }

    /**
     * Delivers a whole list of records in one call.
     */
    interface RentRecordCallback extends BaseCallback {
        void onRentRecordsLoaded(List<RentRecord> records);
    }

    /**
     * Shared by reading and updating status. The new status comes as a boxed Integer.
     */
    interface StatusCallback extends BaseCallback {
        void onStatusChanged(Integer status);
    }

    interface UploadCallback extends BaseCallback {
        void onUploadSuccess(UploadHouseInfo houseInfo);
    }
}

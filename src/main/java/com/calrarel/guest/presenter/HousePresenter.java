/*
 * Handles house management through one HouseManageDataSource for a HouseManageView: upload info,
 * house lists, status and rent-record submissions, and rent-record history. Each callback posts
 * its view calls to a main-looper Handler. loadUploadInfo reaches the view through the base class,
 * testing viewRef and then calling getView(). The other methods use the field set in the
 * constructor, with no null check. The two list loads share requestHouses, never touch the loading
 * indicator, and differ only in the view method that receives the list. The two submits and
 * loadRentRecords show loading on onStart and hide it on either outcome.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.HouseManageDataSource;
import com.calrarel.guest.bean.House;
import com.calrarel.guest.bean.RentRecord;
import com.calrarel.guest.bean.UploadHouseInfo;
import com.calrarel.guest.service.HouseManageApi;
import com.calrarel.guest.view.HouseManageView;

import java.util.List;

public class HousePresenter extends WeakViewPresenter<HouseManageView> {
    private Handler handler;
    private HouseManageApi repository;
    /**
     * Every method except loadUploadInfo uses this field. loadUploadInfo goes through the base
     * class instead.
     */
    private HouseManageView view;

    public HousePresenter(HouseManageView view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        this.repository = new HouseManageDataSource();
    }

    public void loadUploadInfo(String jsonRequest) {
        // Loading is shown only once the data source reports onStart. The upload result or an
        // error hides it again.
        repository.requestUploadInfo(jsonRequest, new HouseManageApi.UploadCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only viewRef is tested. getView() is then called with no separate check.
                        if (viewRef != null)
                            getView().showLoading();
                    }
                });
            }

            @Override
            public void onUploadInfoLoaded(final UploadHouseInfo uploadHouseInfo) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showUploadResult(uploadHouseInfo);
                        }
                    }
                });
            }

            @Override
            public void onError(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef != null) {
                            getView().hideLoading();
                            getView().showError(s);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取房间列表
     */
    public void loadHouses(String jsonRequest) {
        // HouseListCallback has no start hook, so this request neither shows nor hides the loading
        // indicator.
        repository.requestHouses(jsonRequest, new HouseManageApi.HouseListCallback() {
            @Override
            public void onHousesFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showError(s);
                    }
                });
            }

            @Override
            public void onHousesLoaded(final List<House> houses) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showHouses(houses);
                    }
                });
            }
        });
    }

    /**
     * This sends the same requestHouses call as loadHouses. Any difference between a first page
     * and a further page can only come from jsonRequest. Only the receiving view method differs.
     */
    public void loadOtherHouses(String jsonRequest) {
        repository.requestHouses(jsonRequest, new HouseManageApi.HouseListCallback() {
            @Override
            public void onHousesFailed(final String s) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showError(s);
                    }
                });
            }

            @Override
            public void onHousesLoaded(final List<House> houses) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showMoreHouses(houses);
                    }
                });
            }
        });
    }

    public void submitHouseStatus(String jsonRequest) {
        // This calls updateHouseStatus and reports the returned Integer through showStatusResult.
        // submitRentRecords calls saveRentRecords and reports through showCalendarResult instead.
        // Change the two together so each result keeps reaching its own view method.
        repository.updateHouseStatus(jsonRequest, new HouseManageApi.StatusCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike loadUploadInfo, this uses the field directly with no null check.
                        view.showLoading();
                    }
                });
            }

            @Override
            public void onStatusChanged(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        // The Integer is passed unchanged. Nothing in this class reads its value.
                        view.showStatusResult(code);
                    }
                });
            }

            @Override
            public void onError(final String errorCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showError(errorCode);
                    }
                });
            }
        });
    }

    public void submitRentRecords(String jsonRequest) {
        // The counterpart of submitHouseStatus: saveRentRecords, with the Integer shown through
        // showCalendarResult.
        repository.saveRentRecords(jsonRequest, new HouseManageApi.StatusCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });
            }

            @Override
            public void onStatusChanged(final Integer code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showCalendarResult(code);
                    }
                });
            }

            @Override
            public void onError(final String errorCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showError(errorCode);
                    }
                });
            }
        });
    }

    /**
     * 获取房间的租赁记录
     */
    public void loadRentRecords(String jsonRequest) {
        // The same loading pattern: onStart shows the indicator, and the records or an error
        // hide it.
        repository.requestRentRecords(jsonRequest, new HouseManageApi.RentRecordCallback() {
            @Override
            public void onStart() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                });
            }

            @Override
            public void onError(final String errorCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showError(errorCode);
                    }
                });
            }

            // The list goes to showRentRecords unchanged, whether empty or not.
            @Override
            public void onRentRecordsLoaded(final List<RentRecord> rentRecords) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showRentRecords(rentRecords);
                    }
                });
            }
        });
    }
}

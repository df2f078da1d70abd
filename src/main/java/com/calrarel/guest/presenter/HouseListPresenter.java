/*
 * Searches houses for a QueryHouse through a HouseSearchApi backed by FocusHouseApi and shows the
 * results in a HouseListListener on the main looper. loadHouseList replaces the shown list via
 * showHouses. loadMoreHouses asks searchHousePage for a further page and passes it to
 * showMoreHouses. No method here touches a loading indicator; only the list and error calls reach
 * the view.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.FocusHouseApi;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.service.HouseSearchApi;
import com.calrarel.guest.view.HouseListListener;

import java.util.List;

public class HouseListPresenter extends WeakViewPresenter<HouseListListener> {
    private HouseSearchApi houseListService;
    private Handler mainHandler;
    public HouseListPresenter() {
        // The concrete search service is fixed here; the field refers to it only through the
        // interface.
        this.houseListService = new FocusHouseApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void loadHouseList(QueryHouse queryHouse) {
        houseListService.searchHouses(queryHouse, new HouseSearchApi.HouseSearchCallback() {
            @Override
            public void onHousesReceived(List<HouseInfo> houseResults) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getView() is null both before attachView and after the view is cleared
                        // or collected, so a late search result is dropped rather than shown.
                        if (getView() != null) {
                            getView().showHouses(houseResults);
                        }
                    }
                });
            }

            @Override
            public void onHouseSearchFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            // A failure only reports the message; this presenter leaves the shown
                            // list alone.
                            getView().showError(message);
                        }
                    }
                });
            }

            // The start posts nothing; the view keeps whatever list it has.
            @Override
            public void onHouseSearchStart() {

            }
        });
    }

    public void loadMoreHouses(QueryHouse queryHouse) {
        // Uses the same callback interface as loadHouseList, so the two paths differ only in the
        // service method and the view method that gets the list.
        houseListService.searchHousePage(queryHouse, new HouseSearchApi.HouseSearchCallback() {
            @Override
            public void onHousesReceived(List<HouseInfo> nextPage) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showMoreHouses(nextPage);
                        }
                    }
                });
            }


            @Override
            public void onHouseSearchFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showError(message);
                        }
                    }
                });
            }
            // As above, the start posts nothing.
            @Override
            public void onHouseSearchStart() {

            }
        });
    }
}

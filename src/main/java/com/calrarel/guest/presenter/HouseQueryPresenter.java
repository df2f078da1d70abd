/*
 * Runs house queries through a HouseQueryApi implemented by HouseListApi and forwards lists or
 * error messages to a HouseListView on the main looper. queryHouses replaces the list and ends
 * loading, while loadMoreHouses adds a page without touching loading. Neither start callback shows
 * loading, so any loading shown before queryHouses is called is hidden by its result or failure.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.HouseListApi;
import com.calrarel.guest.bean.HouseInfo;
import com.calrarel.guest.bean.QueryHouse;
import com.calrarel.guest.service.HouseQueryApi;
import com.calrarel.guest.view.HouseListView;

import java.util.List;

public class HouseQueryPresenter extends WeakViewPresenter<HouseListView> {
    private HouseQueryApi houseService;
    private Handler mainHandler;

    public HouseQueryPresenter() {
        // Only the constructor names the concrete service; the rest of the class uses the
        // interface.
        this.houseService = new HouseListApi();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void queryHouses(QueryHouse queryHouse) {
        // The caller builds the QueryHouse; this presenter only passes it to searchHouseList.
        houseService.searchHouseList(queryHouse, new HouseQueryApi.HouseQueryCallback() {
            @Override
            public void onHouseQueryLoaded(List<HouseInfo> fetchHouses) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            // Loading is hidden before the list is shown.
                            getView().hideLoading();
                            getView().showHouses(fetchHouses);
                        }
                    }
                });
            }

            @Override
            public void onHouseQueryFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            // Both outcomes call hideLoading, so loading ends whichever way the
                            // query finishes.
                            getView().showError(message);
                        }
                    }
                });
            }

            // Fires when the request starts (an empty result arrives as an empty list above).
            @Override
            public void onHouseQueryStart() {

            }
        });
    }

    /**
     * Fetches a further page through searchMoreHouses; unlike queryHouses it never calls hideLoading.
     */
    public void loadMoreHouses(QueryHouse queryHouse) {
        houseService.searchMoreHouses(queryHouse, new HouseQueryApi.HouseQueryCallback() {
            @Override
            public void onHouseQueryLoaded(List<HouseInfo> more) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            // Only the new page is handed to showMoreHouses, and hideLoading is
                            // not called on this path.
                            getView().showMoreHouses(more);
                        }
                    }
                });
            }
            @Override
            public void onHouseQueryFailed(String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            // On a failed page this presenter only passes the message and makes no
                            // call that touches the shown list.
                            getView().showError(message);
                        }
                    }
                });
            }

            @Override
            public void onHouseQueryStart() {

            }
        });
    }

}

/*
 * Binds an EmptyView to an EmptyApi model and a main-looper Handler but defines no methods, so
 * neither field is used here.
 */
package com.calrarel.guest.presenter;

import android.os.Handler;
import android.os.Looper;

import com.calrarel.guest.api.EmptyApi;
import com.calrarel.guest.service.Placeholder;
import com.calrarel.guest.view.EmptyView;

public class DeliveryPresenter extends WeakViewPresenter<EmptyView> {

    private Placeholder model = new EmptyApi();
    private Handler handler = new Handler(Looper.getMainLooper());
}

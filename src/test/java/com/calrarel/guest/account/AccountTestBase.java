package com.calrarel.guest.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calrarel.guest.AppTest;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.utils.AppDataHolder;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowToast;

/** Signs accounts in the way the app keeps them: the seed rows as the server sends them, in the session (and the renter in the disk cache). */
abstract class AccountTestBase extends AppTest {

    static UserInfo signIn(long renterId) {
        UserInfo user = new Gson().fromJson(server.db().find("users", "renterId", renterId), UserInfo.class);
        AppDataHolder.getInstance().setUserInfo(user);
        AppDataHolder.getInstance().getDetailInfo().put("renter", user, 864000);
        return user;
    }

    static OwnerInfo signInOwner(long houseOwnerId) {
        OwnerInfo owner = new Gson().fromJson(server.db().find("owners", "houseOwnerId", houseOwnerId), OwnerInfo.class);
        AppDataHolder.getInstance().setOwnerInfo(owner);
        return owner;
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper turn). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

/*
 * Drives switching between the guest shell MainActivity and the landlord shell Main2Activity from
 * the Mine tab. Renter 2 already has owner row 1, so the switch goes straight to the landlord
 * shell, and back again once signed in. Renter 1 has no owner row: the apply dialog demands the
 * landlord notice, which is read in NoticeOfLandlordActivity and its result handed back by hand,
 * and the application then leaves a new owner row on the server. The last test checks both shells'
 * Mine tabs and their call button.
 */
package com.calrarel.guest.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.LoginActivity;
import com.calrarel.guest.activity.Main2Activity;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.activity.NoticeOfLandlordActivity;
import com.calrarel.guest.fragment.Order2Fragment;
import com.calrarel.guest.utils.AppDataHolder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LandlordSwitchTest extends AccountTestBase {

    /**
     * Shared opening: launch MainActivity, open the Mine tab and settle so the tab's fragment and
     * any account request have come in.
     */
    private static MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.home_mine));
        settle();
        return main;
    }

    @Test
    public void anApprovedOwnerSwitchesToTheLandlordShellAndBack() throws Exception {
        signIn(2);
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.btn_switch));
        // MainActivity finishes once the owner lookup has been answered, so isFinishing marks the
        // point where the reply was handled and the owner is in the session.
        waitUntil(main::isFinishing);
        assertEquals(1L, (long) AppDataHolder.getInstance().getOwnerInfo().getHouseOwnerId());
        Intent next = nextStarted();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());

        // Robolectric records started intents without launching them, so the test builds the
        // landlord shell itself from the recorded intent.
        Main2Activity landlord = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        tap(landlord.findViewById(R.id.home_order));
        settle();
        // Tabs are found by their class-name tag; switching tabs hides the fragment rather than
        // removing it, which is why the same instance reads as hidden afterwards.
        Fragment orders = landlord.getSupportFragmentManager().findFragmentByTag(Order2Fragment.class.getName());
        assertTrue(orders.isAdded() && !orders.isHidden());
        tap(landlord.findViewById(R.id.home_mine));
        settle();
        assertTrue(orders.isHidden());
        assertTrue(texts(landlord.findViewById(R.id.fragment)).contains("李房东"));
        // Signed out, the switch opens the login above the shell, which stays.
        AppDataHolder.getInstance().setUserInfo(null);
        tap(landlord.findViewById(R.id.btn_switch));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(landlord.isFinishing());
        // Signed in again, the switch leaves the landlord shell: MainActivity is started and the
        // shell finishes.
        signIn(2);
        tap(landlord.findViewById(R.id.btn_switch));
        assertEquals(MainActivity.class.getName(),
                nextStarted().getComponent().getClassName());
        assertTrue(landlord.isFinishing());
    }

    @Test
    public void othersApplyAfterReadingTheNoticeAndThenWaitForReview() throws Exception {
        signIn(1);
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.btn_switch));
        // The wait is for the apply dialog in particular, the one holding btn_call; the latest
        // dialog alone could be another one that came first.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_call) != null);
        Dialog apply = ShadowDialog.getLatestDialog();
        tap(apply.findViewById(R.id.btn_call));
        // Applying before the notice is read is refused on the screen with a toast.
        assertEquals("请先阅读房东须知!", toast());

        tap(apply.findViewById(R.id.owner_known));
        Intent noticeIntent = nextStarted();
        NoticeOfLandlordActivity notice = Robolectric.buildActivity(NoticeOfLandlordActivity.class, noticeIntent)
                .setup().get();
        tap(notice.findViewById(R.id.btn_agree));
        // The notice screen sets result code 201 when agreed to; Robolectric does not route
        // results between activities built separately, so the test delivers it to main, and the
        // dialog's checkbox becomes checked.
        assertEquals(201, shadowOf(notice).getResultCode());
        shadowOf(main).receiveResult(noticeIntent, 201, null);
        assertTrue(((CheckedTextView) apply.findViewById(R.id.radio)).isChecked());

        tap(apply.findViewById(R.id.btn_call));
        waitUntil(() -> "申请成功!".equals(toast()));
        // The application is checked on both sides: a new owner row keyed by renter 1's mobile
        // carrying the renter's nickname, and the session's status updated without a fresh
        // sign-in.
        JsonObject owner = server.db().find("owners", "mobile", "13800000001");
        assertEquals("小王", owner.get("name").getAsString());
        assertEquals(0, owner.get("state").getAsInt());
        assertEquals(2L, (long) AppDataHolder.getInstance().getUserInfo().getStatus());

        tap(main.findViewById(R.id.btn_switch));
        // With the application pending, the switch opens an AlertDialog with the review message
        // instead of the apply dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("您的申请正在审核中,如有疑问可拨打客服热线咨询!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theMineTabsShowTheAccountAndDialTheService() throws Exception {
        MainActivity main = mineTab();
        // Signed out, the Mine tab shows the signed-out label; a fresh MainActivity built after
        // signIn shows the renter's nickname.
        assertTrue(texts(main.findViewById(R.id.fragment)).contains("未登录"));
        signIn(1);
        main = mineTab();
        assertTrue(texts(main.findViewById(R.id.fragment)).contains("小王"));
        tap(main.findViewById(R.id.btn_call));
        // Confirming the call dialog starts ACTION_DIAL, which only opens the dialer with the
        // number filled in, so no call permission is involved.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());

        // The landlord shell is built without an intent here, so both the renter and the owner
        // must already be in the session.
        signIn(2);
        signInOwner(1);
        Main2Activity landlord = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tap(landlord.findViewById(R.id.home_mine));
        settle();
        tap(landlord.findViewById(R.id.btn_call));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
    }
}

/*
 * Drives the settings page as a landlord: it signs in renter 2 and owner 1, starts the main shell
 * and then the settings page with isOwner set, and checks the version label and the About link.
 * Logout is then tried twice. The first attempt is cancelled and must leave the session as it was.
 * The second is confirmed and must clear the user, the owner and the cached renter, start
 * MainActivity, and finish both the settings page and the shell opened before it.
 */
package com.calrarel.guest.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.AboutActivity;
import com.calrarel.guest.activity.Main2Activity;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.activity.SettingActivity;
import com.calrarel.guest.utils.AppDataHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AccountTestBase {

    @Test
    public void versionAboutAndLogoutFromTheLandlordShell() throws Exception {
        signIn(2);
        signInOwner(1);
        // The shell is built before the settings page so the test can check that a confirmed
        // logout finishes it too, not only the page the user is on.
        Main2Activity shell = Robolectric.buildActivity(Main2Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putBoolean("isOwner", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtras(extras)).setup().get();
        assertEquals("版本号:1.0", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        tap(settings.findViewById(R.id.about));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        tap(settings.findViewById(R.id.logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must leave the session untouched, so the stored renter id is still
        // the 2 given to signIn.
        tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2L, (long) AppDataHolder.getInstance().getUserInfo().getRenterId());
        tap(settings.findViewById(R.id.logout));
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(AppDataHolder.getInstance().getUserInfo());
        assertNull(AppDataHolder.getInstance().getOwnerInfo());
        assertNull(AppDataHolder.getInstance().getDataCache().getAsObject("renter"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(shell.isFinishing());
    }
}

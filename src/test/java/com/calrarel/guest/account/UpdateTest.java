/*
 * Checks the update flow against the fake server, which is made to offer version 2 of a
 * placeholder package. When the update is found at startup, it is offered in a dialog; accepting
 * clears the stored apk info, downloads the file with a progress dialog and starts an install
 * intent served by the app's file provider. When the check is started from settings, it first
 * reports that the app is current; once the server offers version 2, the download fails its
 * signature check, shows a toast and starts nothing.
 */
package com.calrarel.guest.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.activity.SettingActivity;
import com.calrarel.guest.application.StartupTask;
import com.calrarel.guest.utils.AppDataHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class UpdateTest extends AccountTestBase {

    /**
     * Bytes that are not a real package, so they cannot carry the app's signature.
     */
    private static final byte[] APK = "not really an apk".getBytes();

    /** The server offers version 2 of the app (this is version 1). */
    private static void newerVersionOnServer() {
        server.db().data.getAsJsonObject("apk").addProperty("AndroidVersion", "2");
        server.db().putFile("guest.apk", APK);
    }

    private static AlertDialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        // Both tests expect this exact message text, whichever path raised the dialog.
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    @Test
    public void theUpdateFoundAtStartIsOfferedDownloadedAndInstalled() throws Exception {
        settle();
        // The app downloads into its external files folder, which lies under external storage.
        File external = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageDirectory(
                external.getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        Robolectric.buildActivity(MainActivity.class).setup();
        newerVersionOnServer();
        // The startup check runs only after the server offers version 2, so it is what raises the
        // update dialog.
        StartupTask.getInstance().start(RuntimeEnvironment.getApplication());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        tap(updateDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(AppDataHolder.getInstance().getApkInfo());

        Intent install = waitForStart();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.calrarel.guest.provider", install.getData().getAuthority());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && !d.isShowing()));
    }

    @Test
    public void settingsChecksTheVersionAndRejectsAPackageWithAnotherSignature() throws Exception {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putBoolean("isOwner", false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtras(extras)).setup().get();
        tap(settings.findViewById(R.id.check_version));
        waitUntil(() -> "已是最新版本".equals(toast()));

        newerVersionOnServer();
        tap(settings.findViewById(R.id.check_version));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        tap(updateDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "安装包校验失败".equals(toast()));
        // After the rejected package nothing may be queued to start, so no install intent was
        // sent.
        assertNull(nextStarted());
    }
}

/*
 * Tests the profile screen UserInfoActivity for a guest and a landlord. Each row starts
 * EditUserInfoActivity, which checks the typed text, sends the update and finishes once it is
 * saved; the profile then shows the new value when resumed. Refused input shows a toast, keeps the
 * editor open and leaves the server row unchanged. Further tests show that a save survives leaving
 * the editor early, and that a picked avatar is uploaded as a new file on the server.
 */
package com.calrarel.guest.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.EditUserInfoActivity;
import com.calrarel.guest.activity.UserInfoActivity;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.utils.AppDataHolder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class ProfileTest extends AccountTestBase {

    /**
     * Returns the controller rather than the activity so tests can pause and resume it to make the
     * profile reload.
     */
    private static ActivityController<UserInfoActivity> profile(boolean owner) {
        return Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("isOwner", owner)).setup();
    }

    /** Opens the editor the row starts, types the text and saves. */
    private static EditUserInfoActivity edit(UserInfoActivity profile, int row, String text) {
        tap(profile.findViewById(row));
        // The editor intent comes from the profile's own shadow, and the editor is built from it
        // so it knows which field it edits.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.edit_txt)).setText(text);
        // Save is tapped at once; callers then wait for the editor to finish on success, or use
        // toastOf when it should be refused.
        tap(edit.findViewById(R.id.btn_save));
        return edit;
    }

    @Test
    public void guestEditsTheNicknameAndSeesIt() throws Exception {
        signIn(1);
        ActivityController<UserInfoActivity> profile = profile(false);
        TextView nickname = profile.get().findViewById(R.id.nickname);
        assertEquals("小王", nickname.getText().toString());
        assertEquals("王小明", text(profile.get(), R.id.true_name));
        assertEquals("110105199003071239", text(profile.get(), R.id.card_num));
        // The nickname is typed with an inner space and stored without it, so the editor strips
        // spaces before saving.
        EditUserInfoActivity edit = edit(profile.get(), R.id.ll_nickname, "小 李");
        waitUntil(edit::isFinishing);
        JsonObject row = server.db().find("users", "renterId", 1);
        assertEquals("小李", row.get("username").getAsString());
        // The real name is untouched, so the update changes only the username.
        assertEquals("王小明", row.get("rentName").getAsString());
        assertEquals("小李", ((UserInfo) AppDataHolder.getInstance().getDataCache().getAsObject("renter")).getUsername());
        // pause and resume make the profile re-read the session; the TextView fetched earlier
        // shows the new name, so the same view is updated in place.
        profile.pause().resume();
        assertEquals("小李", nickname.getText().toString());
    }

    @Test
    public void badIdNumbersAndPhonesSendNothingAndGoodOnesSave() throws Exception {
        signIn(1);
        UserInfoActivity guest = profile(false).get();
        // The first number has 16 digits and fails the length rule; the second keeps 18 digits but
        // changes the last character, so it fails the check-digit test.
        assertEquals("请输入15位或18位的身份证号!", toastOf(edit(guest, R.id.ll_card_num, "1101051990030712")));
        assertEquals("请输入合法的身份证信息!", toastOf(edit(guest, R.id.ll_card_num, "110105199003071238")));
        // The stored ID number is still the seed one: neither refused value was sent.
        assertEquals("110105199003071239", server.db().find("users", "renterId", 1).get("idcard").getAsString());

        signIn(2);
        signInOwner(1);
        ActivityController<UserInfoActivity> ownerProfile = profile(true);
        UserInfoActivity owner = ownerProfile.get();
        // The landlord profile shows the owner's phone, not the renter's login mobile.
        assertEquals("13900000001", ((TextView) owner.findViewById(R.id.phone)).getText().toString());
        assertEquals("李大山", text(owner, R.id.true_name));
        assertEquals("33010619850512345X", text(owner, R.id.card_num));
        // Three phone refusals in turn: a letter among the digits, only ten digits, and eleven
        // digits that start with 2.
        assertEquals("联系电话必须为数字", toastOf(edit(owner, R.id.ll_phone, "1390000000a")));
        assertEquals("请输入11位的手机号码!", toastOf(edit(owner, R.id.ll_phone, "1390000000")));
        assertEquals("请输入正确的手机号!", toastOf(edit(owner, R.id.ll_phone, "23900000001")));
        assertEquals("13900000001", server.db().find("owners", "houseOwnerId", 1).get("phone").getAsString());

        EditUserInfoActivity phone = edit(owner, R.id.ll_phone, "13900000009");
        waitUntil(phone::isFinishing);
        EditUserInfoActivity card = edit(owner, R.id.ll_card_num, "110105199003071239");
        waitUntil(card::isFinishing);
        JsonObject row = server.db().find("owners", "houseOwnerId", 1);
        assertEquals("13900000009", row.get("phone").getAsString());
        assertEquals("110105199003071239", row.get("idcard").getAsString());
        // The owner's mobile stays the login number while the contact phone changes.
        assertEquals("13900000001", row.get("mobile").getAsString());
        assertEquals("13900000009", AppDataHolder.getInstance().getOwnerInfo().getPhone());
        ownerProfile.pause().resume();
        assertEquals("110105199003071239", text(owner, R.id.card_num));
    }

    /** Saves in the editor that the row opens, and leaves the editor before the server answers. */
    private static void leaveWhileSaving(UserInfoActivity profile, int row, String text) {
        tap(profile.findViewById(row));
        ActivityController<EditUserInfoActivity> edit =
                Robolectric.buildActivity(EditUserInfoActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        ((EditText) edit.get().findViewById(R.id.edit_txt)).setText(text);
        // The server answers once it has the data back, after the user has left.
        synchronized (server.db()) {
            tap(edit.get().findViewById(R.id.btn_save));
            edit.pause().stop().destroy();
        }
    }

    @Test
    public void leavingTheEditorBeforeTheSaveIsAnsweredKeepsTheSave() throws Exception {
        signIn(1);
        leaveWhileSaving(profile(false).get(), R.id.ll_nickname, "小李");
        // The save still reaches the server after the editor was destroyed.
        waitUntil(() -> "小李".equals(server.db().find("users", "renterId", 1).get("username").getAsString()));
        signIn(2);
        signInOwner(1);
        leaveWhileSaving(profile(true).get(), R.id.ll_card_num, "110105199003071239");
        waitUntil(() -> "110105199003071239".equals(server.db().find("owners", "houseOwnerId", 1).get("idcard").getAsString()));
        // settle lets the late replies be handled while this test still runs, so a failure in
        // handling them shows up here.
        settle();
    }

    /**
     * Settling first gives a request time to land; the editor must still be open, which is how a
     * refusal shows, and then its toast is returned.
     */
    private static String toastOf(EditUserInfoActivity edit) throws Exception {
        settle();
        assertFalse(edit.isFinishing());
        return toast();
    }

    /** Picks a picture for the avatar as the picker would hand it back. */
    private static void pickAvatar(UserInfoActivity profile) throws Exception {
        // The head row opens a chooser dialog whose btn_imgs starts the picker; its result is
        // handed back as a file URI pointing to a temporary copy of the seed picture user1.png.
        tap(profile.findViewById(R.id.head));
        Dialog chooser = ShadowDialog.getLatestDialog();
        tap(chooser.findViewById(R.id.btn_imgs));
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertNotNull(picker);
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), server.db().file("user1.png"));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void avatarsAreUploadedAndSaved() throws Exception {
        signIn(1);
        pickAvatar(profile(false).get());
        waitUntil(() -> "修改成功!".equals(toast()));
        String name = server.db().find("users", "renterId", 1).get("headimg").getAsString();
        // The upload is stored under a new .png name with the same byte length as the source, and
        // the username is unchanged, so the avatar update leaves other fields alone.
        assertTrue(name.endsWith(".png") && !name.equals("user1.png"));
        assertEquals(server.db().file("user1.png").length, server.db().file(name).length);
        assertEquals("小王", server.db().find("users", "renterId", 1).get("username").getAsString());

        signIn(2);
        signInOwner(1);
        // Clears the guest's success toast so it cannot satisfy the landlord's wait below.
        org.robolectric.shadows.ShadowToast.reset();
        pickAvatar(profile(true).get());
        waitUntil(() -> "修改成功!".equals(toast()));
        String ownerPicture = server.db().find("owners", "houseOwnerId", 1).get("pictureUrl").getAsString();
        // The owner's picture now names a new file, and the server holds that file.
        assertTrue(!ownerPicture.equals("owner1.png") && server.db().file(ownerPicture) != null);
    }
}

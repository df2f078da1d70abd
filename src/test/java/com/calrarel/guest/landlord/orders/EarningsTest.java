/*
 * Drives the landlord's earnings screen and payout-account screen through Robolectric against the
 * in-process test server, then checks both the shown text and the server's owner record.
 * openEarnings signs a landlord in, opens the shell, taps the Mine tab's payout row and builds the
 * earnings screen from the intent that tap queued. openAccount and save then go one screen deeper
 * to edit the account. A test changes the seed owner before opening the screens because the screen
 * reads the owner only when it loads. pause() then resume() on the earnings controller is how a
 * test makes it show the saved account.
 */
package com.calrarel.guest.landlord.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.calrarel.guest.AppTest;
import com.calrarel.guest.R;
import com.calrarel.guest.activity.AddPaymentAccountActivity;
import com.calrarel.guest.activity.EarningsActivity;
import com.calrarel.guest.activity.Main2Activity;
import com.calrarel.guest.fragment.Mine2Fragment;
import com.calrarel.guest.utils.AppDataHolder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The landlord's earnings and payout account. */
public class EarningsTest extends AppTest {

    /** Taps a view and lets the main looper run (the injected click listeners take one tap per frame). */
    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The earnings screen as the Mine tab's payout row opens it. */
    private ActivityController<EarningsActivity> openEarnings(long ownerId) throws Exception {
        // The Mine tab's fragment is looked up by its class name as the tag, so the tab must be
        // tapped first or the lookup finds nothing.
        LandlordOrdersTest.signInLandlord(ownerId);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tap(main.findViewById(R.id.home_mine));
        tap(main.getSupportFragmentManager().findFragmentByTag(Mine2Fragment.class.getName()).getView()
                .findViewById(R.id.pay_type_set));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Other starts may be queued ahead of the earnings intent, so they are popped and dropped
        // until the one for EarningsActivity comes up.
        while (!intent.getComponent().getClassName().equals(EarningsActivity.class.getName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        ActivityController<EarningsActivity> controller = Robolectric.buildActivity(EarningsActivity.class, intent).setup();
        // An empty total means the earnings reply has not landed yet, so callers can read every
        // figure as soon as this returns.
        waitUntil(() -> text(controller.get(), R.id.total_earnings).length() > 0);
        return controller;
    }

    /** The payout account screen as the earnings screen's add row opens it. */
    private static AddPaymentAccountActivity openAccount(Activity earnings) {
        click(earnings, R.id.add_id);
        // The add row's tap queues the intent, and building from it passes the earnings screen's
        // extras on to the account screen.
        Intent intent = shadowOf(earnings).getNextStartedActivity();
        return Robolectric.buildActivity(AddPaymentAccountActivity.class, intent).setup().get();
    }

    private static void save(Activity activity, String edt1, String edt2, String card) {
        ((EditText) activity.findViewById(R.id.edt_1)).setText(edt1);
        ((EditText) activity.findViewById(R.id.edt_2)).setText(edt2);
        ((EditText) activity.findViewById(R.id.edt_bank_num)).setText(card);
        // The save button always brings up a confirmation dialog, and only its positive button
        // submits, so each toast check below comes after that confirmation.
        click(activity, R.id.btn_save);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void earningsShowRevenueFromTheLandlordsOrdersAndThePayoutAccount() throws Exception {
        EarningsActivity activity = openEarnings(1).get();
        // The paid and pending parts add up to the total: 776.0 + 1124.0 = 1900.0.
        assertEquals("1900.0", text(activity, R.id.total_earnings));
        assertEquals("776.0", text(activity, R.id.already_earnings));
        assertEquals("1124.0", text(activity, R.id.wait_earnings));
        // The seed owner starts with an Alipay account, and the account number is shown as the id.
        assertEquals("支付宝", text(activity, R.id.id_type));
        assertEquals("13900000001", text(activity, R.id.id_info));

        // Brought back with no landlord in the session (after the app restarted), it still opens.
        AppDataHolder.getInstance().setOwnerInfo(null);
        Robolectric.buildActivity(EarningsActivity.class).setup();
    }

    @Test
    public void newLandlordChecksAndSavesABankCardThatEarningsThenShows() throws Exception {
        JsonObject seed = server.db().find("owners", "houseOwnerId", 1);
        // With all three payment fields gone the owner has no account, so the payout row ll_pay is
        // hidden.
        seed.remove("paymentMethods");
        seed.remove("paymentAccount");
        seed.remove("bankName");
        ActivityController<EarningsActivity> earnings = openEarnings(1);
        assertEquals(View.GONE, earnings.get().findViewById(R.id.ll_pay).getVisibility());
        AddPaymentAccountActivity activity = openAccount(earnings.get());
        click(activity, R.id.bank_card);
        // Choosing bank card and then Alipay again leaves the Alipay form in use, so the next two
        // saves are checked against its empty and format rules.
        click(activity, R.id.alipay);
        save(activity, "", "", "");
        assertEquals("支付宝账号不能为空!", ShadowToast.getTextOfLatestToast());
        save(activity, "abc", "张三", "");
        assertEquals("请输入正确的支付宝账号!", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.bank_card);
        // This number differs from the accepted one below only in its last digit, and it is
        // refused.
        save(activity, "招商银行", "张三", "4111111111111112");
        assertEquals("请输入合法的银行卡账号!", ShadowToast.getTextOfLatestToast());
        save(activity, "招商银行", "张三", "4111 1111 1111 1111");
        waitUntil(activity::isFinishing);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        JsonObject owner = server.db().find("owners", "houseOwnerId", 1);
        // The spaced number is stored with its spaces removed.
        assertEquals("4111111111111111", owner.get("paymentAccount").getAsString());
        // A bank card is stored as method 3 and its bank name goes into openingBank; the Alipay
        // seed reads as method 2 in the next test.
        assertEquals(3, owner.get("paymentMethods").getAsInt());
        assertEquals("招商银行", owner.get("openingBank").getAsString());

        // The screen reloads the account when it comes back, so pausing and resuming shows the new
        // card.
        earnings.pause().resume();
        waitUntil(() -> "4111111111111111".equals(text(earnings.get(), R.id.id_info)));
        assertEquals("银行卡", text(earnings.get(), R.id.id_type));
    }

    @Test
    public void aRefusedSaveLeavesTheSignedInAccountAsItWas() throws Exception {
        ActivityController<EarningsActivity> earnings = openEarnings(1);
        AddPaymentAccountActivity activity = openAccount(earnings.get());
        click(activity, R.id.bank_card);
        save(activity, "招商银行", "张三", "4111111111111112");
        assertEquals("请输入合法的银行卡账号!", ShadowToast.getTextOfLatestToast());
        // The refused screen is closed without saving, as a back press would close it.
        activity.finish();

        earnings.pause().resume();
        // A refused save must leave the session owner on method 2, Alipay, and reopening the
        // account screen shows Alipay still ticked.
        assertEquals(Integer.valueOf(2), AppDataHolder.getInstance().getOwnerInfo().getPaymentMethod());
        assertEquals("支付宝", text(earnings.get(), R.id.id_type));
        assertEquals(View.VISIBLE, openAccount(earnings.get()).findViewById(R.id.alipay_ok).getVisibility());
    }
}

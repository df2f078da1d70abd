/*
 * Tests the booking screen. open builds ReserveActivity from a stored house row, pickDates works
 * the calendar popup as a user does, and addPerson runs AddInPersonActivity and hands its result
 * back by hand. One test books a stay and checks the unpaid order the server stores and the
 * PayActivity it opens; one walks through the screen's own checks in order; one lets the server
 * refuse nights already taken. A failed booking shows up as a toast, with the count of orders in
 * the data unchanged at 4.
 */
package com.calrarel.guest.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.AddInPersonActivity;
import com.calrarel.guest.activity.PayActivity;
import com.calrarel.guest.activity.ProtocolActivity;
import com.calrarel.guest.activity.ReserveActivity;
import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.PayOrder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class ReserveTest extends OrdersTest {

    private ReserveActivity open(long houseId) {
        // deepCopy lets pictures be dropped without changing the stored house; Gson turns the rest
        // into HouseDetails.
        JsonObject row = server.db().find("houses", "housesId", houseId).deepCopy();
        row.remove("pictures");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
                .putExtra("details", GSON.fromJson(row, HouseDetails.class));
        return Robolectric.buildActivity(ReserveActivity.class, intent).setup().get();
    }

    private static void pickDates(ReserveActivity activity, int in, int out) {
        tap(activity.findViewById(R.id.in_time));
        // The calendar opens in a popup, which is a window of its own, so it is searched among the
        // activity's windows rather than in its view tree.
        View popup = windowWith(activity, R.id.dpv_calendar);
        // Check-in is tapped before check-out, and confirm then closes the popup.
        tap(dayCell(popup.findViewById(R.id.dpv_calendar), day(in)));
        tap(dayCell(popup.findViewById(R.id.dpv_calendar), day(out)));
        tap(popup.findViewById(R.id.confirm));
    }

    private static void confirm(ReserveActivity activity, String toast) {
        tap(activity.findViewById(R.id.btn_confirm));
        // Only the latest toast is read, right after the tap, so the check being tested must raise
        // its toast without waiting.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens AddInPersonActivity from the screen and saves the person there. */
    private static AddInPersonActivity addPerson(ReserveActivity activity, String name, String idNumber) {
        tap(activity.findViewById(R.id.add_person));
        // The add-person screen is started for a result; the shadow's record gives back the
        // request so the result can be delivered to it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddInPersonActivity add = Robolectric.buildActivity(AddInPersonActivity.class, request).setup().get();
        ((EditText) add.findViewById(R.id.edt_true_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_card_num)).setText(idNumber);
        tap(add.findViewById(R.id.btn_save));
        // A refused person leaves the screen open and no result is delivered; the caller can check
        // isFinishing on the returned screen.
        if (add.isFinishing()) {
            shadowOf(activity).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        }
        return add;
    }

    @Test
    public void bookingMakesAnUnpaidOrderAndOpensPaymentWithItsCountdown() throws Exception {
        signIn(1);
        // Staying from day 1 to day 3 covers the nights of days 1 and 2; this record prices the
        // night of day 2 at 999.
        JsonObject record = new JsonObject();
        record.addProperty("houseId", 101);
        record.addProperty("preCheckIn", String.valueOf(day(2)));
        record.addProperty("rentPrice", 999);
        record.addProperty("isenable", 0);
        server.db().table("rentRecords").add(record);
        ReserveActivity activity = open(101);
        RecyclerView people = activity.findViewById(R.id.recyclerView);

        addPerson(activity, "张 三", "11010519491231002X");
        layOutFully(people);
        // The saved name is listed with its space removed.
        assertTrue(texts(people).contains("张三"));
        // Child 1 is the person just added; child 0 is the one already on the screen, whose
        // details later end up in the order's mark.
        tap(people.getChildAt(1).findViewById(R.id.btn_del));
        layOutFully(people);
        assertFalse(texts(people).contains("张三"));

        // The rules dialog's "我同意" ticks the agreement, box and icon alike.
        tap(activity.findViewById(R.id.txt_rules));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        CheckedTextView agree = activity.findViewById(R.id.btn_agree);
        assertTrue(agree.isChecked());
        // Comparing constant states tells whether both drawables come from the same resource.
        assertEquals(ContextCompat.getDrawable(activity, R.mipmap.button_icon).getConstantState(),
                agree.getBackground().getConstantState());

        tap(activity.findViewById(R.id.renter_protocol));
        Intent protocol = nextStarted();
        assertEquals(ProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        assertTrue(protocol.getBooleanExtra("isRenter", false));

        pickDates(activity, 1, 3);
        // Day 1 to day 3 is two nights.
        assertTrue(text(activity, R.id.txt_time).endsWith("共2晚"));
        tap(activity.findViewById(R.id.btn_confirm));
        Intent pay = waitForStart();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        JsonObject order = server.db().find("orders", "orderInfoId", ((PayOrder) pay.getSerializableExtra("pay")).getOrderInfoId());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(day(1));
        int weekday = first.get(Calendar.DAY_OF_WEEK);
        // The night of day 1 costs 468 on a Friday or Saturday and 388 otherwise, plus 999 for day
        // 2: for example 388 + 999 = 1387.
        double rent = (weekday == Calendar.FRIDAY || weekday == Calendar.SATURDAY ? 468 : 388) + 999;
        assertEquals(0, order.get("payStatus").getAsInt());
        assertEquals(rent, order.get("rentPrice").getAsDouble(), 0.001);
        assertEquals(200, order.get("cashPledge").getAsDouble(), 0.001);
        assertEquals(String.valueOf(day(1)), order.get("preCheckIn").getAsString());
        // The server's deadline for a new order is 15 minutes (900000 ms) after its addTime.
        assertEquals(15 * 60 * 1000, order.get("exceedTime").getAsLong() - order.get("addTime").getAsLong());
        assertTrue(order.get("mark").getAsString().contains("王小明"));

        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertTrue(text(payActivity, R.id.rent_time).endsWith("共2晚"));
        // Count price is the rent plus the pledge of 200.
        assertEquals("￥" + (rent + 200), text(payActivity, R.id.count_price));
        // The countdown shows minutes 14 or 15, depending on how much time has passed since the
        // order was made.
        assertTrue(text(payActivity, R.id.tv_remaintime).matches("1[45]:\\d\\d"));
    }

    @Test
    public void screenChecksStopABadBookingBeforeItIsSent() throws Exception {
        signIn(1);
        ReserveActivity activity = open(101);
        // With no dates picked the date check fires first; dates are then picked so that the phone
        // checks can be reached.
        confirm(activity, "请选择入住时间!");
        pickDates(activity, 1, 2);
        EditText phone = activity.findViewById(R.id.phone);
        // Each phone value reaches the next check only once it passes the one before; the spaced
        // number passes every phone check and stops at the agreement, which is still unticked.
        String[][] phones = {{"", "联系电话不能为空!"}, {"1380000000a", "联系电话必须为11位数字!"},
                {"1380000000", "请输入11位的联系电话!"}, {"138 0000 0001", "请仔细确认服务协议和条款后再进行操作!"}};
        for (String[] each : phones) {
            phone.setText(each[0]);
            confirm(activity, each[1]);
        }
        tap(activity.findViewById(R.id.btn_agree));
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        layOutFully(people);
        // Removing the only person listed trips the person check.
        tap(people.getChildAt(0).findViewById(R.id.btn_del));
        confirm(activity, "请添加入住人信息!");

        // An ID number with a wrong check digit is refused and nobody is added.
        assertFalse(addPerson(activity, "张三", "110105194912310021").isFinishing());
        assertEquals("请输入合法的身份证信息!", ShadowToast.getTextOfLatestToast());
        settle();
        // settle lets any pending request run; the order count is still the 4 the data started
        // with.
        assertEquals(4, server.db().table("orders").size());
    }

    @Test
    public void serverRefusesNightsAlreadyBooked() throws Exception {
        signIn(1);
        // Seed order 501 holds house 102 from day 3 to day 5.
        ReserveActivity activity = open(102);
        // Day 4 to day 6 overlaps the held night of day 4, so the screen lets the booking through
        // and the server refuses it.
        pickDates(activity, 4, 6);
        tap(activity.findViewById(R.id.btn_agree));
        tap(activity.findViewById(R.id.btn_confirm));
        waitUntil(() -> "提单提交失败,请重新再试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, server.db().table("orders").size());
    }
}

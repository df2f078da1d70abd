/*
 * Covers the landlord's order tab in the Main2Activity shell: its in-progress and completed lists,
 * paging, row buttons, check-out, and the detail and cancel screens each state opens. openOrders
 * signs in, opens the tab and waits for both loads. row finds a row by house name. follow builds
 * whichever screen the last tap queued and asserts that it is the expected one. Tests change seed
 * orders through order() before openOrders, because the list only reads the server when it loads.
 * payStatus reads 1 for booked, 4 after check-out and 3 after the landlord cancels. The tall
 * screen qualifier lets every row lay out as a child of the list.
 */
package com.calrarel.guest.landlord.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrarel.guest.AppTest;
import com.calrarel.guest.R;
import com.calrarel.guest.activity.CancelOrder2Activity;
import com.calrarel.guest.activity.CanceledOrder2Activity;
import com.calrarel.guest.activity.CompletedOrder2Activity;
import com.calrarel.guest.activity.Main2Activity;
import com.calrarel.guest.activity.OrderedActivity;
import com.calrarel.guest.activity.OutstandingPaymentActivity;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.fragment.Order2Fragment;
import com.example.rental.server.Db;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The landlord's order tab, check-out, order details by state and cancelling a booking. */
@Config(qualifiers = "h4000dp")
public class LandlordOrdersTest extends AppTest {

    /** Signs the seed user in as the seed landlord, as switching to landlord on the Mine tab does. */
    static void signInLandlord(long ownerId) {
        // The guest user is signed in first and then the landlord record for ownerId, so a
        // landlord session always sits on top of user 1.
        signIn(1);
        signInOwner(ownerId);
    }

    static JsonObject order(int id) {
        // Returns the server's live record, so adding or removing properties on it changes what
        // the app later loads.
        return server.db().find("orders", "orderInfoId", id);
    }

    /** The landlord shell on its order tab, once the in-progress list has loaded. */
    private Main2Activity openOrders() throws Exception {
        signInLandlord(1);
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tap(activity.findViewById(R.id.home_order));
        // The wait ends once the tab's fragment exists and at least one row has been laid out.
        waitUntil(() -> tab(activity) != null && list(activity).getChildCount() > 0);
        // The tab loads on creation and again on resume: let both replies land.
        settle();
        // Drops one queued start, if any, so that follow() reads the intent asked for by a later
        // tap.
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    /** The order tab's own views (the house tab has a list of the same id). */
    private static View tab(Activity activity) {
        // Looked up through the fragment by its class-name tag, so the order tab must already have
        // been tapped.
        return ((Main2Activity) activity).getSupportFragmentManager().findFragmentByTag(Order2Fragment.class.getName()).getView();
    }

    private static RecyclerView list(Activity activity) {
        return tab(activity).findViewById(R.id.recyclerView);
    }

    /** The row of the list that shows this house. */
    private static View row(Activity activity, String houseName) {
        RecyclerView list = list(activity);
        // Only laid-out children are searched; the tall qualifier on the class keeps every row
        // laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when any text in it contains the house name, and the first such row is
            // returned.
            if (texts(list.getChildAt(i)).contains(houseName)) {
                return list.getChildAt(i);
            }
        }
        // The error lists every text in the list, which shows what was loaded instead.
        throw new AssertionError("no row for " + houseName + " in " + texts(list));
    }

    private static void clickDialogButton(int which) {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** Drags the refresh layout by dy (negative pulls up to load more). */
    private static void pull(View layout, float dy) {
        // All events share the down time t; eleven events are spread over 200 ms.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Ten moves of dy/10 each: with dy = -600 the finger steps 60 px up each time, from y 400
        // to y -200 at the up event.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    /** Starts the screen a row tap (or a row button) asked for. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        // Pops the next queued start and fails unless it targets the expected screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets the new screen's requests finish before the caller reads its views.
        settle();
        return activity;
    }

    @Test
    public void orderTabListsInProgressAndCompletedOrdersWithEmptyView() throws Exception {
        // Without preCheckOut the booking has no check-out date, and its row's time_quantum shows
        // empty.
        order(502).remove("preCheckOut");
        Main2Activity activity = openOrders();
        List<String> rows = texts(list(activity));
        // The booked row shows cancel, contact-the-guest and confirm-check-out buttons, while the
        // settling row shows contact support, the address and its price.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("洱海日出观景房", "已预订", "取消订单", "联系租客", "确认退房",
                "古城亲子三居", "待结款", "联系客服", "大理市双廊镇玉几岛6号", "￥536.0")));
        // Only the two seed orders that are still in progress are listed here.
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("", ((TextView) row(activity, "古城亲子三居").findViewById(R.id.time_quantum)).getText().toString());
        tap(row(activity, "古城亲子三居"));
        assertEquals("古城亲子三居", text(follow(activity, OutstandingPaymentActivity.class), R.id.house_name));

        tap(tab(activity).findViewById(R.id.complete));
        waitUntil(() -> texts(list(activity)).contains("已完成"));
        assertTrue(texts(list(activity)).containsAll(Arrays.asList("三亚海景公寓", "已取消", "西湖边的小院")));
        // Rows with no actions, such as this completed order, hide their whole footer.
        assertEquals(View.GONE, row(activity, "西湖边的小院").findViewById(R.id.order_footer).getVisibility());

        // Index 3 is removed before index 2, so the lower index still points at the same row after
        // the first removal.
        server.db().table("orders").remove(3);
        server.db().table("orders").remove(2);
        // Tapping the completed tab again reloads it, this time with no rows, which brings up the
        // empty view.
        tap(tab(activity).findViewById(R.id.complete));
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tab(activity).findViewById(R.id.id_empty_view).getVisibility());
        assertTrue(texts(tab(activity).findViewById(R.id.id_empty_view)).get(0).startsWith("订单竟然是空的!"));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfTen() throws Exception {
        // Eleven copies of order 501, each with its own id and oid, dated 20 days back, are added
        // to the seed orders.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = order(501).deepCopy();
            copy.addProperty("orderInfoId", 600 + i);
            copy.addProperty("oid", "O60" + i);
            copy.addProperty("addTime", String.valueOf(Db.today() - 20 * Db.DAY));
            server.db().table("orders").add(copy);
        }
        Main2Activity activity = openOrders();
        // The first load returns a page of ten.
        assertEquals(10, list(activity).getAdapter().getItemCount());
        pull(tab(activity).findViewById(R.id.refreshLayout), -600);
        // The second page holds the rest: the 2 seed orders plus 11 copies make 13, so 10 + 3.
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 13);
        pull(tab(activity).findViewById(R.id.refreshLayout), -600);
        // A further pull finds nothing left to load, and the count stays at 13.
        settle();
        assertEquals(13, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void rowButtonsCallTheGuestAndOpenTheScreenForEachState() throws Exception {
        Main2Activity activity = openOrders();
        tap(row(activity, "洱海日出观景房").findViewById(R.id.order2));
        // The call button asks first; confirming starts a dial to the guest's number.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        tap(row(activity, "洱海日出观景房").findViewById(R.id.order1));
        // The cancel screen receives the whole order as a serializable extra.
        assertEquals("O202612010501", ((OrderInfo) follow(activity, CancelOrder2Activity.class)
                .getIntent().getSerializableExtra("order")).getOid());
        tap(row(activity, "洱海日出观景房"));
        // Tapping a row opens the screen for its state: booked, settling, cancelled and completed
        // each have their own.
        follow(activity, OrderedActivity.class);
        tap(row(activity, "古城亲子三居"));
        follow(activity, OutstandingPaymentActivity.class);
        tap(tab(activity).findViewById(R.id.complete));
        waitUntil(() -> texts(list(activity)).contains("已完成"));
        tap(row(activity, "三亚海景公寓"));
        follow(activity, CanceledOrder2Activity.class);
        tap(row(activity, "西湖边的小院"));
        follow(activity, CompletedOrder2Activity.class);
    }

    @Test
    public void checkOutFromTheRowIsRefusedBeforeNoonOfTheCheckOutDayThenCompletes() throws Exception {
        Main2Activity activity = openOrders();
        tap(row(activity, "洱海日出观景房").findViewById(R.id.order3));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The confirmed check-out is refused by the server's time rule, and payStatus stays at 1.
        waitUntil(() -> "请在退房日12:00后再执行退房操作!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, order(501).get("payStatus").getAsInt());

        // Moving the check-out date back one day puts it past noon of the check-out day.
        order(501).addProperty("preCheckOut", String.valueOf(Db.today() - Db.DAY));
        tap(row(activity, "洱海日出观景房").findViewById(R.id.order3));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "操作成功!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(4, order(501).get("payStatus").getAsInt());
        // Once checked out, the order leaves the in-progress list on its next load.
        waitUntil(() -> !texts(list(activity)).contains("洱海日出观景房"));
    }

    @Test
    public void bookedOrderDetailShowsGuestsAndConfirmsCheckOut() throws Exception {
        // Check-out is allowed from the detail screen because the date is set one day back before
        // the list loads.
        order(501).addProperty("preCheckOut", String.valueOf(Db.today() - Db.DAY));
        Main2Activity main = openOrders();
        tap(row(main, "洱海日出观景房"));
        OrderedActivity activity = follow(main, OrderedActivity.class);
        List<String> shown = texts(activity.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单号:O202612010501", "洱海日出观景房",
                "单间出租", "1室0厅0厨1卫", "￥736.0", "536.0", "200.0", "小王", "13800000001", "王小明")));

        tap(activity.findViewById(R.id.btn_ok));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // A successful confirmation closes the screen and moves the order to state 4.
        waitUntil(activity::isFinishing);
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, order(501).get("payStatus").getAsInt());
    }

    @Test
    public void settlementCancelledAndCompletedDetailsShowTheServersAmounts() throws Exception {
        Main2Activity main = openOrders();
        tap(row(main, "古城亲子三居"));
        Activity settling = follow(main, OutstandingPaymentActivity.class);
        // Of the 1764.0 room price, 588.0 is kept as the penalty and 1176.0 goes back, so 588.0 is
        // left as the final amount.
        assertEquals("-588.0", ((TextView) settling.findViewById(R.id.penalty_price)).getText().toString());
        assertEquals("1176.0", ((TextView) settling.findViewById(R.id.back_house_price)).getText().toString());
        assertEquals("¥588.0", ((TextView) settling.findViewById(R.id.final_price)).getText().toString());
        assertTrue(texts(settling.findViewById(android.R.id.content)).containsAll(
                Arrays.asList("订单号:O202612010502", "¥1964.0", "王小明")));

        tap(tab(main).findViewById(R.id.complete));
        waitUntil(() -> texts(list(main)).contains("已完成"));
        tap(row(main, "三亚海景公寓"));
        Activity cancelled = follow(main, CanceledOrder2Activity.class);
        assertTrue(texts(cancelled.findViewById(android.R.id.content)).containsAll(
                Arrays.asList("订单号:O202612010503", "三亚海景公寓", "916.0", "¥0.0")));
        tap(row(main, "西湖边的小院"));
        Activity completed = follow(main, CompletedOrder2Activity.class);
        assertTrue(texts(completed.findViewById(android.R.id.content)).containsAll(
                Arrays.asList("订单号:O202612010504", "西湖边的小院", "-0.0", "¥776.0")));
    }

    @Test
    public void landlordCancelsAFreshBookingAndTheGuestIsRefunded() throws Exception {
        // An addTime one minute ago makes the booking fresh enough for the landlord to cancel.
        order(501).addProperty("addTime", String.valueOf(Db.now() - 60000));
        Main2Activity main = openOrders();
        tap(row(main, "洱海日出观景房").findViewById(R.id.order1));
        CancelOrder2Activity activity = follow(main, CancelOrder2Activity.class);
        assertTrue(texts(activity.findViewById(android.R.id.content)).containsAll(
                Arrays.asList("O202612010501", "李房东", "13900000001", "王小明")));

        tap(activity.findViewById(R.id.cancel_order));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil(activity::isFinishing);
        assertEquals("取消成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, order(501).get("payStatus").getAsInt());
        // The guest gets back the full 736.0, both room price and deposit, and the order moves to
        // state 3.
        assertEquals(736.0, order(501).get("returnMoney").getAsDouble(), 0);
    }

    @Test
    public void cancelRefusedForAnOlderBookingOffersTheCallToSupport() throws Exception {
        Main2Activity main = openOrders();
        // The seed addTime is kept, so the server refuses this cancel.
        tap(row(main, "洱海日出观景房").findViewById(R.id.order1));
        CancelOrder2Activity activity = follow(main, CancelOrder2Activity.class);
        tap(activity.findViewById(R.id.cancel_order));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The refusal comes as a second dialog whose positive button reads 联系客服; the wait holds
        // until that dialog replaces the confirmation.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("联系客服"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        // Calling support leaves the cancel screen open and the order still booked.
        assertFalse(activity.isFinishing());
        assertEquals(1, order(501).get("payStatus").getAsInt());
    }
}

/*
 * Shared base for the order tests: static helpers that write order rows straight into server.db(),
 * read them back, and search or lay out views the way a user would reach them. Dates are local
 * midnights built by day, so a test names a stay as day offsets from today. The layout helpers
 * measure and lay out a view by hand at fixed sizes, which is what makes off-screen RecyclerView
 * rows exist as children so they can be found and tapped.
 */
package com.calrarel.guest.orders;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.calrarel.guest.AppTest;
import com.calrarel.guest.bean.OrderInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** Helpers for the booking, payment and order tests: the signed-in guest and orders in the data. */
abstract class OrdersTest extends AppTest {

    /**
     * Used by orderInfo and the subclasses to turn JSON rows into the app's bean classes.
     */
    static final Gson GSON = new Gson();

    /** Local midnight, days from today. */
    static long day(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The time of day is cleared first and the days are added last, which gives the midnight
        // of the target day; days=0 gives today's midnight, already past.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /** Adds an order of guest 1 to the data and returns its row. */
    static JsonObject addOrder(long id, long houseId, int payStatus, int inDay, int outDay, double rent) {
        JsonObject order = new JsonObject();
        order.addProperty("orderInfoId", id);
        // oid is the id with an O prefix, for example O900 for id 900.
        order.addProperty("oid", "O" + id);
        order.addProperty("renterId", 1);
        order.addProperty("housesId", houseId);
        order.addProperty("houseOwnerId", 1);
        order.addProperty("payStatus", payStatus);
        // Dates and times are stored as strings of milliseconds, not as numbers.
        order.addProperty("preCheckIn", String.valueOf(day(inDay)));
        order.addProperty("preCheckOut", String.valueOf(day(outDay)));
        // A higher id gives an earlier addTime, so among orders added in one test the higher id
        // reads as the older order.
        order.addProperty("addTime", String.valueOf(System.currentTimeMillis() - id));
        // The payment deadline is ten minutes from now, 600000 ms ahead.
        order.addProperty("exceedTime", String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000));
        order.addProperty("rentPrice", rent);
        order.addProperty("cashPledge", 200);
        order.addProperty("markMobile", "13800000001");
        order.addProperty("mark", "[{\"name\":\"王小明\",\"phone\":\"13800000001\",\"card_num\":\"110105199003071239\"}]");
        server.db().table("orders").add(order);
        return order;
    }

    /** The order as a list row hands it on (with its house's picture). */
    static OrderInfo orderInfo(long id) {
        // deepCopy leaves the stored row untouched when nightPrices is removed and pictureUrl is
        // added.
        JsonObject row = server.db().find("orders", "orderInfoId", id).deepCopy();
        row.remove("nightPrices");
        row.addProperty("pictureUrl", "house101.jpg");
        return GSON.fromJson(row, OrderInfo.class);
    }

    static long payStatus(long id) {
        return server.db().find("orders", "orderInfoId", id).get("payStatus").getAsLong();
    }

    /** Every text of the newest dialog's window. */
    static java.util.List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Gives an empty list when no dialog has been shown, so a contains check returns false
        // instead of throwing.
        return dialog == null ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
    }

    /** Lays the list out as a short screen and scrolls to its end, which asks for the next page. */
    static void scrollToEnd(View list) throws Exception {
        // A 1080 by 800 layout keeps only the first rows bound; the list stops the 100000-pixel
        // scroll at its last row.
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        list.scrollBy(0, 100000);
    }

    /**
     * Lays the list out tall enough to hold every row, so all of them can be found and tapped; at
     * the width it has on the screen, so a row's buttons stay where the user sees them.
     */
    static void layOutFully(View list) {
        // A list that has not been laid out yet has width 0, and 1080 is used in that case.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 30000);
    }

    /**
     * The calendar cell of the day (its content description is yyyy-MM-dd), found as a user finds
     * it: by scrolling the calendar, as it shows in its window, down to the day's month.
     */
    static View dayCell(View calendar, long dayMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayMillis);
        // Calendar months count from 0, hence the +1: January prints as 01.
        String key = String.format(Locale.US, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
        ArrayList<View> found = new ArrayList<>();
        // Each round idles the main looper so scrolled cells get bound, then searches by content
        // description; scrolling only moves downward, and if no cell matches after 100 rounds,
        // get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            calendar.findViewsWithText(found, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (found.isEmpty()) {
                // Math.max keeps the step at one pixel or more while the calendar has no height
                // yet.
                calendar.scrollBy(0, Math.max(1, calendar.getHeight() / 2));
            }
        }
        return found.get(0);
    }

    /** The root view of the activity's newest window holding the view id (popups are windows of their own). */
    static View windowWith(android.app.Activity activity, int id) {
        View found = null;
        // Later roots overwrite earlier ones, so the last window in the list that holds the id
        // wins; the result is null when none holds it.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (root.findViewById(id) != null) {
                found = root;
            }
        }
        return found;
    }

}

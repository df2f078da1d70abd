/*
 * Robolectric tests of the landlord's house screens against the test server's database, with
 * renter 1 and owner 1 signed in before each test. Every screen is opened through open(), which
 * records its controller in opened. closeScreens() uses that record to settle replies and destroy
 * the screens, reload() pauses and resumes the shell, and pick() pauses the screen around a picker
 * result. The list tests reach rows through row(), which works out adapter positions from house
 * ids, and read the rent calendar through cell(). Saved days are checked directly in the
 * rentRecords table through recordOn(). The publish test runs each editor on its own through
 * result(), then feeds the collected result intents to the upload form through answer().
 */
package com.calrarel.guest.landlord.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrarel.guest.AppTest;
import com.calrarel.guest.R;
import com.calrarel.guest.activity.EditHouseAddressActivity;
import com.calrarel.guest.activity.EditHouseInfoActivity;
import com.calrarel.guest.activity.EditHousePriceActivity;
import com.calrarel.guest.activity.EditHouseTitleActivity;
import com.calrarel.guest.activity.FacilitiesActivity;
import com.calrarel.guest.activity.HouseInfoActivity;
import com.calrarel.guest.activity.Main2Activity;
import com.calrarel.guest.activity.UpLoadHouseInfoActivity;
import com.calrarel.guest.activity.UploadHouseImgActivity;
import com.calrarel.guest.bean.EditHouseInfo;
import com.calrarel.guest.bean.HouseBed;
import com.calrarel.guest.bean.HousePic;
import com.calrarel.guest.bean.Picture;
import com.calrarel.guest.bean.RentCalendar;
import com.calrarel.guest.widget.datepicker.CalendarView;
import com.example.rental.server.Db;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The landlord's houses: list, online/offline, rent calendar, prices, publish and edit. */
public class LandlordHousesTest extends AppTest {

    /**
     * Set by openShell(); row() and the list tests read it, so openShell() must run before them.
     */
    private RecyclerView list;
    /**
     * In the order the screens were opened; every entry is destroyed after the test, including
     * editors that already finished.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Closes the screens, so that their fragments leave the event bus; first lets the replies in
     * flight land, which the houses tab takes only while its views exist.
     */
    @After
    public void closeScreens() throws Exception {
        settle();
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    @Before
    public void signInLandlord() throws Exception {
        // The renter sign-in and the landlord sign-in are separate, and both are needed for the
        // landlord shell.
        signIn(1);
        signInOwner(1);
    }

    /** Opens the landlord shell (tab 0, my houses) and waits for the list. */
    private Main2Activity openShell(String expected) throws Exception {
        Main2Activity shell = open(Main2Activity.class, null);
        list = shell.findViewById(R.id.recyclerView);
        // Waits for the expected text anywhere in the list, not just for a non-empty adapter, so
        // the caller's text must come from the data the test set up.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && texts(list).contains(expected));
        return shell;
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The list row of the house (houses come newest first: 106, 105, ..., 101). */
    private View row(long housesId) throws Exception {
        // Position is 106 minus the id: 106 is row 0 and 101 is row 5. This holds only while
        // houses 101 to 106 are the newest rows; the copies with ids 90 to 95 sort after them. The
        // row is scrolled to and the view settled so its holder is bound, because
        // findViewHolderForAdapterPosition returns null for unbound rows.
        int position = (int) (106 - housesId);
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonObject house(long id) {
        return server.db().find("houses", "housesId", id);
    }

    @Test
    public void listShowsEachStatePagesAndEmpty() throws Exception {
        // State 2 shows as under review with a button to continue; state 3 shows as rejected
        // together with the stored reason.
        house(106).addProperty("rentState", 2);
        house(105).addProperty("rentState", 3);
        house(105).addProperty("reason", "照片不清晰");
        // Six copies of house 101 (ids 90 to 95) make 12 houses: the first page shows 10, and
        // scrolling to the end loads the other 2.
        for (int i = 0; i < 6; i++) {
            JsonObject copy = house(101).deepCopy();
            copy.addProperty("housesId", 90 + i);
            server.db().table("houses").add(copy);
        }
        openShell("审核中");
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(texts(row(106)).containsAll(Arrays.asList("审核中", "等待后台审核", "继续发布")));
        assertTrue(texts(row(105)).containsAll(Arrays.asList("未通过审核", "照片不清晰")));
        assertTrue(texts(row(104)).containsAll(Arrays.asList("已上线", "出租日历", "房源价格")));
        // A large scroll reaches the bottom of the list, which asks for the next page.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(texts(row(101)).contains("已上线"));

        // Owner 2 has no houses, so the shell shows the empty view, and its add button opens the
        // upload form.
        signInOwner(2);
        Main2Activity empty = open(Main2Activity.class, null);
        settle();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.id_empty_view).getVisibility());
        tap(empty.findViewById(R.id.add_house));
        assertEquals(UpLoadHouseInfoActivity.class.getName(),
                shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reloadedRowsKeepNoRejectionReason() throws Exception {
        // Every house starts rejected with a reason. The reasons are then blanked and house 106 is
        // renamed, so the new name signals that the reload has landed. After that, no recycled row
        // may still show the old reason.
        for (long id = 101; id <= 106; id++) {
            house(id).addProperty("rentState", 3);
            house(id).addProperty("reason", "照片不清晰");
        }
        Main2Activity shell = openShell("照片不清晰");
        for (long id = 101; id <= 106; id++) {
            house(id).addProperty("reason", "");
        }
        house(106).addProperty("housesName", "滨江loft新房二");
        reload(shell);
        waitUntil(() -> texts(list).contains("滨江loft新房二"));
        assertFalse(texts(list).contains("照片不清晰"));

        // With every house back online, the price dialog of a row that was once rejected must not
        // show the rejection-reason label.
        for (long id = 101; id <= 106; id++) {
            house(id).addProperty("rentState", 1);
        }
        reload(shell);
        waitUntil(() -> texts(row(106)).contains("已上线"));
        tap(row(106).findViewById(R.id.price));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(texts(shown.getWindow().getDecorView()).contains("未通过原因"));
        }
    }

    /** Shows the shell again, which reloads the houses tab, once the replies in flight have landed. */
    private void reload(Main2Activity shell) throws Exception {
        // Only the shell's controller is paused and resumed, and resuming is what reloads the
        // houses tab.
        settle();
        for (ActivityController<?> screen : opened) {
            if (screen.get() == shell) {
                screen.pause().resume();
            }
        }
    }

    @Test
    public void rowButtonPutsAnOfflineHouseOnline() throws Exception {
        openShell("已下架");
        // House 106 starts offline. The row button asks for confirmation, the positive button sets
        // rentState 1 on the server, and the row then reads online.
        tap(row(106).findViewById(R.id.order1));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, house(106).get("rentState").getAsInt());
        waitUntil(() -> texts(row(106)).contains("已上线"));
    }

    /** The month grid's cell for the day (today plus offset). */
    private static TextView cell(CalendarView calendar, int offset) {
        // Walks the calendar's children in order. A TextView child is a month header in the form
        // year年month月 and switches inMonth on or off; the children after it are week rows. Inside
        // the matching month, the first cell whose text starts with the day number and a newline
        // is returned. For example, if the offset lands on the 1st, cells beginning "1\n" under
        // the previous month's header are skipped.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        boolean inMonth = false;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View child = calendar.getChildAt(i);
            if (child instanceof TextView) {
                inMonth = ((TextView) child).getText().toString()
                        .equals(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月");
            } else if (inMonth) {
                for (String text : texts(child)) {
                    if (text.startsWith(day.get(Calendar.DAY_OF_MONTH) + "\n")) {
                        for (int c = 0; c < ((ViewGroup) child).getChildCount(); c++) {
                            TextView view = (TextView) ((ViewGroup) child).getChildAt(c);
                            if (view.getText().toString().equals(text)) {
                                return view;
                            }
                        }
                    }
                }
            }
        }
        throw new AssertionError("no cell for day +" + offset);
    }

    /**
     * The newest popup the application recorded, so it must be read after the tap that shows it.
     */
    private static PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private CalendarView openCalendar(long housesId) throws Exception {
        tap(row(housesId).findViewById(R.id.order2));
        // The popup appears only after the tap is handled, so the wait checks both that it exists
        // and that it is showing before the calendar inside it is used.
        waitUntil(() -> popup() != null
                && popup().isShowing());
        return popup().getContentView().findViewById(R.id.calendarView);
    }

    /**
     * Returns the first rentRecords row for the house whose preCheckIn falls in [today + offset
     * days, today + offset + 1 days), or null if there is none. Rows with a missing id or time
     * read as 0.
     */
    private static JsonObject recordOn(long housesId, int offset) {
        for (JsonElement row : server.db().table("rentRecords")) {
            JsonObject record = row.getAsJsonObject();
            long at = Db.getLong(record, "preCheckIn", 0);
            if (Db.getLong(record, "housesId", 0) == housesId && at >= Db.today() + offset * Db.DAY
                    && at < Db.today() + (offset + 1) * Db.DAY) {
                return record;
            }
        }
        return null;
    }

    /** The number of days each press of the calendar's save button sends. */
    public static class Sent {
        /**
         * One entry per event received, so two saves can be compared by the number of days each
         * one sent.
         */
        final List<Integer> sizes = new ArrayList<>();

        /**
         * Receives each List<RentCalendar> posted on the default EventBus; the test registers the
         * object before the saves.
         */
        @Subscribe
        public void onSent(List<RentCalendar> records) {
            sizes.add(records.size());
        }
    }

    @Test
    public void calendarDaysAreEditedSavedAndShownAgain() throws Exception {
        // Without a festival price, Fridays and Saturdays take the house price.
        house(102).remove("festivalsPrice");
        openShell("已下架");
        CalendarView calendar = openCalendar(102);
        // Day 1 must show a price, and none of the first week may print "null" where a price is
        // missing.
        assertTrue(cell(calendar, 1).getText().toString().contains("￥"));
        for (int offset = 0; offset < 7; offset++) {
            assertFalse(cell(calendar, offset).getText().toString().contains("null"));
        }
        // Day 3 is held by a paid order, so its cell reads booked.
        assertTrue(cell(calendar, 3).getText().toString().endsWith("已预订"));

        // An empty price is refused with a toast; 299 is then accepted for day 1, and day 2 is
        // marked not for rent.
        tap(cell(calendar, 1));
        Dialog day = ShadowDialog.getLatestDialog();
        ((EditText) day.findViewById(R.id.edit_price)).setText("");
        tap(day.findViewById(R.id.confirm));
        assertEquals("请填写出租价格", ShadowToast.getTextOfLatestToast());
        ((EditText) day.findViewById(R.id.edit_price)).setText("299");
        tap(day.findViewById(R.id.confirm));
        tap(cell(calendar, 2));
        day = ShadowDialog.getLatestDialog();
        tap(day.findViewById(R.id.btn_dis_rent));
        tap(day.findViewById(R.id.confirm));
        tap(cell(calendar, 3));
        // Day 3 is booked, so tapping it only shows a toast and opens no editor.
        assertEquals("当前时间已被预定,不可修改!", ShadowToast.getTextOfLatestToast());
        // Kept because the popup's confirm button is pressed twice and must be closed after the
        // successful save.
        PopupWindow popup = popup();
        // Saved once with the network down, then again: the second press sends the same days, once each.
        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        // Kept so the finally block can put them back; meanwhile the server address points at port
        // 1, so the first save fails with a network error.
        String address = System.getProperty("guest.server");
        String port = System.getProperty("http.proxyPort");
        System.setProperty("guest.server", "http://127.0.0.1:1");
        System.setProperty("http.proxyPort", "1");
        try {
            tap(popup.getContentView().findViewById(R.id.confirm));
            waitUntil(() -> "网络链接出错!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("guest.server", address);
            System.setProperty("http.proxyPort", port);
        }
        // The second save must send the same number of days as the failed one, so a failed save
        // does not make the days pile up.
        tap(popup.getContentView().findViewById(R.id.confirm));
        waitUntil(() -> "更新出租日历成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, sent.sizes.size());
        assertEquals(sent.sizes.get(0), sent.sizes.get(1));
        assertFalse(popup.isShowing());
        // Day 1 now has price 299, and day 2 stores isenable 1 for not-for-rent.
        assertEquals(299, recordOn(102, 1).get("rentPrice").getAsDouble(), 0);
        assertEquals(1, recordOn(102, 2).get("isenable").getAsInt());

        // Reopening reads the calendar back from the server: day 4 is still booked, like day 3.
        calendar = openCalendar(102);
        assertTrue(cell(calendar, 1).getText().toString().endsWith("￥299.0"));
        assertTrue(cell(calendar, 2).getText().toString().endsWith("不可租"));
        assertTrue(cell(calendar, 4).getText().toString().endsWith("已预订"));
    }

    @Test
    public void priceChangeRepricesTheCalendar() throws Exception {
        openShell("已下架");
        tap(row(105).findViewById(R.id.order3));
        // The prices dialog is recognised by its second price field, which tells it apart from any
        // earlier dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_price1) != null);
        Dialog prices = ShadowDialog.getLatestDialog();
        ((EditText) prices.findViewById(R.id.edit_price)).setText("");
        tap(prices.findViewById(R.id.btn_save));
        // An empty base price is refused before any request is sent.
        assertEquals("输入价格不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.edit_price)).setText("300");
        ((EditText) prices.findViewById(R.id.edit_price1)).setText("400");
        tap(prices.findViewById(R.id.btn_save));
        waitUntil(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After the prices are saved, a dialog asks for the rent calendar to be updated, and its
        // positive button rewrites it.
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(android.R.id.message)).getText().toString().contains("请更新出租日历"));
        assertEquals(300, house(105).get("housePrice").getAsDouble(), 0);
        assertEquals(400, house(105).get("festivalsPrice").getAsDouble(), 0);
        tap(update.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "更新出租日历成功!".equals(ShadowToast.getTextOfLatestToast()));
        for (int offset = 0; offset < 7; offset++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, offset);
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            // Fridays and Saturdays take the festival price of 400 and other days take 300. For
            // example, if today is a Thursday, offsets 1 and 2 expect 400.
            double expected = weekday == Calendar.FRIDAY || weekday == Calendar.SATURDAY ? 400 : 300;
            assertEquals(expected, recordOn(105, offset).get("rentPrice").getAsDouble(), 0);
        }
    }

    /** Starts the editor, lets the test fill it, and returns its result intent. */
    private interface Fill<A extends Activity> {
        void fill(A activity) throws Exception;
    }

    /**
     * setClass changes the passed intent itself and aims it at the editor. The editor must finish
     * with the given code, and its result intent is returned so it can be fed to the form later.
     */
    private <A extends Activity> Intent result(Class<A> type, Intent extras, int code, Fill<A> fill) throws Exception {
        A editor = open(type, extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type));
        fill.fill(editor);
        assertTrue(editor.isFinishing());
        assertEquals(code, shadowOf(editor).getResultCode());
        return shadowOf(editor).getResultIntent();
    }

    private static File picture(String name) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.application.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Four bytes, the last being the name length, so cover.jpg (9) and room.jpg (8) get
            // different contents.
            out.write(new byte[]{1, 2, 3, (byte) name.length()});
        }
        return file;
    }

    /**
     * Picks the file through the PictureSelector the screen opened: as for a user, the screen is
     * paused while the picker is in front and resumes when the pick comes back.
     */
    private void pick(Activity screen, File file) {
        // The screen must have been opened through open(); otherwise no controller is found and
        // pause() fails.
        ActivityController<?> controller = null;
        for (ActivityController<?> opened : this.opened) {
            if (opened.get() == screen) {
                controller = opened;
            }
        }
        // The picker is the last activity the screen started, and the picked file comes back as
        // the result's data Uri.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        controller.pause();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        controller.resume();
    }

    /** Clicks the form row and hands its editor's result back. */
    private static void answer(UpLoadHouseInfoActivity form, int rowId, int code, Intent data) {
        // The row tap starts the editor; its intent is consumed here and answered with the given
        // code and data, so the editor never actually runs.
        tap(form.findViewById(rowId));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), code, data);
    }

    @Test
    public void publishAddsAHouseInReview() throws Exception {
        // A title under 5 characters is refused; the accepted title returns with code 204 and is
        // then fed into the info editor.
        Intent title = result(EditHouseTitleActivity.class, new Intent(), 204, a -> {
            ((EditText) a.findViewById(R.id.title_info)).setText("湖边");
            tap(a.findViewById(R.id.btn_confirm));
            assertEquals("房源标题不能小于5个字符!", ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(R.id.title_info)).setText("湖边安静的两居室");
            tap(a.findViewById(R.id.btn_confirm));
        });
        HouseBed bed = new HouseBed();
        bed.setBedNum(2);
        // The info editor gets the title back (204), one bed of 2 (205), area 80 typed in a
        // dialog, the defaults for house type and maximum guests, and the first rent type. It then
        // finishes with code 212.
        Intent info = result(EditHouseInfoActivity.class, new Intent().putExtra("state", -1), 212, a -> {
            tap(a.findViewById(R.id.house_title));
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 204, title);
            tap(a.findViewById(R.id.bed_num));
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 205,
                    new Intent().putExtra("bedList", new ArrayList<>(Collections.singletonList(bed))));
            tap(a.findViewById(R.id.house_area));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.house_area)).setText("80");
            tap(dialog.findViewById(R.id.confirm));
            tap(a.findViewById(R.id.house_type));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            tap(a.findViewById(R.id.house_stay_max));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            tap(a.findViewById(R.id.rent_type));
            ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
            types.performItemClick(null, 0, 0);
            tap(a.findViewById(R.id.btn_confirm));
        });
        // "." is refused as a price, and a missing deposit is refused next; with both filled in,
        // the editor finishes with 208.
        Intent price = result(EditHousePriceActivity.class, new Intent().putExtra("state", -1), 208, a -> {
            ((EditText) a.findViewById(R.id.edit_price)).setText(".");
            ((EditText) a.findViewById(R.id.week_price)).setText("360");
            tap(a.findViewById(R.id.btn_confirm));
            assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(R.id.edit_price)).setText("300");
            tap(a.findViewById(R.id.btn_confirm));
            assertEquals("押金不能为空", ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(R.id.CashPledge_price)).setText("200");
            tap(a.findViewById(R.id.btn_confirm));
        });
        // Rows 0 and 2 are chosen; the saved house later stores them as 无线wifi,洗衣机.
        Intent facilities = result(FacilitiesActivity.class, new Intent(), 206, a -> {
            RecyclerView rows = a.findViewById(R.id.recyclerView);
            tap(rows.getChildAt(0));
            tap(rows.getChildAt(2));
            tap(a.findViewById(R.id.btn_confirm));
        });
        // The area comes from the picker result (202). The first address is refused as too short,
        // and the longer one finishes the editor with 207.
        Intent address = result(EditHouseAddressActivity.class, new Intent(), 207, a -> {
            tap(a.findViewById(R.id.house_area));
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 202,
                    new Intent().putExtra("area", "浙江省杭州市西湖区").putExtra("city", "杭州市"));
            ((EditText) a.findViewById(R.id.house_address)).setText("杭州市西湖区龙井路18号");
            tap(a.findViewById(R.id.btn_confirm));
            assertEquals("请填写房源详细地址", ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(R.id.house_address)).setText("杭州市西湖区龙井路18号茶园里的小院");
            tap(a.findViewById(R.id.btn_confirm));
        });
        // The cover is picked first, then grid item 0 adds one room picture. The wait is needed
        // because the editor finishes only after its work completes; the result carries that one
        // description picture.
        Intent pictures = result(UploadHouseImgActivity.class, new Intent(), 213, a -> {
            tap(a.findViewById(R.id.add_img));
            pick(a, picture("cover.jpg"));
            RecyclerView grid = a.findViewById(R.id.recycler);
            tap(grid.getChildAt(0).findViewById(R.id.fiv));
            pick(a, picture("room.jpg"));
            tap(a.findViewById(R.id.btn_confirm));
            waitUntil(a::isFinishing);
        });
        assertEquals(1, ((HousePic) pictures.getSerializableExtra("housePic")).getDesImgs().size());

        UpLoadHouseInfoActivity form = open(UpLoadHouseInfoActivity.class, null);
        answer(form, R.id.house_info, 212, info);
        answer(form, R.id.house_price, 208, price);
        answer(form, R.id.house_address, 207, address);
        answer(form, R.id.ll_add_pic, 213, pictures);
        tap(form.findViewById(R.id.btn_agree));
        // Facilities are still missing, so the upload is refused until they are fed in.
        tap(form.findViewById(R.id.btn_upload));
        assertEquals("请完善房源信息后上传!", ShadowToast.getTextOfLatestToast());
        answer(form, R.id.facilities, 206, facilities);
        tap(form.findViewById(R.id.btn_upload));
        waitUntil(form::isFinishing);
        assertEquals("上传成功!", ShadowToast.getTextOfLatestToast());

        JsonObject added = server.db().find("houses", "housesName", "湖边安静的两居室");
        // A new house starts in review (state 2) with two pictures, the cover and the room, and
        // its cover file is stored on the server.
        assertEquals(2, added.get("rentState").getAsInt());
        assertEquals("杭州市西湖区龙井路18号茶园里的小院", added.get("houseAddress").getAsString());
        assertEquals("无线wifi,洗衣机", added.get("implement").getAsString());
        assertEquals(2, added.getAsJsonArray("pictures").size());
        assertNotNull(server.db().file(added.get("housePicture").getAsString()));
        // The shell must then list the new house by name.
        openShell("湖边安静的两居室");
    }

    @Test
    public void deletedCoverIsNotUploaded() throws Exception {
        UploadHouseImgActivity screen = open(UploadHouseImgActivity.class, null);
        tap(screen.findViewById(R.id.add_img));
        pick(screen, picture("cover.jpg"));
        // Deleting the picked cover leaves no default picture, so confirming is refused and the
        // screen stays open.
        tap(screen.findViewById(R.id.del_head_img));
        tap(screen.findViewById(R.id.btn_confirm));
        assertEquals("请上传默认图片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void removedPicturesAloneGoBackToTheForm() throws Exception {
        HousePic saved = new HousePic();
        saved.setDefaultImg("cover.jpg");
        saved.setDesImgs(new ArrayList<>());
        for (String name : Arrays.asList("cover.jpg", "room1.jpg", "room2.jpg")) {
            Picture picture = new Picture();
            picture.setPictureUrl(name);
            saved.getDesImgs().add(picture);
        }
        // The screen starts from a saved set of three pictures; after grid item 0 is removed, the
        // result holds one description picture.
        Intent pictures = result(UploadHouseImgActivity.class, new Intent().putExtra("housePic", saved), 213, a -> {
            RecyclerView grid = a.findViewById(R.id.recycler);
            tap(grid.getChildAt(0).findViewById(R.id.ll_del));
            tap(a.findViewById(R.id.btn_confirm));
        });
        assertEquals(1, ((HousePic) pictures.getSerializableExtra("housePic")).getDesImgs().size());
    }

    @Test
    public void formOpensForALandlordWithoutAMobile() throws Exception {
        // The owner's mobile is removed and the owner signed in again, so the form must open with
        // an empty phone field instead of failing.
        server.db().find("owners", "houseOwnerId", 1).remove("mobile");
        signInOwner(1);
        UpLoadHouseInfoActivity form = open(UpLoadHouseInfoActivity.class, null);
        assertEquals("", text(form, R.id.txt_tel));
    }

    @Test
    public void rowOpensTheHouseForEditingAndSavesIt() throws Exception {
        // A house under review refuses editing with a toast; house 101 opens the edit form
        // instead.
        house(104).addProperty("rentState", 2);
        openShell("已下架");
        tap(row(104));
        assertEquals("该房源处于审核状态,不能进行修改操作!", ShadowToast.getTextOfLatestToast());
        Main2Activity shell = (Main2Activity) list.getContext();
        tap(row(101));
        // The edit screen starts only after a reply arrives, so the wait peeks without consuming
        // the intent.
        waitUntil(() -> shadowOf(shell).peekNextStartedActivity() != null);
        Intent edit = shadowOf(shell).getNextStartedActivity();
        UpLoadHouseInfoActivity form = open(UpLoadHouseInfoActivity.class, edit);
        assertTrue(texts(form.findViewById(android.R.id.content)).contains("修改房源信息"));
        // In edit mode the address row is hidden and the form offers a preview of the house as its
        // owner.
        assertEquals(View.GONE, form.findViewById(R.id.house_address).getVisibility());
        tap(form.findViewById(R.id.txt_look));
        Intent look = shadowOf(form).getNextStartedActivity();
        assertEquals(HouseInfoActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(101, look.getLongExtra("house", 0));
        assertTrue(look.getBooleanExtra("isOwner", false));

        tap(form.findViewById(R.id.house_info));
        // The edited info goes back with code 212. Saving changes only the name, keeps both
        // pictures and leaves the house online.
        EditHouseInfo info = (EditHouseInfo) shadowOf(form).getNextStartedActivity().getSerializableExtra("houseInfo");
        info.setHousesName("西湖边的小院（新装修）");
        shadowOf(form).receiveResult(new Intent(form, EditHouseInfoActivity.class), 212, new Intent().putExtra("houseInfo", info));
        tap(form.findViewById(R.id.btn_agree));
        tap(form.findViewById(R.id.btn_upload));
        waitUntil(form::isFinishing);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("西湖边的小院（新装修）", house(101).get("housesName").getAsString());
        assertEquals(2, house(101).getAsJsonArray("pictures").size());
        assertEquals(1, house(101).get("rentState").getAsInt());
    }
}

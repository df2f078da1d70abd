/*
 * Robolectric tests that drive the search screen against the test server's house data and watch
 * what the result list shows. open() builds SearchActivity from an Intent and keeps the
 * controller, the activity and its RecyclerView in fields, which every test and helper reads
 * afterwards. close() lets in-flight replies land and then tears that controller down. When a test
 * recreates the activity through the controller, it must re-read search and list, because the old
 * references point at the destroyed screen. popup, tapDay, sort and choose work the popups and the
 * area picker the way a user would.
 */
package com.calrarel.guest.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.AreaChoiceActivity;
import com.calrarel.guest.activity.HouseInfoActivity;
import com.calrarel.guest.activity.LoginActivity;
import com.calrarel.guest.activity.SearchActivity;
import com.example.rental.server.Db;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

/** The search screen: results, paging, the empty message, each filter and the heart. */
public class SearchTest extends BrowseTest {

    /**
     * Kept so that close() and recreate() act on the same screen; recreate() swaps the activity,
     * so search and list must be reassigned after each call.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity search;
    private RecyclerView list;

    /**
     * setup() runs create, start and resume, so the screen has already sent its first query when
     * the test starts waiting on the list.
     */
    private void open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(SearchActivity.class, intent);
        search = controller.setup().get();
        list = search.findViewById(R.id.recyclerView);
    }

    /** Leaves no screen listening on the event bus, once the replies in flight have landed. */
    @After
    public void close() throws Exception {
        settle();
        controller.pause().stop().destroy();
    }

    /**
     * Category -1 with lat/lng 0.0 is the plain search box; tests that need a section call
     * putExtra("category", n) on this intent, which replaces the -1 because extras are keyed by
     * name.
     */
    private static Intent searchBox() {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("category", -1).putExtra("lat", 0.0).putExtra("lng", 0.0);
    }

    /**
     * Compares as sets, so the order of rows and repeated names are ignored; the sort checks
     * compare lists directly because there the order is what is tested.
     */
    private void waitFor(String... names) throws Exception {
        waitUntil(() -> new HashSet<>(names(list)).equals(new HashSet<>(Arrays.asList(names))));
    }

    /**
     * The anchor is tapped first, so the popup returned is the newest one the application
     * recorded; called before the tap, it would return an earlier popup.
     */
    private PopupWindow popup(int anchor) {
        tap(search.findViewById(anchor));
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void keywordResultsPageAndShowTheEmptyMessage() throws Exception {
        // Twelve extra matching houses make more than one page: the first page holds 10, and the
        // next page adds the remaining 2, giving 12.
        for (int i = 0; i < 12; i++) {
            addHouse(200 + i, "杭州小屋" + i, 30.25, 120.16);
        }
        open(searchBox());
        waitUntil(() -> names(list).size() == 10);
        ((EditText) search.findViewById(R.id.search)).setText("小屋");
        // Both conditions are needed: the size alone is already 10 before the keyword applies, and
        // only the name prefix shows that the keyword results have replaced the first page.
        waitUntil(() -> names(list).size() == 10 && names(list).stream().allMatch(name -> name.startsWith("杭州小屋")));
        // Pulling with false asks for the next page, as the wait for 12 shows; the refresh test
        // passes true instead.
        pull((TwinklingRefreshLayout) search.findViewById(R.id.refreshLayout), false);
        waitUntil(() -> names(list).size() == 12);

        ((EditText) search.findViewById(R.id.search)).setText("月球");
        // A keyword that matches nothing must empty the list and bring up the empty view with its
        // message.
        waitUntil(() -> names(list).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_empty_view).getVisibility());
        assertEquals("没有符合条件的房间\n建议更改条件后重新筛选!", text(search, R.id.empty_msg));

        ((EditText) search.findViewById(R.id.search)).setText("");
        // Clearing the keyword goes back to the unfiltered first page of 10.
        waitUntil(() -> names(list).size() == 10);
    }

    @Test
    public void themedSectionListsOnlyItsCategory() throws Exception {
        // House 108 gets category 1 and so does the existing 106, yet only two names are expected
        // in this section.
        addHouse(108, "大理第二间", 25.6, 100.2).addProperty("rcommendType", 1);
        server.db().find("houses", "housesId", 106).addProperty("rcommendType", 1);
        open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("category", 1).putExtra("lat", 25.6).putExtra("lng", 100.2));
        // The row order is not fixed here, so the tap at position 0 may open either house, and the
        // check below accepts id 102 or 108.
        waitFor("洱海日出观景房", "大理第二间");
        assertEquals("特色民宿", text(search, R.id.title));
        // A themed section has its own title and hides the keyword box.
        assertEquals(View.GONE, search.findViewById(R.id.search).getVisibility());

        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(HouseInfoActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(Arrays.asList(102L, 108L).contains(details.getLongExtra("house", 0)));
    }

    @Test
    public void eachFilterNarrowsTheResults() throws Exception {
        open(searchBox());
        // The five seeded houses are the baseline that each filter narrows and that clearing the
        // keyword restores.
        waitFor("西湖边的小院", "洱海日出观景房", "古城亲子三居", "三亚海景公寓", "胡同里的四合院");

        // Area: province, city, district from assets/area.txt.
        tap(search.findViewById(R.id.area));
        Intent pick = shadowOf(search).getNextStartedActivity();
        assertEquals(AreaChoiceActivity.class.getName(), pick.getComponent().getClassName());
        // The picker runs as its own activity built from the intent the search screen started; the
        // result it sets, code 202, is handed back through receiveResult with that same intent.
        AreaChoiceActivity areas = Robolectric.buildActivity(AreaChoiceActivity.class, pick).setup().get();
        choose(areas, R.id.root_listview, "浙江省");
        choose(areas, R.id.city_listview, "杭州市");
        choose(areas, R.id.area_listview, "西湖区");
        assertEquals(202, shadowOf(areas).getResultCode());
        shadowOf(search).receiveResult(pick, 202, shadowOf(areas).getResultIntent());
        waitFor("西湖边的小院");

        // A keyword replaces the area; clearing it brings back everything.
        ((EditText) search.findViewById(R.id.search)).setText("三亚");
        waitFor("三亚海景公寓");
        ((EditText) search.findViewById(R.id.search)).setText("");
        waitFor("西湖边的小院", "洱海日出观景房", "古城亲子三居", "三亚海景公寓", "胡同里的四合院");

        // Dates: the paid order 501 holds house 102 for the nights of days 3 and 4; the landlord closed 103 on day 4.
        JsonObject closed = new JsonObject();
        closed.addProperty("housesId", 103);
        // The closed day is the start of day 4. The stay chosen below covers the nights of days 3
        // and 4, so house 103 overlaps on day 4 and house 102 overlaps on both nights.
        closed.addProperty("preCheckIn", String.valueOf(Db.today() + 4 * Db.DAY));
        closed.addProperty("isenable", 1);
        server.db().table("rentRecords").add(closed);
        PopupWindow dates = popup(R.id.order1);
        // The first tap is check-in (day 3) and the second is check-out (day 5), which the label
        // reads as 2 nights.
        tapDay(dates, 3);
        tapDay(dates, 5);
        tap(dates.getContentView().findViewById(R.id.confirm));
        // Both ends come from day(), the same offsets tapDay used, so the expected label follows
        // whatever today is.
        SimpleDateFormat md = new SimpleDateFormat("MM-dd", Locale.getDefault());
        assertEquals(md.format(day(3).getTime()) + "到" + md.format(day(5).getTime()) + "共2晚",
                text(search, R.id.order1));
        // The two houses held by the records are gone and the other three remain.
        waitFor("西湖边的小院", "三亚海景公寓", "胡同里的四合院");

        // Sort by price, both ways.
        sort(1);
        // Rule 1 is low to high, so the full order is checked; rule 2 reverses it, and for that
        // only the dearest house at the top is checked.
        waitUntil(() -> names(list).equals(Arrays.asList("胡同里的四合院", "西湖边的小院", "三亚海景公寓")));
        sort(2);
        waitUntil(() -> names(list).get(0).equals("三亚海景公寓"));
        assertEquals("价格从高到低", text(search, R.id.order2));

        // Conditions: whole flat, one room, own bathroom (house 104 lists it after a full-width comma).
        PopupWindow conditions = popup(R.id.order3);
        View sheet = layOut(conditions.getContentView());
        for (String choice : new String[]{"整套出租", "一室", "独立卫浴"}) {
            click(layOut(sheet), choice);
        }
        // The chosen facility appears in the sheet followed by a single space.
        assertEquals("独立卫浴 ", ((TextView) sheet.findViewById(R.id.facility)).getText().toString());
        tap(sheet.findViewById(R.id.confirm));
        waitFor("三亚海景公寓");
    }

    @Test
    public void heartFavouritesAResultForTheSignedInUserOnly() throws Exception {
        // Category 3 lists only 三亚海景公寓 (house 104), so position 0 is always that row.
        open(searchBox().putExtra("category", 3));
        waitFor("三亚海景公寓");
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_collect));
        // With no one signed in, the heart opens the login screen instead of saving a favourite.
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        signIn(1);
        // The screen is recreated after sign-in so that its new query carries the renter.
        search = controller.recreate().get();
        list = search.findViewById(R.id.recyclerView);
        waitFor("三亚海景公寓");
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_collect));
        waitUntil(() -> focus(104));
        // A signed-in tap must save the favourite without starting any screen.
        assertNull(shadowOf(search).getNextStartedActivity());
        // Searched again, the query carries the renter: the heart shows the favourite and takes it back.
        search = controller.recreate().get();
        list = search.findViewById(R.id.recyclerView);
        waitFor("三亚海景公寓");
        ImageView heart = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_collect);
        // The filled-heart icon comes from the favourite flag in the query result, not from the
        // earlier tap, because the screen was rebuilt.
        assertEquals(R.mipmap.love1_icon, shadowOf(heart.getDrawable()).getCreatedFromResId());
        tap(heart);
        waitUntil(() -> !focus(104));
    }

    @Test
    public void aResultThatLostItsPlaceShowsNoDistance() throws Exception {
        // The device location is put near house 104, so its row shows a distance before the house
        // loses its coordinates.
        System.setProperty("amap.location.lat", "18.25");
        System.setProperty("amap.location.lng", "109.5");
        open(searchBox().putExtra("category", 3));
        waitUntil(() -> showsDistance(list));
        JsonObject house = server.db().find("houses", "housesId", 104);
        house.remove("lat");
        house.remove("lng");
        // The rename tells the wait below when the refreshed row has arrived; without it, the
        // distance check could run against the old row.
        house.addProperty("housesName", "三亚海景公寓二");
        pull((TwinklingRefreshLayout) search.findViewById(R.id.refreshLayout), true);
        waitUntil(() -> shown(list, "三亚海景公寓二"));
        assertFalse(showsDistance(list));
    }

    private void sort(int rule) {
        ListView options = popup(R.id.order2).getContentView().findViewById(R.id.listView);
        // The position and the id are both the rule number: 1 is price low to high, 2 is high to
        // low, as the label check confirms.
        options.performItemClick(null, rule, rule);
    }

    /**
     * Matches adapter items by equals, so the lists must hold plain name strings; the first match
     * is clicked, and a missing name fails the test.
     */
    private static void choose(AreaChoiceActivity activity, int listId, String name) {
        ListView listView = activity.findViewById(listId);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (name.equals(listView.getAdapter().getItem(i))) {
                listView.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Today in the default time zone, moved by whole calendar days, with the time of day kept.
     */
    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    /** Taps the calendar cell of the day so many days from today. */
    private static void tapDay(PopupWindow popup, int fromToday) {
        // Cells are found by their content description in yyyy-MM-dd form; the US locale keeps the
        // digits ASCII.
        String label = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day(fromToday).getTime());
        RecyclerView months = popup.getContentView().findViewById(R.id.dpv_calendar);
        // The calendar lists months in a RecyclerView that binds only rows on screen. Each month
        // is therefore scrolled to and laid out at a fixed 480×4000 before its cells are searched,
        // and the first month holding the label wins.
        for (int m = 0; m < months.getAdapter().getItemCount(); m++) {
            months.scrollToPosition(m);
            months.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            months.layout(0, 0, 480, 4000);
            View cell = findView(months, v -> label.equals(String.valueOf(v.getContentDescription())));
            if (cell != null) {
                tap(cell);
                return;
            }
        }
        throw new AssertionError("no day " + label);
    }
}

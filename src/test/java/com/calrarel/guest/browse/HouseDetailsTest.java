/*
 * Opens the house details page for seeded houses and checks what it shows and where its buttons
 * lead, against the fake server's houses, users, orders and focus tables. It covers the text
 * fields, the folded facility list, the 60 days of prices and booked nights kept in AppDataHolder,
 * the picture viewer and the dial confirmation. Distance appears only when both the user's fix and
 * the house's coordinates exist. Favourites are added and removed and must appear on the
 * favourites page, which also pages and shows an empty message. Booking runs its checks in order:
 * sign-in, a complete profile, and no unpaid order.
 */
package com.calrarel.guest.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.CollectActivity;
import com.calrarel.guest.activity.HouseInfoActivity;
import com.calrarel.guest.activity.ImageDetailsActivity;
import com.calrarel.guest.activity.LoginActivity;
import com.calrarel.guest.activity.NoPayOrderActivity;
import com.calrarel.guest.activity.ReserveActivity;
import com.calrarel.guest.activity.UserInfoActivity;
import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.AppUtils;
import com.calrarel.guest.widget.datepicker.DayAndPrice;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/** House details: what they show, the pictures, the dialler, favourites and booking. */
public class HouseDetailsTest extends BrowseTest {

    private static ActivityController<HouseInfoActivity> open(long house) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseInfoActivity.class).putExtra("house", house);
        ActivityController<HouseInfoActivity> controller = Robolectric.buildActivity(HouseInfoActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        // The line reading 宜住 followed by the house's stayMax from the server and 人 only appears
        // once the details reply is on screen, so returning means the page has loaded.
        waitUntil(() -> shown(root, "宜住" + server.db().find("houses", "housesId", house).get("stayMax") + "人"));
        return controller;
    }

    /** Presses a button of the dialog just shown and returns its texts. */
    private static List<String> answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The texts are read before the tap, because pressing a button dismisses the dialog.
        List<String> texts = texts(dialog.getWindow().getDecorView());
        tap(dialog.getButton(button));
        return texts;
    }

    @Test
    public void detailsShowTheHousePicturesCalendarAndLandlord() throws Exception {
        HouseInfoActivity activity = open(101).get();
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("西湖边的小院", "￥388.0", "2室1厅1厨1卫", "近景区 可做饭", "90平米", "2张床",
                "李房东", "杭州市西湖区北山街12号", "线上支付200.0元", "收藏")));
        // No location properties are set here, so the distance field stays empty.
        assertEquals("", text(activity, R.id.ju_li));

        RecyclerView facilities = activity.findViewById(R.id.facility_list);
        assertEquals(9, facilities.getAdapter().getItemCount());
        tap(activity.findViewById(R.id.more_facility));
        // The list starts folded at 9 of the 10 facilities; tapping more shows all 10.
        assertEquals(10, facilities.getAdapter().getItemCount());

        // Prices for the coming days: the festival price on Fridays and Saturdays, all rentable.
        List<DayAndPrice> prices = AppDataHolder.getInstance().getDayPrices();
        assertEquals(60, prices.size());
        for (DayAndPrice price : prices) {
            Calendar day = Calendar.getInstance();
            // DayAndPrice months count from 1 and Calendar's from 0, so a month of 3 becomes 2.
            day.set(price.getYear(), price.getMonth() - 1, price.getDay());
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            assertEquals(weekday == Calendar.FRIDAY || weekday == Calendar.SATURDAY ? "468.0" : "388.0", price.getPrice());
            assertEquals(0, price.getIsRent());
        }

        tap(picture(activity.findViewById(R.id.banner)));
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(2, pictures.getStringArrayListExtra("imgs").size());
        ImageDetailsActivity viewer = Robolectric.buildActivity(ImageDetailsActivity.class, pictures).setup().get();
        // The indicator is the one-based position over the picture count, so position 0 reads 1/2.
        assertEquals((pictures.getIntExtra("position", -1) + 1) + "/2", text(viewer, R.id.numIndicator));

        tap(activity.findViewById(R.id.btn_call));
        // The call goes through a confirmation dialog; only its positive button leads to the
        // dialler intent.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // No map app is installed here: launching one starts nothing.
        AppUtils.launchApp("com.autonavi.minimap");
        assertNull(nextStarted());
    }

    @Test
    public void bookedDaysAndDistanceOnlyOnceTheyAreKnown() throws Exception {
        // House 102 is paid for the nights of days 3 and 4 (order 501); house 103 has no coordinates.
        HouseInfoActivity booked = open(102).get();
        int[] rent = new int[7];
        for (int i = 0; i < 7; i++) {
            rent[i] = AppDataHolder.getInstance().getDayPrices().get(i).getIsRent();
        }
        // Of the first seven days, indexes 3 and 4 carry 2, the value this page gives the nights
        // already paid for; the rest are 0.
        assertEquals("[0, 0, 0, 2, 2, 0, 0]", Arrays.toString(rent));

        System.setProperty("amap.location.lat", "30.25");
        System.setProperty("amap.location.lng", "120.16");
        // Removing both coordinates from house 103 leaves the page with a fix but nothing to
        // measure to.
        server.db().find("houses", "housesId", 103).remove("lat");
        server.db().find("houses", "housesId", 103).remove("lng");
        HouseInfoActivity noPlace = open(103).get();
        // settle lets any distance work finish, so the empty field checked below is final and not
        // just early.
        settle();
        assertEquals("", text(noPlace, R.id.ju_li));
        HouseInfoActivity near = open(101).get();
        // Distance shows as a number of kilometres, for example 距离1.2千米, once both points are
        // known.
        waitUntil(() -> text(near, R.id.ju_li).matches("距离[0-9.]+千米"));
    }

    @Test
    public void favouriteFromTheDetailsShowsInMyFavourites() throws Exception {
        HouseInfoActivity visitor = open(102).get();
        tap(visitor.findViewById(R.id.collect));
        // Nobody is signed in yet, so favouriting sends the visitor to LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());

        signIn(1);
        // A house that is gone has no details, and its favourite button sends nothing.
        HouseInfoActivity gone = Robolectric.buildActivity(HouseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseInfoActivity.class).putExtra("house", 999L)).setup().get();
        settle();
        tap(gone.findViewById(R.id.collect));
        // With no details loaded, the label must stay on its unfavourited text.
        assertEquals("收藏", text(gone, R.id.collect));

        HouseInfoActivity details = open(102).get();
        tap(details.findViewById(R.id.collect));
        waitUntil(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消收藏", text(details, R.id.collect));
        // focus reads the server table directly, so this proves the request reached the server and
        // not only the label.
        assertTrue(focus(102));

        ActivityController<CollectActivity> mine = Robolectric.buildActivity(CollectActivity.class).setup();
        RecyclerView list = mine.get().findViewById(R.id.recyclerView);
        // Renter 1 already has house 101 in the seeded focus table, so the page lists it together
        // with 102; a set ignores the order the rows come in.
        waitUntil(() -> new HashSet<>(names(list)).equals(new HashSet<>(Arrays.asList("西湖边的小院", "洱海日出观景房"))));

        tap(details.findViewById(R.id.collect));
        waitUntil(() -> "取消成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(details, R.id.collect));
        // Pausing and resuming makes the page load again, which is how it picks up the removal.
        mine.pause().resume();
        waitUntil(() -> names(list).equals(Arrays.asList("西湖边的小院")));
    }

    @Test
    public void myFavouritesPageAndShowTheEmptyMessage() throws Exception {
        // Eleven new favourites plus the seeded one for house 101 make 12 rows for renter 1: a
        // first page of 10, then 2 more on load-more.
        for (int i = 0; i < 11; i++) {
            addHouse(300 + i, "收藏小屋" + i, 30.25, 120.16);
            JsonObject focus = new JsonObject();
            focus.addProperty("renterId", 1);
            focus.addProperty("housesId", 300 + i);
            server.db().table("focus").add(focus);
        }
        signIn(1);
        ActivityController<CollectActivity> mine = Robolectric.buildActivity(CollectActivity.class).setup();
        RecyclerView list = mine.get().findViewById(R.id.recyclerView);
        waitUntil(() -> names(list).size() == 10);
        // The list loads on resume and again from the refresh started on creation: let both replies land.
        settle();
        pull((TwinklingRefreshLayout) mine.get().findViewById(R.id.refreshLayout), false);
        // The upward pull scrolls to the end and drags, so the adapter then holds both pages, 10 +
        // 2.
        waitUntil(() -> names(list).size() == 12);

        while (server.db().table("focus").size() > 0) {
            // Removing from index 0 until the table is empty clears every renter's favourites,
            // leaving the reload nothing to show.
            server.db().table("focus").remove(0);
        }
        mine.pause().resume();
        waitUntil(() -> names(list).isEmpty());
        assertEquals(View.VISIBLE, mine.get().findViewById(R.id.id_empty_view).getVisibility());
        assertEquals("还没有收藏的房源哦!\n快去寻找一个温暖的小家吧 ^-^ !", text(mine.get(), R.id.empty_msg));
    }

    @Test
    public void aFavouriteThatLostItsPlaceShowsNoDistance() throws Exception {
        System.setProperty("amap.location.lat", "30.25");
        System.setProperty("amap.location.lng", "120.16");
        signIn(1);
        ActivityController<CollectActivity> mine = Robolectric.buildActivity(CollectActivity.class).setup();
        RecyclerView list = mine.get().findViewById(R.id.recyclerView);
        waitUntil(() -> showsDistance(list));
        JsonObject house = server.db().find("houses", "housesId", 101);
        house.remove("lat");
        house.remove("lng");
        // The rename marks the reloaded row, so the wait below knows the new data is on screen
        // before checking that the distance is gone.
        house.addProperty("housesName", "西湖边的小院二");
        // The list loads on resume and again from the refresh started on creation: let both replies land.
        settle();
        mine.pause().resume();
        waitUntil(() -> shown(list, "西湖边的小院二"));
        assertFalse(showsDistance(list));
    }

    @Test
    public void bookingChecksTheGuestAndTheirUnpaidOrderFirst() throws Exception {
        ActivityController<HouseInfoActivity> controller = open(101);
        HouseInfoActivity details = controller.get();
        tap(details.findViewById(R.id.subscribe));
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // Without rentName the profile counts as incomplete for booking.
        server.db().find("users", "renterId", 1).remove("rentName");
        signIn(1);
        controller.pause().resume();
        tap(details.findViewById(R.id.subscribe));
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE).contains("您的个人信息不完整,请补全信息!"));
        Intent profile = shadowOf(details).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile page opens in renter mode; the default of true in getBooleanExtra would flag
        // a missing extra.
        assertEquals(false, profile.getBooleanExtra("isOwner", true));

        server.db().find("users", "renterId", 1).addProperty("rentName", "王小明");
        JsonObject unpaid = server.db().find("orders", "orderInfoId", 501);
        // payStatus 0 turns order 501, renter 1's order for house 102, into an unpaid one that
        // stops a new booking.
        unpaid.addProperty("payStatus", 0);
        // signIn runs again after each change to the user's server row, and then pause and resume
        // refresh the page before the next tap.
        signIn(1);
        controller.pause().resume();
        tap(details.findViewById(R.id.subscribe));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您还有订单待支付,是否前去支付?"));
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(NoPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        OrderInfo order = (OrderInfo) pay.getSerializableExtra("order");
        assertEquals(Long.valueOf(501), order.getOrderInfoId());
        // The order passed to the payment page carries the name of house 102, the house it was
        // made for, not the one being viewed.
        assertEquals("洱海日出观景房", order.getHousesName());

        unpaid.addProperty("payStatus", 1);
        tap(details.findViewById(R.id.subscribe));
        // With the order paid, the check passes only after a server reply, so the test waits for
        // the start instead of reading it at once.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent reserve = shadowOf(details).getNextStartedActivity();
        assertEquals(ReserveActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals(Long.valueOf(101), ((HouseDetails) reserve.getSerializableExtra("details")).getHousesId());
        // The 60 day prices are still held in AppDataHolder for the booking step.
        assertEquals(60, AppDataHolder.getInstance().getDayPrices().size());
    }
}

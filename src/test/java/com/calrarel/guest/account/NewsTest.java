/*
 * Covers the message list NewsActivity for guests and landlords, and the unread badge on the Mine
 * tab. A broadcast with the push service's receive action makes the badge visible, and opening the
 * messages hides it again. The guest test deletes one seed notice and clears the rest; the
 * landlord test adds eleven notices so the list pages ten at a time, then refreshes after one is
 * removed.
 */
package com.calrarel.guest.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.activity.NewsActivity;
import com.calrarel.guest.utils.AppDataHolder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

public class NewsTest extends AccountTestBase {

    /**
     * The isOwner extra selects whether the landlord's or the guest's messages are loaded.
     */
    private static NewsActivity open(boolean owner) {
        return Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("isOwner", owner)).setup().get();
    }

    /** The clear-all button that NewsActivity binds (each row's delete icon has the same id). */
    private static View clearAll(NewsActivity news) throws Exception {
        // The field ButterKnife bound is read by reflection because findViewById with this id
        // could return a row's delete icon instead of the clear-all button.
        Field delete = NewsActivity.class.getDeclaredField("delete");
        delete.setAccessible(true);
        return (View) delete.get(news);
    }

    @Test
    public void aPushedMessageShowsTheMineBadgeUntilTheMessagesAreOpened() throws Exception {
        signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.home_mine));
        View badge = main.findViewById(R.id.msg_number);
        // A signed-in user with nothing pushed sees the badge INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // The push service's part: it hands the app's receiver a message.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE")
                .putExtra("title", "预订成功").putExtra("summary", "您的订单已预订成功"));
        // Robolectric queues the broadcast on the main looper; idling delivers it to the app's
        // receiver before the badge is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());

        tap(main.findViewById(R.id.btn_news));
        // Creating NewsActivity from the started intent is what marks the messages read; leaving
        // the Mine tab and coming back makes it redraw the badge.
        Robolectric.buildActivity(NewsActivity.class, nextStarted()).setup();
        tap(main.findViewById(R.id.home_page));
        tap(main.findViewById(R.id.home_mine));
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void guestMessagesListDeleteOneAndClearAll() throws Exception {
        signIn(1);
        // needRefresh is set first so the test can show that opening the list clears it.
        AppDataHolder.getInstance().setNeedRefresh(true);
        NewsActivity news = open(false);
        assertFalse(AppDataHolder.getInstance().isNeedRefresh());
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        List<String> texts = texts(list);
        assertEquals("优惠券到账", texts.get(0));
        // Each row gives four non-empty texts, so index 0 is the first row's title and index 4 the
        // second row's.
        assertEquals("预订成功", texts.get(4));

        // Deleting the first row removes notice 2 on the server, so notice 2 was listed first.
        tap(list.getChildAt(0).findViewById(R.id.delete));
        waitUntil(() -> "删除成功!".equals(toast()) && list.getAdapter().getItemCount() == 1);
        assertNull(server.db().find("notices", "noticeId", 2));

        // Clear-all removes the remaining guest notice 1 but leaves notice 3, which this list
        // never showed.
        tap(clearAll(news));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertNull(server.db().find("notices", "noticeId", 1));
        assertNotNull(server.db().find("notices", "noticeId", 3));
        assertEquals(View.VISIBLE, news.findViewById(R.id.id_empty_view).getVisibility());
    }

    @Test
    public void landlordMessagesComeTenAPageAndRefreshStartsOver() throws Exception {
        signIn(2);
        signInOwner(1);
        // Eleven notices for account 1, ids 100 to 110, each a minute older than the one before,
        // so the i = 0 title is the newest.
        for (int i = 0; i < 11; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("noticeId", 100 + i);
            notice.addProperty("state", 1);
            notice.addProperty("accountId", 1);
            notice.addProperty("title", "订单" + i);
            notice.addProperty("addTime", String.valueOf(System.currentTimeMillis() - i * 60000L));
            server.db().table("notices").add(notice);
        }
        NewsActivity news = open(true);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("订单0", texts(list).get(0));
        // Scrolling far past the end loads the next page; 12 rather than 11 means one more
        // landlord notice came with the seed data.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        // Notice 100, the newest, is removed before refreshing; a refresh starts over at page one,
        // so ten of the remaining items come back and the i = 1 title is now first.
        server.db().table("notices").remove(server.db().find("notices", "noticeId", 100));
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) news.findViewById(R.id.refreshLayout)).startRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling back to the top and settling lays out row 0 before its texts are read.
        list.scrollToPosition(0);
        settle();
        assertEquals("订单1", texts(list).get(0));
    }
}

package com.calrarel.guest.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.NewsActivity;
import com.calrarel.guest.utils.AppDataHolder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class NewsTest extends AccountTestBase {

    private static NewsActivity open(boolean owner) {
        return Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("isOwner", owner)).setup().get();
    }

    @Test
    public void guestMessagesListDeleteOneAndClearAll() throws Exception {
        signIn(1);
        AppDataHolder.getInstance().setNeedRefresh(true);
        NewsActivity news = open(false);
        assertFalse(AppDataHolder.getInstance().isNeedRefresh());
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        List<String> texts = texts(list);
        assertEquals("优惠券到账", texts.get(0));
        assertEquals("预订成功", texts.get(3));

        tap(list.getChildAt(0).findViewById(R.id.delete));
        waitUntil(() -> "删除成功!".equals(toast()) && list.getAdapter().getItemCount() == 1);
        assertNull(server.db().find("notices", "noticeId", 2));

        tap(news.findViewById(R.id.delete));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertNull(server.db().find("notices", "noticeId", 1));
        assertNotNull(server.db().find("notices", "noticeId", 3));
        assertEquals(View.VISIBLE, news.findViewById(R.id.id_empty_view).getVisibility());
    }

    @Test
    public void landlordMessagesComeTenAPageAndRefreshStartsOver() throws Exception {
        signIn(2);
        signInOwner(1);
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
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        server.db().table("notices").remove(server.db().find("notices", "noticeId", 100));
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) news.findViewById(R.id.refreshLayout)).startRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        settle();
        assertEquals("订单1", texts(list).get(0));
    }
}

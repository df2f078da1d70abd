/*
 * Shared helpers for the browsing tests, built on the app test base and its fake server. They seed
 * the server's JSON tables: extra houses are cloned from house 101, and favourite rows are read
 * under the server's lock. They also walk view trees depth first to find and tap things, read
 * house names out of list adapters by reflection, and drive pull-to-refresh with synthetic touch
 * events. Location comes from system properties that an after-test hook clears.
 */
package com.calrarel.guest.browse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrarel.guest.AppTest;
import com.calrarel.guest.utils.BaseListAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Helpers the browsing tests share: signing in, finding and tapping views, pulling lists. */
abstract class BrowseTest extends AppTest {

    @After
    public void forgetLocation() {
        // Tests set these properties to give the app a location fix; clearing them keeps one
        // test's position from leaking into the next.
        System.clearProperty("amap.location.lat");
        System.clearProperty("amap.location.lng");
    }

    /** Adds an online copy of house 101 under a new id, name and place. */
    static JsonObject addHouse(long id, String name, double lat, double lng) {
        // deepCopy keeps the new row separate, so changing its fields leaves house 101 as it was.
        JsonObject house = server.db().find("houses", "housesId", 101).deepCopy();
        house.addProperty("housesId", id);
        house.addProperty("housesName", name);
        house.addProperty("lat", lat);
        house.addProperty("lng", lng);
        server.db().table("houses").add(house);
        return house;
    }

    static boolean focus(long houseId) {
        // Under the server's lock, which its routes hold while they change the table.
        synchronized (server.db()) {
            for (JsonElement row : server.db().table("focus")) {
                // Only renter 1's rows count; a row matches when both its renter id and its house
                // id equal the wanted ones.
                if (row.getAsJsonObject().get("renterId").getAsLong() == 1 && row.getAsJsonObject().get("housesId").getAsLong() == houseId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view under root (root included) that matches, or null. */
    static View findView(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        // Children are searched in index order, each subtree fully before the next, so the result
        // is the first match in a depth-first, parent-before-child walk; a view that is not a
        // ViewGroup ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findView(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picture of a banner (the one the banner shows first). */
    static View picture(View banner) {
        return findView(banner, v -> v.hasOnClickListeners() && v.getParent() instanceof ViewGroup
                && ((ViewGroup) v.getParent()).indexOfChild(v) == 0);
    }

    /** Taps the text, or the nearest parent that listens for taps. */
    static void click(View root, String text) {
        // A text that is not on screen leaves view null, and the loop below then throws, failing
        // the test.
        View view = findView(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The house names a list holds, in order. */
    static List<String> names(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object house : ((BaseListAdapter<?>) list.getAdapter()).getDataList()) {
            // Reflection lets this read any row type that has getHousesName, whatever the
            // adapter's element type.
            names.add((String) house.getClass().getMethod("getHousesName").invoke(house));
        }
        return names;
    }

    /** True when a row under the list shows a distance. */
    static boolean showsDistance(View list) {
        return texts(list).stream().anyMatch(text -> text.startsWith("距离"));
    }

    /** True once the text is shown under root (lets a frame pass first). */
    static boolean shown(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(root).contains(text);
    }

    /** Lays out a popup's content, which nothing draws under the test. */
    static View layOut(View content) {
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 480, content.getMeasuredHeight());
        return content;
    }

    /** Drags a finger down (refresh) or up (load more: first to the end of the list) across the refresh layout. */
    static void pull(TwinklingRefreshLayout layout, boolean down) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (!down && layout.getChildAt(0) instanceof RecyclerView) {
            ((RecyclerView) layout.getChildAt(0)).scrollBy(0, 100000);
        }
        // Downward: press at y 100, move to 130 and then 700, a 600 px drag; upward is the mirror,
        // from 700 to 100.
        float[] ys = down ? new float[]{100, 130, 700} : new float[]{700, 670, 100};
        long time = SystemClock.uptimeMillis();
        // The events share one down time and are stamped 10 ms apart, with the up at +30 ms at the
        // point where the last move ended.
        layout.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, ys[0], 0));
        for (int i = 1; i < 3; i++) {
            layout.onTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE, 10, ys[i], 0));
        }
        layout.onTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 10, ys[2], 0));
    }
}

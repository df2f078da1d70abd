/*
 * Runs the home page against the fake server: the newest-houses list, the location fix fed in
 * through system properties, pull-to-refresh, the page cache used when the server cannot be
 * reached, and the banner link to its details page. Each test builds MainActivity and waits for
 * server replies before checking views or started intents.
 */
package com.calrarel.guest.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.BannerDetailsActivity;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.activity.SearchActivity;
import com.calrarel.guest.bean.BannerInfo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The home page: location, pull-to-refresh, the cache, banners. */
public class HomeTest extends BrowseTest {

    @Test
    public void grantedLocationIsSentAndHandedToSearch() throws Exception {
        // House 107 sits about a thousandth of a degree from the fix set below, nearer than the
        // seeded houses, so it leads the list only once the location is used.
        addHouse(107, "江边近房", 30.211, 120.211);
        System.setProperty("amap.location.lat", "30.21");
        System.setProperty("amap.location.lng", "120.21");
        System.setProperty("amap.location.city", "杭州市");
        System.setProperty("amap.location.district", "滨江区");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView newest = activity.findViewById(R.id.newRecycler);
        waitUntil(() -> names(newest).size() == 2);
        assertEquals("西湖边的小院", names(newest).get(0));

        // The user grants the permissions the page asked for; the fix then reloads the page nearest first.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for every requested
        // permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        waitUntil(() -> names(newest).get(0).equals("江边近房"));

        tap(activity.findViewById(R.id.ll_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The area extra joins city and district with nothing between them.
        assertEquals("杭州市滨江区", search.getStringExtra("areaInfo"));
        assertEquals(30.21, search.getDoubleExtra("lat", 0), 1e-9);
        // A search opened from the bar carries -1 as its category.
        assertEquals(-1, search.getIntExtra("category", 0));
    }

    @Test
    public void pullToRefreshReloadsAndTheCacheShowsFirstOnTheNextStart() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        View root = first.get().getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("西湖边的小院"));
        // Renaming house 101 on the server gives the refresh a change it must show.
        server.db().find("houses", "housesId", 101).addProperty("housesName", "西湖小院新装");
        pull((TwinklingRefreshLayout) first.get().findViewById(R.id.refreshLayout), true);
        waitUntil(() -> shown(root, "西湖小院新装"));
        // The banners reload too: let that reply land while the page's views exist.
        settle();
        first.pause().stop().destroy();

        String address = System.getProperty("guest.server");
        // Port 1 on the loopback address has nothing listening, so the second start cannot reach
        // the server, and the new name can only come from what the first start cached.
        System.setProperty("guest.server", "http://127.0.0.1:1");
        try {
            MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> shown(second.getWindow().getDecorView(), "西湖小院新装"));
        } finally {
            // Restored in finally so later tests reach the server again even if the wait above
            // fails.
            System.setProperty("guest.server", address);
        }
    }

    @Test
    public void bannerWithADescriptionOpensItsDetails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = activity.findViewById(R.id.banner);
        waitUntil(() -> picture(banner) != null);
        // The banner's first picture is the one with a description, so it opens
        // BannerDetailsActivity with the BannerInfo passed as a serializable extra.
        tap(picture(banner));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("冬季特惠", ((BannerInfo) intent.getSerializableExtra("bannerInfo")).getName());

        BannerDetailsActivity details = Robolectric.buildActivity(BannerDetailsActivity.class, intent).setup().get();
        assertEquals("冬季特惠", text(details, R.id.title));
    }
}

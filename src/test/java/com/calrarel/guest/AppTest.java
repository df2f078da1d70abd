/*
 * Base class for the app's Robolectric tests. One StubServer is started per test class and reached
 * through system properties, and before each test the server data and the app's static singletons
 * are reset. Because replies arrive on other threads, the helpers work as a loop: tap a view, idle
 * the main looper, then poll with waitUntil, settle or waitForStart. nextStarted reads the
 * started-activity queue and drops the home page's permission requests, so tests see only the
 * app's own navigation.
 */
package com.calrarel.guest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.widget.CustomToast;
import com.example.rental.server.StubServer;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the stand-in server: the server starts once per class
 * and each test starts from its seed data with nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Set in startServer before any test of the class runs; subclasses use its db() both to seed
     * rows and to check what the app wrote.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("guest.server", server.baseUrl());
        // The proxy settings route the JVM's plain HTTP connections to the server's port whatever
        // host the app names; an empty nonProxyHosts lets no host bypass that proxy, localhost
        // included.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetData() throws Exception {
        // The data is reset before every test so rows changed earlier (a renamed user, deleted
        // notices) don't leak into the next one; clearing the session fields makes each test start
        // signed out.
        server.reset();
        AppDataHolder.getInstance().setUserInfo(null);
        AppDataHolder.getInstance().setOwnerInfo(null);
        AppDataHolder.getInstance().setApkInfo(null);
        AppDataHolder.getInstance().setDayPrices(null);
        // Static state the app keeps across tests in one JVM: ButterKnife's click guard waits for
        // a frame that an ended test never runs, CustomToast reuses one toast, and the event bus
        // keeps the subscribers of screens that earlier tests left open.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // All three fields are static, so set and setBoolean take null as the target object; with
        // defaultInstance null, the next EventBus.getDefault() builds a fresh bus with no stale
        // subscribers.
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Field toast = CustomToast.class.getDeclaredField("mToast");
        toast.setAccessible(true);
        toast.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs the seed renter in as the login leaves it: in the session and the disk cache. */
    protected static UserInfo signIn(long renterId) {
        // Gson maps the seed row straight onto UserInfo, so the session holds exactly what the
        // server stores; the disk cache entry is what a freshly created MainActivity can restore
        // the renter from.
        UserInfo user = new Gson().fromJson(server.db().find("users", "renterId", renterId), UserInfo.class);
        AppDataHolder.getInstance().setUserInfo(user);
        AppDataHolder.getInstance().getDataCache().put("renter", user, 864000);
        return user;
    }

    /** Puts the seed landlord in the session, as switching to landlord on the Mine tab leaves it. */
    protected static OwnerInfo signInOwner(long houseOwnerId) {
        // Only the session is set here; the matching renter still has to be signed in with signIn
        // for screens that read both.
        OwnerInfo owner = new Gson().fromJson(server.db().find("owners", "houseOwnerId", houseOwnerId), OwnerInfo.class);
        AppDataHolder.getInstance().setOwnerInfo(owner);
        return owner;
    }

    /**
     * Taps the view as a user would: scrolled into the window, it must be shown there with a
     * size; then lets the main looper run (ButterKnife takes the next tap only then).
     */
    protected static void tap(View view) {
        // The first idle flushes pending layout so the width and height are current;
        // requestRectangleOnScreen with immediate true scrolls enclosing scroll views to the view,
        // and the second idle lays out that scroll before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // These checks make the test fail wherever a user couldn't tap: a hidden ancestor, a
        // zero-size view, or a view clipped or scrolled fully out of the window, for which
        // getGlobalVisibleRect returns false.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("not on screen to tap: " + view);
        }
        // performClick runs the listener synchronously; the last idle runs what it posted,
        // including ButterKnife re-enabling clicks, so a second tap right after is not swallowed.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next screen that the app started, passing over the home page's requests for permissions
     * (the system's dialog, which comes whenever the home page is created).
     */
    protected static Intent nextStarted() {
        Intent next;
        // Each call removes the intents it reads from the queue; it returns null once nothing else
        // has been started, so a caller that dereferences the result fails there instead of on a
        // wrong screen.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Waits for the next screen that the app starts (replies arrive on other threads). */
    protected static Intent waitForStart() throws Exception {
        // A one-element array lets the lambda hand back the intent it found, because a local
        // captured by a lambda must be effectively final.
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline with a 20 ms pause, so roughly 500 polls at most; the condition is
        // checked right after each idle, so one that already holds returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets replies in flight arrive and be handled. */
    protected static void settle() throws Exception {
        // About 300 ms of pumping with no condition; tests use it where they must show that
        // something did not happen (no request sent, editor not finished), which waitUntil cannot
        // express.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the activity's TextView with that id. */
    protected static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // activity has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every non-empty text under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Depth-first pre-order: a parent's text comes before its children's, children in index
        // order; empty TextViews are skipped, and buttons and EditTexts count because they extend
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

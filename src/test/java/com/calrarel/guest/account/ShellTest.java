/*
 * Exercises the main activity's shell: the bottom tabs, the text and size of a tab's label, and
 * the double-press back gesture. The tabs show and hide fragments that are found by their class
 * name as the tag. The order tab is guarded by sign-in: with nobody signed in it starts
 * LoginActivity and leaves the current tab in place, and only after signIn does it switch to the
 * order list.
 */
package com.calrarel.guest.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.LoginActivity;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.fragment.HomePage1Fragment;
import com.calrarel.guest.fragment.MineFragment;
import com.calrarel.guest.fragment.OrderFragment;
import com.calrarel.guest.widget.TabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

public class ShellTest extends AccountTestBase {

    /**
     * True only when a fragment tagged with the class's full name is added and not hidden, so a
     * tab that was switched away from counts as not shown whether it was removed or hidden.
     */
    private static boolean shown(MainActivity activity, Class<?> fragment) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(fragment.getName());
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void tabsSwitchAndTheOrderTabWantsASignedInUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, HomePage1Fragment.class));
        tap(main.findViewById(R.id.home_mine));
        settle();
        assertTrue(shown(main, MineFragment.class));
        assertFalse(shown(main, HomePage1Fragment.class));
        assertTrue(texts(main.findViewById(R.id.fragment)).contains("未登录"));

        tap(main.findViewById(R.id.home_order));
        settle();
        assertEquals(LoginActivity.class.getName(),
                nextStarted().getComponent().getClassName());
        assertTrue(shown(main, MineFragment.class));

        signIn(1);
        tap(main.findViewById(R.id.home_order));
        settle();
        assertTrue(shown(main, OrderFragment.class));
        assertFalse(shown(main, MineFragment.class));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void tabLabelTakesItsSizeAndTheSetters() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabView home = main.findViewById(R.id.home_page);
        TextView label = home.findViewById(R.id.tv_info);
        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        // At xxhdpi the density is 3, so the 12 sp default is 36 px at the default font scale;
        // applyDimension gives the same figure, and the 0.01 tolerance absorbs float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics), label.getTextSize(), 0.01);
        home.setText("主页");
        home.setTextSize(14);
        assertEquals("主页", label.getText().toString());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics), label.getTextSize(), 0.01);
    }

    @Test
    public void doubleBackLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用!", toast());
        assertFalse(main.isFinishing());
        // 2.1 seconds pass, past the window the app allows for the second press, so the next press
        // only starts a new window and the one after it closes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}

/*
 * Hosts a three-tab home screen. onCreate injects the tabs, initTabs tags each tab with its index
 * from 0 to 2 and makes this activity their listener, and initFragments builds one fragment per
 * index and selects tab 0. selectTab keeps currentTab, currentFragment, the selected flags and the
 * icons in step, using one transaction to hide the old fragment and add or show the new one. A tap
 * on the order tab opens LoginActivity while no owner mobile is held. Back must be pressed twice
 * within 2000 ms to exit.
 */
package com.calrarel.guest.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.fragment.HouseInfoFragment;
import com.calrarel.guest.fragment.Mine2Fragment;
import com.calrarel.guest.fragment.Order2Fragment;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.widget.TabView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Main2Activity extends AppCompatActivity implements View.OnClickListener {
    @InjectView(R.id.home_page)
    TabView homePage;
    @InjectView(R.id.home_order)
    TabView homeOrder;
    @InjectView(R.id.home_mine)
    TabView homeMine;
    /**
     * A fragment's position in this list equals the tag of its tab view and the value of
     * currentTab.
     */
    private ArrayList<Fragment> fragments;
    private int currentTab = 0;
    /**
     * The fragment now on screen; selectTab hides it before showing the next one.
     */
    private Fragment currentFragment;
    private boolean backPressedOnce;

    /**
     * onClick unboxes these tags as Integer, so every tab that has a listener must be tagged here.
     */
    private void initTabs() {
        homePage.setTag(0);
        homeOrder.setTag(1);
        homeMine.setTag(2);

        homePage.setOnClickListener(this);
        homeOrder.setOnClickListener(this);
        homeMine.setOnClickListener(this);
    }

    private void selectTab(int position) {
        currentTab = position;
        homePage.setSelected(currentTab == 0);
        homeOrder.setSelected(currentTab == 1);
        homeMine.setSelected(currentTab == 2);
        updateTabIcons(position);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // currentFragment is null only on the first call, which comes from initFragments.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // The lookup is by class name, which is also the tag used on add. This lets a fragment
        // already held by the manager be reused instead of the new instance in fragments. For
        // example, tab 1 searches for Order2Fragment's class name.
        Fragment to = getSupportFragmentManager().findFragmentByTag(fragments.get(currentTab).getClass().getName());
        if (to == null) {
            to = fragments.get(position);
        }
        currentFragment = to;
        if (!to.isAdded()) {    // 先判断是否被add过
            fragmentTransaction.add(R.id.fragment, to, to.getClass().getName()); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            fragmentTransaction.show(to); // 隐藏当前的fragment，显示下一个
        }
        fragmentTransaction.commit();
    }

    /**
     * Uses reflection to clear three InputMethodManager fields when they hold a view from the
     * given context, so the manager stops referencing that context. A missing field or an access
     * error is printed, and the loop moves on to the next name.
     */
    public static void fixInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        String[] viewNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        Object fieldValue;
        for (int i = 0; i < viewNames.length; i++) {
            String viewName = viewNames[i];
            try {
                field = inputMethodManager.getClass().getDeclaredField(viewName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                fieldValue = field.get(inputMethodManager);
                // The instanceof test alone already rejects null.
                if (fieldValue != null && fieldValue instanceof View) {
                    View servedView = (View) fieldValue;
                    // The first field whose view belongs to another context ends the whole method,
                    // so later names are not checked.
                    if (servedView.getContext() == context) {
                        field.set(inputMethodManager, null);
                    } else {
                        return;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>(3);
        fragments.add(new HouseInfoFragment());
        fragments.add(new Order2Fragment());
        fragments.add(new Mine2Fragment());

        homePage.setSelected(true);
        selectTab(0);
    }

    /**
     * Each branch restyles all three tabs with its own drawables. The selected tab gets
     * colorPrimaryDark text and the other two get color_main_font. A value outside 0 to 2 changes
     * nothing.
     */
    private void updateTabIcons(int selectedTab) {
        if (selectedTab == 0) {
            homePage.setDrawable(getResources().getDrawable(R.mipmap.souye_icon));
            homePage.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            homeOrder.setDrawable(getResources().getDrawable(R.mipmap.dingdan_icon));
            homeOrder.setTextColor(getResources().getColor(R.color.color_main_font));
            homeMine.setDrawable(getResources().getDrawable(R.mipmap.wde1_icon));
            homeMine.setTextColor(getResources().getColor(R.color.color_main_font));
        } else if (selectedTab == 1) {
            homePage.setDrawable(getResources().getDrawable(R.mipmap.souye1_icon));
            homePage.setTextColor(getResources().getColor(R.color.color_main_font));
            homeOrder.setDrawable(getResources().getDrawable(R.mipmap.dingdan1_icon));
            homeOrder.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            homeMine.setDrawable(getResources().getDrawable(R.mipmap.wde1_icon));
            homeMine.setTextColor(getResources().getColor(R.color.color_main_font));
        } else if (selectedTab == 2) {
            homePage.setDrawable(getResources().getDrawable(R.mipmap.souye1_icon));
            homePage.setTextColor(getResources().getColor(R.color.color_main_font));
            homeOrder.setDrawable(getResources().getDrawable(R.mipmap.dingdan_icon));
            homeOrder.setTextColor(getResources().getColor(R.color.color_main_font));
            homeMine.setDrawable(getResources().getDrawable(R.mipmap.wde_icon));
            homeMine.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the index set in initTabs; tapping the tab already shown does nothing.
        int toTab = (Integer) view.getTag();
        if (currentTab != toTab) {
            // The order tab requires an owner with a non-null mobile in AppDataHolder. Otherwise
            // the login screen is started and the current tab stays selected.
            if (toTab == 1 && (AppDataHolder.getInstance().getOwnerInfo() == null
                    || AppDataHolder.getInstance().getOwnerInfo().getMobile() == null)) {
                ActivityNavigator.startActivityIfLoggedIn(this, LoginActivity.class);
            } else {
                selectTab(toTab);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.inject(this);
        // Paired with removeActivity in onDestroy, so finishActivities on a double back press can
        // reach this activity.
        ActivityCollector.addActivity(this);

        initTabs();
        initFragments();

    }

    /**
     * Skipping super means fragment and view state are not written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用super，不保存实例状态
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Runs after super.onDestroy, passing this activity as the context whose views must be
        // released.
        fixInputMethodLeak(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // This is the second press inside the window: the collected activities are closed
            // first, then this one.
            if (backPressedOnce) {
                ActivityCollector.finishActivities();
                finish();
            } else {
                Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528!", Toast.LENGTH_SHORT).show();
                backPressedOnce = true;
                // After 2000 ms the flag clears, so a later press shows the toast again instead of
                // exiting.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
            // Back is consumed in both branches, so the default back handling never runs for this
            // key.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

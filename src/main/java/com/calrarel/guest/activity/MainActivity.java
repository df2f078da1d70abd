/*
 * Hosts the app's three-tab home screen and checks for app updates. onCreate binds the tab views,
 * caches the stored user record globally, tags and wires the tabs, runs an update check,
 * subscribes to the event bus, and then builds one fragment per tab. A tab click goes through
 * onClick, which may divert the order tab to login, and then through selectTab. selectTab updates
 * selection state and icons and hides or shows fragments inside R.id.fragment. An update is
 * offered once when the server version code beats the installed one: a confirm dialog leads to a
 * download with a progress dialog and then an install. Back has to be pressed twice within two
 * seconds to quit.
 */
package com.calrarel.guest.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.ApkInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.fragment.HomePage1Fragment;
import com.calrarel.guest.fragment.MineFragment;
import com.calrarel.guest.fragment.OrderFragment;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.AppUtils;
import com.calrarel.guest.utils.EventBusUtils;
import com.calrarel.guest.utils.FileTransferUtils;
import com.calrarel.guest.widget.TabView;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    @InjectView(R.id.home_page)
    TabView homePage;
    @InjectView(R.id.home_order)
    TabView homeOrder;
    @InjectView(R.id.home_mine)
    TabView homeMine;


    /**
     * Index i holds the fragment for the tab tagged i, so the list order must stay page, order,
     * mine.
     */
    private ArrayList<Fragment> fragments;
    /**
     * The fragment now on screen; the next selectTab hides it before showing the new one.
     */
    private Fragment currentFragment;
    private int currentTab = 0;//记录当前显示的Tab
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is true
     * quits.
     */
    private boolean exitPending; //退出标识


    /**
     * UI组件初始化
     */
    private void init() {
        //获取用户信息
        UserInfo userInfo = (UserInfo) AppDataHolder.getInstance().getDataCache().getAsObject("renter");
        //并比缓存在全局
        AppDataHolder.getInstance().setUserInfo(userInfo);
        //tabviewTag
        homePage.setTag(0);
        // These Integer tags are the tab indexes that onClick reads back and passes to selectTab.
        homeOrder.setTag(1);
        homeMine.setTag(2);
        //tabview注册监听
        homePage.setOnClickListener(this);
        homeOrder.setOnClickListener(this);
        homeMine.setOnClickListener(this);
        // The answer may not have arrived yet, so the same check runs again from onApkInfo when
        // the event is posted.
        checkUpdate();
        // Pairs with unregister in onDestroy; without it onApkInfo never fires.
        EventBusUtils.register(this);
    }

    /** The update check that StartupTask ran at start has answered. */
    @Subscribe
    public void onApkInfo(ApkInfo apkInfo) {
        // The event argument is ignored; the check re-reads AppDataHolder, which also finds it
        // cleared if a dialog was already shown.
        checkUpdate();
    }

    private void checkUpdate() {
        //更新提示
        ApkInfo apkInfo = AppDataHolder.getInstance().getApkInfo();
        if (apkInfo != null) {
            // getAndroidVersion must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException.
            int lastVersionCode = Integer.parseInt(apkInfo.getAndroidVersion());
            String updateDescript = apkInfo.getUpdateDescript();
            final String androidURL = apkInfo.getAndroidURL();
            int localVersionCode = AppUtils.getAppVersionCode();
            // Example: server 12 against installed 11 shows the dialog and clears the cached info,
            // so a later call shows nothing. Equal or lower versions show nothing and leave the
            // info cached.
            if (lastVersionCode > localVersionCode) {
                showUpdateDialog(updateDescript, androidURL);
                //置空
                AppDataHolder.getInstance().setApkInfo(null);
            }
        }
    }

    /**
     * 根据点击选择TAB
     */
    private void selectTab(int index) {
        // Set before the lookup below, which indexes fragments by currentTab (equal to index
        // here).
        currentTab = index;
        homePage.setSelected(index == 0);
        homeOrder.setSelected(index == 1);
        homeMine.setSelected(index == 2);
        //修改Tabicon图片
        updateTabIcons(index);
        //FragmentTransaction,用于对Fragment进行添加,移除,替换以及执行其他动作
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Null only on the first call, from initFragments.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // Looks the fragment up by its class-name tag, so an instance the FragmentManager already
        // holds is reused. This local shadows the field until the assignment below.
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(fragments.get(currentTab).getClass().getName());
        if (currentFragment == null) {
            currentFragment = fragments.get(index);
        }
        this.currentFragment = currentFragment;
        // The first visit adds the fragment under its class-name tag, which the lookup above
        // relies on; later visits only show it.
        if (!currentFragment.isAdded()) {
            ft.add(R.id.fragment, currentFragment, currentFragment.getClass().getName());
        } else {
            ft.show(currentFragment);
        }
        // commit is asynchronous, so the transaction runs on a later main-thread pass.
        ft.commit();
    }

    /**
     * 清除输入法管理器中指向该Context的View引用,避免内存泄漏
     */
    public static void fixInputMethodLeak(Context dstContext) {
        if (dstContext == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) dstContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // These private field names may be absent on some platform versions; getDeclaredField then
        // throws, the error is printed, and the loop moves to the next name.
        String[] viewNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        for (int i = 0; i < viewNames.length; i++) {
            String viewName = viewNames[i];
            try {
                field = inputMethodManager.getClass().getDeclaredField(viewName);
                // The fields are private, so reflective get and set need accessibility switched
                // on.
                if (!field.isAccessible())
                    field.setAccessible(true);

                Object fieldValue = field.get(inputMethodManager);
                if (fieldValue != null
                        && fieldValue instanceof View) {
                    View servedView = (View) fieldValue;
                    if (servedView.getContext() == dstContext) {
                        field.set(inputMethodManager, null);
                    } else {
                        // A View owned by another Context ends the scan, leaving the remaining
                        // names unchecked.
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    //版本更新
    private ProgressDialog progressDialog;

    //下载APK
    private void downloadApk(String url) {
        // The callbacks rely on onStart running first, because onStart creates the progressDialog
        // that the others use.
        FileTransferUtils.download(url, this, new FileTransferUtils.DownloadCallback() {
            @Override
            public void onStart() {
                showDownloadDialog();
            }

            @Override
            public void onProgress(com.lzy.okgo.model.Progress progress) {

                // Only LOADING updates move the bar. fraction runs 0..1 and is scaled to the
                // dialog max of 100, e.g. 0.375 gives 37.
                if (progress.status == com.lzy.okgo.model.Progress.LOADING) {
                    Log.v("----------------", String.valueOf(progress.fraction * 100));
                    progressDialog.setProgress((int) (progress.fraction * 100));
                }
            }

            @Override
            public void onSuccess(final File file) {
                // Dismissed before the install is launched; onFinish dismissing it again has no
                // effect on a dialog that is no longer showing.
                progressDialog.dismiss();
                    AppUtils.installApk(file, "com.calrarel.guest.provider");
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }

            @Override
            public void onError() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 更新dialog
     */
    private void showUpdateDialog(String updateDescript, final String androidURL) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("版本更新");
        // A null description falls back to a default message.
        builder.setMessage(updateDescript == null ? "有新版本啦!" : updateDescript);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the download, whose onStart opens the progress dialog, and then closes
                // this dialog.
                downloadApk(androidURL);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().setCanceledOnTouchOutside(false);
        // Set on the builder before the create below, so the shown dialog ignores back and a
        // button must be pressed.
        builder.setCancelable(false);
        builder.create().show();

    }

    private void showDownloadDialog() {
        // A new dialog for each download; the download callbacks reach it through this field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("更新应用");    //设置标题
        progressDialog.setMessage("正在下载更新...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Matches the 0..100 percentage computed in onProgress.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置进度条风格
        progressDialog.show();
    }


    /**
     * 更新Tabicon
     */
    private void updateTabIcons(int index) {
        // The selected tab gets its highlighted drawable and colorPrimaryDark, the others their
        // plain drawable and color_main_font; an index outside 0..2 changes nothing.
        if (index == 0) {
            homePage.setDrawable(getResources().getDrawable(R.mipmap.souye_icon));
            homePage.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            homeOrder.setDrawable(getResources().getDrawable(R.mipmap.dingdan_icon));
            homeOrder.setTextColor(getResources().getColor(R.color.color_main_font));
            homeMine.setDrawable(getResources().getDrawable(R.mipmap.wde1_icon));
            homeMine.setTextColor(getResources().getColor(R.color.color_main_font));
        } else if (index == 1) {
            homePage.setDrawable(getResources().getDrawable(R.mipmap.souye1_icon));
            homePage.setTextColor(getResources().getColor(R.color.color_main_font));
            homeOrder.setDrawable(getResources().getDrawable(R.mipmap.dingdan1_icon));
            homeOrder.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            homeMine.setDrawable(getResources().getDrawable(R.mipmap.wde1_icon));
            homeMine.setTextColor(getResources().getColor(R.color.color_main_font));
        } else if (index == 2) {
            homePage.setDrawable(getResources().getDrawable(R.mipmap.souye1_icon));
            homePage.setTextColor(getResources().getColor(R.color.color_main_font));
            homeOrder.setDrawable(getResources().getDrawable(R.mipmap.dingdan_icon));
            homeOrder.setTextColor(getResources().getColor(R.color.color_main_font));
            homeMine.setDrawable(getResources().getDrawable(R.mipmap.wde_icon));
            homeMine.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * fragment初始化
     */
    private void initFragments() {
        // Add order fixes the index that each tab tag maps to.
        fragments = new ArrayList<>(3);
        fragments.add(new HomePage1Fragment());
        fragments.add(new OrderFragment());
        fragments.add(new MineFragment());
        homePage.setSelected(true);
        // Opens on the first tab; the fragments are created here and added on first selection.
        selectTab(0);
    }


    @Override
    public void onClick(View v) {
        // Unboxed in the comparisons below; the tag is always set in init.
        Integer tag = (Integer) v.getTag();
        // Tapping the tab already shown does nothing.
        if (currentTab != tag) {
            if (tag == 1) {
                // The order tab needs cached user info with a mobile number; otherwise control
                // goes to ActivityNavigator with LoginActivity, and the current tab stays
                // selected.
                if (AppDataHolder.getInstance().getUserInfo() == null || AppDataHolder.getInstance().getUserInfo().getMobile() == null) {
                    //如果未登录跳转至登录页面
                    ActivityNavigator.startActivityIfLoggedIn(this, LoginActivity.class);
                } else {
                    selectTab(tag);
                }
            } else {
                selectTab(tag);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before inject, and init and initFragments use the
        // injected views.
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        init();//初始化控件信息
        initFragments();//初始化fragment
    }

    /**
     * 不保存实例状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * destroy
     */
    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching a destroyed activity.
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Drops any InputMethodManager references to this activity's views so they can be
        // collected.
        fixInputMethodLeak(this);
    }

    /**
     * 重写返回退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                // The second press within the window finishes every activity ActivityCollector
                // tracks, then this one.
                ActivityCollector.finishActivities();
                MainActivity.this.finish();
            } else {
                Toast.makeText(this, "再按一次退出应用!", Toast.LENGTH_SHORT).show();
                exitPending = true;
                // The Handler is created on the main thread, so the reset runs there after 2000
                // ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
            // Back is always consumed here, so the default finish behaviour never runs.
            handled = true;
        } else {
            // Every other key keeps its default handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}

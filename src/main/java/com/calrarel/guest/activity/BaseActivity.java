/*
 * Shared base for screens that each own a presenter of type T bound to a view of type V. onCreate
 * builds the presenter through the subclass's createPresenter, reads the session holder and the
 * user and owner records from it, and registers the activity with ActivityCollector. onResume
 * rereads both records and attaches the activity to the presenter as its view; onDestroy
 * unregisters the activity and detaches it. Helpers set up vertical lists, a pull-to-refresh
 * header and short toasts.
 */
package com.calrarel.guest.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.widget.CustomToast;

public abstract class BaseActivity<V, T extends WeakViewPresenter<V>> extends AppCompatActivity {

    /**
     * Null until onCreate runs, so a subclass that uses it during creation must call
     * super.onCreate first.
     */
    @SuppressWarnings("WeakerAccess")
    protected T presenter;
    protected AppDataHolder sessionManager;
    /**
     * Snapshots of the session records, taken in onCreate and taken again in every onResume, so
     * edits saved on another screen are seen when this one comes back to the front.
     */
    protected UserInfo userInfo;
    protected OwnerInfo ownerInfo;

    /**
     * Called once from onCreate. Returning null is tolerated, because onResume and onDestroy skip
     * the attach and detach calls when presenter is null.
     */
    protected abstract T createPresenter();

    @SuppressWarnings("unused")
    public void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @SuppressWarnings("unused")
    public void initRecyclerView(RecyclerView recyclerView,int orientation) {
        // The orientation is passed through unchecked, so it should be
        // LinearLayoutManager.VERTICAL or HORIZONTAL.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    @SuppressWarnings("unused")
    protected void setupRefreshLayout(RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
        // Replaces the default header with a ProgressLayout, turns off overscroll, and binds the
        // refresh layout to the given list.
        refreshLayout.setHeaderView(new ProgressLayout(this));
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setMaxHeadHeight(140);
        refreshLayout.setTargetView(recyclerView);

    }

    @SuppressWarnings("unused")
    protected void showToast(String msg) {
        // Null or empty messages are dropped with no toast. A message containing the
        // connection-failure phrase is swapped for a fixed text before it is shown.
        if (StringUtils.isNotEmpty(msg)) {
            if (msg.contains("Failed to connect to")) {
                msg = "网络链接出错!";
            }
            CustomToast.showToast(getApplicationContext(),msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        sessionManager = AppDataHolder.getInstance();
        userInfo = sessionManager.getUserInfo();
        ownerInfo = sessionManager.getOwnerInfo();
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Detaches this activity from the presenter after destruction. The null check covers a
        // createPresenter that returned null.
        if (presenter != null) {
            presenter.clearView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Returns true for every item, including ones it ignores, so a subclass that handles other
        // items must override this.
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResume() {
        super.onResume();
        userInfo = sessionManager.getUserInfo();
        ownerInfo = sessionManager.getOwnerInfo();
        if (presenter != null) {
            // The cast is unchecked, so it does not fail here when a subclass does not implement
            // V.
            presenter.attachView((V) this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the touch hides the soft keyboard and returns whether it was
        // hidden, and the default handler is skipped. With no focused view, the event goes to the
        // superclass.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);

        } else
            return super.onTouchEvent(event);
    }
}

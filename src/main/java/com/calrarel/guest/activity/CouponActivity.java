/*
 * Lists the current user's coupons page by page in three tabs by state, with pull-to-refresh and
 * load-more. initViews sets up the tabs, empty-state view, adapter and refresh layout and sends
 * the first load. Later loads come from the refresh listener or from a tab click that restarts
 * refreshing. Every request is built by buildRequestParams from the shared couponState and pageNo
 * fields. The CouponPresenter answers through showCoupons, showMoreCoupons or showError, which
 * update the adapter, end the refresh animations and advance pageNo.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.calrarel.guest.R;
import com.calrarel.guest.adapter.CouponAdapter;
import com.calrarel.guest.bean.CouponInfo;
import com.calrarel.guest.presenter.CouponPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ColorUtils;
import com.calrarel.guest.view.CouponListView;
import com.calrarel.guest.widget.EmptyRecyclerView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponActivity extends BaseActivity implements CouponListView {

    @InjectView(R.id.collect_toolbar)
    Toolbar collectToolbar;
    @InjectView(R.id.order1)
    TextView order1;
    @InjectView(R.id.order2)
    TextView order2;
    @InjectView(R.id.order3)
    TextView order3;
    @InjectView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @InjectView(R.id.activity_collect)
    LinearLayout activityCollect;
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;
    @InjectView(R.id.empty_msg)
    TextView emptyMsg;
    @InjectView(R.id.id_empty_view)
    View emptyView;

    private CouponAdapter couponAdapter;

    /**
     * The page the next request asks for: 1 for a fresh load, then the page that load-more will
     * fetch once the first page has arrived.
     */
    private int pageNo = 1;
    /**
     * Overwritten by every buildRequestParams call, so it holds only the most recent request body.
     */
    private JSONObject params;
    private LoadingDialog loadingDialog;
    /**
     * 0, 1 or 2 for the first, second and third tab, as set in initViews and onViewClicked. It is
     * sent as "state" and stamped onto each loaded coupon.
     */
    private int couponState;

    // Builds the request body for the given coupon state and the current page
    private String buildRequestParams(int state) {
        // userInfo is dereferenced for renterId, so it must be set before any load is built.
        // pageSize is fixed at 10, matching the page arithmetic in showMoreCoupons.
        params = new JSONObject();
        try {
            params.put("renterId", userInfo.getRenterId());
            params.put("state", state);
            params.put("pageNo", pageNo);
            params.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stops both animations because the failed request may have been either a refresh or a
     * load-more.
     */
    @Override
    public void showError(String errorMsg) {
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        showToast(errorMsg);
    }

    @Override
    public void showCoupons(List<CouponInfo> couponInfos) {
        if (couponInfos != null) {
            for (CouponInfo couponInfo : couponInfos) {
                couponInfo.setStatus(couponState);
            }
        }
        couponAdapter.setDataList(couponInfos);
        refreshLayout.finishRefreshing();
        // After page 1 is shown, the next load-more must ask for page 2, whatever pageNo held
        // before, even if page 1 was empty.
        pageNo = 2;
    }


    protected CouponPresenter newPresenter() {
        return new CouponPresenter();
    }

    /**
     * Appends a page, but advances pageNo only when the page had items. From pageNo 3, a response
     * of 10 coupons moves it to 4, while an empty or null one keeps it at 3, so the next load-more
     * asks for page 3 again.
     */
    @Override
    public void showMoreCoupons(List<CouponInfo> couponInfos) {
        if (couponInfos != null) {
            for (CouponInfo couponInfo : couponInfos) {
                couponInfo.setStatus(couponState);
            }
        }
        couponAdapter.addItems(couponInfos);
        refreshLayout.finishLoadmore();
        if (couponInfos != null && couponInfos.size() > 0) {
            pageNo += 1;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.inject(this);
        setSupportActionBar(collectToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }

        return true;
    }

    private void initViews() {

        loadingDialog = new LoadingDialog(this);
        // Starts on the first tab. This direct load is sent before the refresh listener is
        // attached below.
        couponState = 0;
        ((CouponPresenter)presenter).loadCoupons(buildRequestParams(couponState));
        order1.setText("未使用");
        order1.setTextColor(ColorUtils.getColor(this,R.color.colorPrimaryDark));
        order2.setTextColor(ColorUtils.getColor(this,R.color.color_main_font));
        order3.setTextColor(ColorUtils.getColor(this,R.color.color_main_font));
        order2.setText("已使用");
        order3.setText("已过期");
        ivEmpty.setImageResource(R.mipmap.coupon_empty_icon);
        emptyMsg.setText("暂无优惠券!");

        couponAdapter = new CouponAdapter(this);
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(couponAdapter);
        recyclerView.setEmptyView(emptyView);
        setupRefreshLayout(recyclerView,refreshLayout);
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // Pull to refresh: reload from the first page
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 1 makes any refresh, including one started by a tab click,
                // replace the list with the first page of the current state.
                pageNo = 1;
                ((CouponPresenter)presenter).loadCoupons(buildRequestParams(couponState));
            }


            // Load the next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                ((CouponPresenter)presenter).loadMoreCoupons(buildRequestParams(couponState));
            }
        });
    }

    /**
     * Highlights the tapped tab in colorPrimaryDark and the other two in the main font color, then
     * records its state. It calls startRefresh so the list reloads through the onRefresh listener
     * with the new couponState.
     */
    @OnClick({R.id.order1, R.id.order2, R.id.order3})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.order1:
                order1.setTextColor(ColorUtils.getColor(this,R.color.colorPrimaryDark));
                order2.setTextColor(ColorUtils.getColor(this,R.color.color_main_font));
                order3.setTextColor(ColorUtils.getColor(this,R.color.color_main_font));
                couponState = 0;
                refreshLayout.startRefresh();
                break;
            case R.id.order2:
                order1.setTextColor(ColorUtils.getColor(this,R.color.color_main_font));
                order2.setTextColor(ColorUtils.getColor(this,R.color.colorPrimaryDark));
                order3.setTextColor(ColorUtils.getColor(this,R.color.color_main_font));
                couponState = 1;
                refreshLayout.startRefresh();
                break;
            case R.id.order3:
                order1.setTextColor(ColorUtils.getColor(this,R.color.color_main_font));
                order2.setTextColor(ColorUtils.getColor(this,R.color.color_main_font));
                order3.setTextColor(ColorUtils.getColor(this,R.color.colorPrimaryDark));
                couponState = 2;
                refreshLayout.startRefresh();
                break;
        }
    }
}

/*
 * Shows the house owner's orders as a paged, pull-to-refresh list with two tabs, underway and
 * complete, and lets the owner confirm a guest's checkout. initView builds the presenter, adapter
 * and refresh layout. A refresh or tab change requests page 1 through loadOrders, a pull-up
 * requests the next page through loadMoreOrders, and the presenter answers through showOrders,
 * showMoreOrders or showError. pageNo and orderType are shared by all of these paths and are read
 * only when buildParams runs. The presenter and EventBus subscription are attached in onResume or
 * when the fragment is shown, and detached in onPause or when it is hidden.
 */
package com.calrarel.guest.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.calrarel.guest.R;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.presenter.OrderListPresenter;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.ColorUtils;
import com.calrarel.guest.utils.EventBusUtils;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.OrderListView;
import com.calrarel.guest.widget.CustomToast;
import com.calrarel.guest.widget.EmptyRecyclerView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Order2Fragment extends Fragment implements OrderListView {

    @InjectView(R.id.toolBar)
    Toolbar toolBar;
    @InjectView(R.id.complete)
    TextView complete;
    @InjectView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @InjectView(R.id.id_empty_view)
    View emptyView;
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;
    @InjectView(R.id.empty_msg)
    TextView emptyMsg;

    /**
     * Holds the rows; showOrders replaces its list and showMoreOrders appends to it.
     */
    private com.calrarel.guest.adapter.Order2Adapter adapter;
    @InjectView(R.id.underway)
    TextView underway;

    private LoadingDialog loadingDialog;
    private OrderListPresenter presenter;


    /**
     * Next page to request: 1 before a reload, 2 after the first page arrives, then one higher
     * after each non-empty extra page.
     */
    private int pageNo = 1;
    /**
     * Selected tab; it is sent as orderType and used by showOrders to colour the tabs.
     */
    private int orderType = UNDERWAY;
    public static final int UNDERWAY = 0;
    public static final int COMPLETE = 1;

    /**
     * Uses the injected views, so it must run after ButterKnife.inject in onCreateView.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(getActivity());
        presenter = new OrderListPresenter(this);
        adapter = new com.calrarel.guest.adapter.Order2Adapter(getActivity());


        ivEmpty.setImageResource(R.mipmap.order_empty_icon);
        emptyMsg.setText("订单竟然是空的!\n再忙也要给自己一个温暖的家 ^_^");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setEmptyView(emptyView);

        com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout headerView = new com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(80f);
        refreshLayout.setMaxHeadHeight(140f);
        refreshLayout.setTargetView(recyclerView);
        // The tab handlers also call startRefresh to trigger a reload, and that reload runs
        // through onRefresh below with the new orderType.
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {//刷新
                // Reset before the params are built so the refresh asks for the first page;
                // showOrders later moves pageNo on to 2.
                pageNo = 1;
                presenter.loadOrders(buildParams(orderType));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {//加载
                // pageNo is not touched here; it already holds the next page, as set by showOrders
                // or showMoreOrders.
                presenter.loadMoreOrders(buildParams(orderType));
            }
        });


    }


    /**
     * Serialises the current pageNo, the owner's houseOwnerId and the given type into a JSON
     * string. For example, a reload on the complete tab sends pageNo 1 and orderType 1. A
     * JSONException is only printed, and any keys put before it are still returned.
     */
    public String buildParams(int type) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("houseOwnerId", AppDataHolder.getInstance().getOwnerInfo().getHouseOwnerId());
            params.put("orderType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    public void showCheckOutResult(Integer result) {
        // Code 100 reloads from page 1 so the list reflects the checkout. Codes -100 and -101 only
        // show a message, and any other code shows nothing. Each message goes through showError,
        // which also stops the refresh indicators.
        if (result == 100) {
            showError("操作成功!");
            pageNo = 1;
            presenter.loadOrders(buildParams(orderType));
        } else if (result == -100) {
            showError("操作失败!");
        } else if (result == -101) {
            showError("请在退房日12:00后再执行退房操作!");
        }
    }

    @Override
    public void showError(String message) {
        if (StringUtils.isNotEmpty(message)) {
            // Connection failures that arrive as raw exception text are replaced by a short
            // network error message.
            if (message.contains("Failed to connect to")) {
                message = "网络链接出错!";
            }
            CustomToast.showToast(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT);
        }

        // Runs even when message is empty, so the refresh and load-more indicators always stop.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showOrders(List<OrderInfo> orders) {

        // The selected tab gets the dark primary colour and the other tab the main font colour.
        if (orderType == UNDERWAY) {

            underway.setTextColor(ColorUtils.getColor(getActivity(), R.color.colorPrimaryDark));
            complete.setTextColor(ColorUtils.getColor(getActivity(), R.color.color_main_font));

        } else {
            underway.setTextColor(ColorUtils.getColor(getActivity(), R.color.color_main_font));
            complete.setTextColor(ColorUtils.getColor(getActivity(), R.color.colorPrimaryDark));
        }

        // Page 1 has just been shown, so the next load-more asks for page 2.
        pageNo = 2;
        adapter.setDataList(orders);
        recyclerView.scrollToPosition(0);
        refreshLayout.finishRefreshing();

    }

    @Override
    public void showMoreOrders(List<OrderInfo> orders) {
        adapter.addItems(orders);
        refreshLayout.finishLoadmore();

        // A null or empty page leaves pageNo unchanged, so the next pull-up asks for the same page
        // again. For example, with pageNo 2 and five rows returned, pageNo becomes 3; with no rows
        // it stays 2.
        if (null != orders && orders.size() > 0) {
            pageNo++;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order2, container, false);
        ButterKnife.inject(this, rootView);
        initView();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);//解除fragment视图与ButterKnife的绑定
    }


    /**
     * Handles showing and hiding without a pause: hiding detaches the presenter and stops event
     * delivery, and showing restores both.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            EventBusUtils.unregister(this);
            presenter.clearView();
        } else {
            EventBusUtils.register(this);
            presenter.attachView(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUtils.unregister(this);
        presenter.clearView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus registration is skipped while the fragment is hidden, so a hidden fragment
        // receives no checkout events. The presenter is attached and the list reloaded from page 1
        // in either case.
        if (!isHidden()) {
            EventBusUtils.register(this);
        }
        presenter.attachView(this);
        pageNo = 1;
        presenter.loadOrders(buildParams(orderType));
    }


    /**
     * Delivered on the main thread because it builds a dialog, and a null event is ignored.
     * Because the dialog is not cancelable, back presses and outside taps do not close it; only
     * its two buttons do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void confirmOrderFinish(final OrderInfo orderInfo) {
        if (orderInfo != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setTitle("提示");
            builder.setMessage("请确认房屋内设施是否完好,用户是否已退房?");
            builder.setPositiveButton("确认退房", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("oid", orderInfo.getOid());
                        // The server receives the order id and the planned checkout. The result
                        // code comes back through showCheckOutResult.
                        jsonObject.put("preCheckOut", orderInfo.getPreCheckOut());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    presenter.completeOrder(jsonObject.toString());

                    builder.create().dismiss();

                }

            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }
            });

            builder.create().show();
        }
    }


    /**
     * Switching tabs only changes orderType and starts a refresh. The reload itself is issued by
     * onRefresh, so the tab colours change later, when showOrders runs.
     */
    @OnClick({R.id.underway, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.underway:
                orderType = UNDERWAY;
                refreshLayout.startRefresh();
                break;
            case R.id.complete:
                orderType = COMPLETE;
                refreshLayout.startRefresh();
                break;
        }
    }
}

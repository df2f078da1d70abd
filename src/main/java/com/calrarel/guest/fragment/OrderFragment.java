/*
 * Shows the renter's orders as a paged, pull-to-refresh list with underway and complete tabs, and
 * handles paying for or cancelling an order. A refresh or tab change requests page 1 through
 * loadOrders, a pull-up requests pageNo through loadMoreOrders, and showOrders and showMoreOrders
 * advance pageNo. EventBus events drive the order actions. An OrderInfo event stores a PayOrder
 * and asks the presenter for the pay deadline, and showResult later opens PayActivity with that
 * stored PayOrder and two times. An OrderOpt event with opt 1 opens a cancel confirmation whose
 * outcome reaches showCancelResult. The presenter and subscription follow the resume, pause and
 * hidden state.
 */
package com.calrarel.guest.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.calrarel.guest.activity.PayActivity;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.bean.OrderOpt;
import com.calrarel.guest.bean.PayOrder;
import com.calrarel.guest.presenter.OrderListPresenter2;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.ColorUtils;
import com.calrarel.guest.utils.EventBusUtils;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.OrderPagedView;
import com.calrarel.guest.widget.CustomToast;
import com.calrarel.guest.widget.EmptyRecyclerView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends Fragment implements OrderPagedView {

    /**
     * Tab values sent to the server as orderType.
     */
    private static final int UNDERWAY = 0;
    private static final int COMPLETE = 1;
    @InjectView(R.id.underway)
    TextView underway;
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
     * Next page to request: 1 before a reload, 2 after showOrders, then raised by one for each
     * non-empty extra page.
     */
    private int pageNo = 1;
    private int orderType = UNDERWAY;
    private com.calrarel.guest.adapter.OrderAdapter adapter;
    private LoadingDialog loadingDialog;
    private OrderListPresenter2 presenter;

    /**
     * Reads the injected views, so it runs after ButterKnife.inject in onCreateView.
     */
    private void initView() {

        presenter = new OrderListPresenter2(this);
        adapter = new com.calrarel.guest.adapter.OrderAdapter(getActivity());
        loadingDialog = new LoadingDialog(getActivity());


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
        refreshLayout.setEnableOverScroll(false);//设置不能过度滚动
        refreshLayout.setHeaderHeight(80f);
        refreshLayout.setMaxHeadHeight(140f);
        refreshLayout.setTargetView(recyclerView);
        // onViewClicked reuses startRefresh to reload after a tab change, so that reload runs
        // through onRefresh with the new orderType.
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {//刷新
                // Back to page 1 so the refreshed list starts over; showOrders then sets the next
                // page to 2.
                pageNo = 1;
                presenter.loadOrders(buildParams(orderType));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {//加载
                // Uses the pageNo left by showOrders or showMoreOrders, without resetting it.
                presenter.loadMoreOrders(buildParams(orderType));
            }
        });


    }

    /**
     * Serialises pageNo, the renter id and the type into a JSON string. renterId is left out when
     * there is no user info or no renter id, so the request then carries only pageNo and
     * orderType. For example, page 1 of the underway tab with no user gives pageNo 1 and orderType
     * 0. A JSONException is only printed.
     */
    public String buildParams(int type) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            if (AppDataHolder.getInstance().getUserInfo() != null && AppDataHolder.getInstance().getUserInfo().getRenterId() != null) {
                params.put("renterId", AppDataHolder.getInstance().getUserInfo().getRenterId());
            }
            params.put("orderType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    public void showCancelResult(Integer result) {
        // Only code 100 counts as success and triggers a reload from page 1; every other code
        // shows the failure message. Both paths go through showError, which also ends the refresh
        // animation.
        if (result == 100) {
            showError("取消成功!");
            pageNo = 1;
            presenter.loadOrders(buildParams(orderType));
        } else {
            showError("取消失败!");
        }
    }

    /**
     * Asks before cancelling. The order id goes to cancelOrder and the outcome returns through
     * showCancelResult. The dialog is not cancelable, so only its buttons close it.
     */
    public void showCancelDialog(final Long orderInfoId) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("是否要取消该订单?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderInfoId", orderInfoId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.cancelOrder(jsonObject.toString());

                builder.create().dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });

        builder.create().show();

    }

    @Override
    public void showError(String message) {

        if (StringUtils.isNotEmpty(message)) {

            // Raw connection-failure text is replaced by a short network error message before the
            // toast is shown.
            if (message.contains("Failed to connect to")) {
                message = "网络链接出错!";
            }
            CustomToast.showToast(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT);
        }

        refreshLayout.finishRefreshing();
    }

    /**
     * Both times must be decimal number strings, since Long.valueOf throws NumberFormatException
     * otherwise. payOrder is the one stored by the most recent goPay event.
     */
    @Override
    public void showResult(String finalTime, String startTime) {

        Bundle bundle = new Bundle();
        bundle.putLong("final", Long.valueOf(finalTime));
        bundle.putLong("start", Long.valueOf(startTime));
        bundle.putSerializable("pay", payOrder);
        ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), PayActivity.class, bundle);
    }

    @Override
    public void showOrders(List<OrderInfo> orders) {

        if (orderType == UNDERWAY) {

            underway.setTextColor(ColorUtils.getColor(getActivity(), R.color.colorPrimaryDark));
            complete.setTextColor(ColorUtils.getColor(getActivity(), R.color.color_main_font));

        } else {
            underway.setTextColor(ColorUtils.getColor(getActivity(), R.color.color_main_font));
            complete.setTextColor(ColorUtils.getColor(getActivity(), R.color.colorPrimaryDark));
        }

        // The first page has just been shown, so the next pull-up asks for page 2.
        pageNo = 2;
        adapter.setDataList(orders);
        recyclerView.scrollToPosition(0);
        refreshLayout.finishRefreshing();

    }

    @Override
    public void showMoreOrders(List<OrderInfo> orders) {
        adapter.addItems(orders);
        refreshLayout.finishLoadmore();

        // A null or empty page leaves pageNo as it was, so the next pull-up repeats the same page.
        // For example, pageNo 2 with three rows returned becomes 3, and with none it stays 2.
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

    /**
     * Set by goPay and read by showResult; it holds the amounts, dates and ids of the order being
     * paid.
     */
    private PayOrder payOrder;

    /**
     * Runs on the main thread for each OrderInfo event. Checkout and check-in are taken from the
     * order's planned dates, and renterId comes from the logged-in user's info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goPay(OrderInfo orderInfo) {
        payOrder = new PayOrder();
        payOrder.setSalePriceTotal(orderInfo.getRentPrice());
        payOrder.setCashPledge(orderInfo.getCashPledge());
        payOrder.setHousesId(orderInfo.getHousesId());
        payOrder.setActualCheckOut(orderInfo.getPreCheckOut());
        payOrder.setActualCheckIn(orderInfo.getPreCheckIn());
        payOrder.setOrderInfoId(orderInfo.getOrderInfoId());
        payOrder.setRenterId(AppDataHolder.getInstance().getUserInfo().getRenterId());

        JSONObject jsonObject = new JSONObject();
        try {
            // Only the order id is sent when asking for the pay deadline.
            jsonObject.put("orderInfoId", orderInfo.getOrderInfoId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.loadPayDeadline(jsonObject.toString());

    }

    /**
     * Only an opt value of 1 opens the cancel dialog; null events and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelNoPayOrder(OrderOpt opt) {


        if (opt != null && opt.getOpt() == 1) {
            showCancelDialog(opt.getOrderId());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_order, container, false);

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
     * Handles showing and hiding without a pause: hiding stops events and detaches the presenter,
     * and showing restores both.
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
        // On each resume this registers for events, attaches the presenter and reloads page 1 of
        // the current tab; onPause undoes the first two.
        EventBusUtils.register(this);
        presenter.attachView(this);
        pageNo = 1;
        presenter.loadOrders(buildParams(orderType));
    }

    /**
     * Only the two tab ids are handled. The tab colours change later, when showOrders receives the
     * new list.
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

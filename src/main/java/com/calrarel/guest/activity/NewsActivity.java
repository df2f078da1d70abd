/*
 * Shows the message list as a renter or as a house owner, with pull-to-refresh, paging and
 * deletion. onCreate binds the views, sets up the toolbar, and calls initView. initView reads the
 * isOwner extra, attaches the adapter and empty view, requests page one, and registers the refresh
 * and load-more handlers. Each request passes type 0 with the renter id or type 1 with the owner
 * id, and a page size of 10. The presenter answers through the NewsView callbacks, which advance
 * pageIndex, fill or trim the adapter, and stop the refresh animations.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.calrarel.guest.R;
import com.calrarel.guest.adapter.NewsAdapter;
import com.calrarel.guest.bean.News;
import com.calrarel.guest.view.NewsView;
import com.calrarel.guest.widget.EmptyRecyclerView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

/**
 * 消息
 */
public class NewsActivity extends BaseActivity<NewsView,com.calrarel.guest.presenter.NewsPresenter> implements NewsView{
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @InjectView(R.id.delete)
    TextView delete;
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;
    @InjectView(R.id.empty_msg)
    TextView emptyMsg;
    @InjectView(R.id.id_empty_view)
    View emptyView;

    //分页参数
    private Integer pageIndex = 1;
    private LoadingDialog loadingDialog;


    private NewsAdapter adapter;

    /**
     * Remembers the item whose delete is in flight so showDeleteResult can remove it; only one
     * pending delete is tracked.
     */
    private News selectedNews;
    /**
     * Picks between type 0 with the renter id and type 1 with the owner id for every request.
     */
    private boolean isOwner=false;//是否是房东

    @Override
    protected com.calrarel.guest.presenter.NewsPresenter createPresenter() {
        // Goes through the protected newPresenter so a subclass can supply another presenter.
        return newPresenter();
    }

    private void initView() {
        title.setText("消息");
        sessionManager.setNeedRefresh(false);

        // The starting Intent must carry extras, or getExtras() returns null and this line throws.
        isOwner = getIntent().getExtras().getBoolean("isOwner");
        loadingDialog = new LoadingDialog(this);
        adapter = new NewsAdapter(this);
        initRecyclerView(recyclerView);
        ivEmpty.setImageResource(R.mipmap.msg_empty_icon);
        emptyMsg.setText("消息还是空的哦 -_- ");
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        //下拉刷新
        setupRefreshLayout(recyclerView,refreshLayout);
        // With no user info nothing loads and the empty view stays. The owner branch also needs
        // ownerInfo to be non-null.
        if (userInfo != null) {
            if (!isOwner) {
                //租客加载数据
                presenter.loadNews(0, userInfo.getRenterId(), pageIndex,10);
            } else {
                //房东加载数据
                presenter.loadNews(1, ownerInfo.getHouseOwnerId(),pageIndex,10);
            }
        }

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts at page 1, and showNews then replaces the list.
                pageIndex = 1;
                if (userInfo != null) {
                    if (!isOwner) {
                        //租客加载数据
                        presenter.loadNews(0, userInfo.getRenterId(), pageIndex,10);
                    } else {
                        //房东加载数据
                        presenter.loadNews(1, ownerInfo.getHouseOwnerId(),pageIndex,10);
                    }
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Requests the page pageIndex points to, which the last non-empty result has
                // already advanced.
                if (userInfo != null) {
                    if (!isOwner) {
                        //租客加载数据
                        presenter.loadMoreNews(0, userInfo.getRenterId(), pageIndex,10);
                    } else {
                        //房东加载数据
                        presenter.loadMoreNews(1, ownerInfo.getHouseOwnerId(),pageIndex,10);
                    }
                }
            }
        });

    }

    protected com.calrarel.guest.presenter.NewsPresenter newPresenter(){

        return new com.calrarel.guest.presenter.NewsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        initView();
    }

    /**
     * 删除消息
     * @param news 要删除的消息
     */
    public void deleteNotice(News news) {
        // Stored before the request, because the result callback carries only a code.
        selectedNews = news;
        //删除该条消息
        presenter.deleteNews(news.getNoticeId());
    }

    @Override
    public void showDeleteResult(Integer retCode) {
        // A code of 100 counts as success; any other code leaves the list as it is.
        if (retCode == 100) {
            //提示删除成功
            showToast("删除成功!");
            //刷新列表
            adapter.deletItem(selectedNews);
        } else {
            showToast("删除失败!");
        }
    }

    @Override
    public void showNews(List<News> news) {

        // Example: pageIndex starts at 1, a non-empty first page makes it 2, and the next
        // load-more asks for page 2 and makes it 3. An empty or null page keeps both the index and
        // the shown list, and the spinner is always stopped.
        if (news != null && news.size() > 0) {
            //准备下一页数据
            pageIndex++;
            adapter.setDataList(news);
        }
        //停止刷新
        refreshLayout.finishRefreshing();
    }

    @Override
    public void showMoreNews(List<News> news) {
        // Same paging rule as showNews, except that items are appended and the load-more spinner
        // is stopped.
        if (news != null && news.size() > 0) {
            //准备下一页数据
            pageIndex++;
            adapter.addItems(news);
        }
        //停止刷新
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showClearResult(Integer retCode) {
        // Success empties the adapter locally without reloading from the server.
        if (retCode == 100) {
            //提示删除成功
            showToast("删除成功!");
            //刷新列表
            adapter.clearDatas();
        } else {
            showToast("删除失败!");
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick(R.id.delete)
    public void onViewClicked() {
        // Clear-all uses the same type and id choice as loading; with no user info the click does
        // nothing.
        if (userInfo != null) {
            if (!isOwner) {
                //租客清空消息
                presenter.deleteAllNews(0, userInfo.getRenterId());
            } else {
                //房东清空消息
                presenter.deleteAllNews(1, ownerInfo.getHouseOwnerId());
            }
        }
    }
}

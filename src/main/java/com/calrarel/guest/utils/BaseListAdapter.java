/*
 * Keeps the items in dataList and maps adapter positions to them, shifting by one when a header is
 * shown. Every mutator changes dataList and then calls notifyDataSetChanged, so the whole list
 * rebinds. Subclasses supply item holders through setViewHolder; the header holder is built here
 * around headView.
 */
package com.calrarel.guest.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list that is never null; subclasses make the item holder. An
 * optional header view stands before the items.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /**
     * Items use view type 0, so this value must differ from it.
     */
    private static final int TYPE_HEAD = 1;

    protected List<T> dataList = new ArrayList<>();
    private boolean enableHead;
    private View headView;

    public abstract BaseViewHolder<T> setViewHolder(ViewGroup parent);

    /**
     * A null list empties the adapter, and addItems issues the single notify.
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        addItems(list);
    }

    public void addItems(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first equal element. An absent item leaves the list unchanged but still
     * triggers a notify.
     */
    public void deletItem(T item) {
        dataList.remove(item);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changing it directly needs a notify call afterwards.
     */
    public List<T> getDataList() {
        return dataList;
    }

    public void setEnableHead(boolean enableHead) {
        this.enableHead = enableHead;
        notifyDataSetChanged();
    }

    public void setHeadHolder(View headView) {
        this.headView = headView;
        notifyDataSetChanged();
    }

    /**
     * The header counts only when it is enabled and a view is set; either one alone shows nothing.
     */
    private int headCount() {
        return enableHead && headView != null ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headCount() ? TYPE_HEAD : 0;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new BaseViewHolder<T>(headView) {
                @Override
                public void bindData(T data) {
                }
            };
        }
        return setViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        if (position >= headCount()) {
            // Example: with a header and three items the count is 4, and position 2 binds item 1.
            // The header position binds nothing.
            holder.bindData(dataList.get(position - headCount()));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() + headCount();
    }
}

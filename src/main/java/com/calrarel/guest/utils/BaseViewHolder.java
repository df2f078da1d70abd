/*
 * Gives adapter holders one bindData hook. The public constructor inflates the layout into parent
 * without attaching it, as RecyclerView requires, and then injects the view fields.
 */
package com.calrarel.guest.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A RecyclerView holder that inflates its item layout and binds its views with ButterKnife.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(context).inflate(layoutId, parent, false));
        ButterKnife.inject(this, itemView);
    }

    /**
     * Wraps an already built view, as the adapter's header holder does, without injection.
     */
    BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data);
}

/*
 * Base for the presenters: it holds the view in a WeakReference, so a pending callback does not
 * keep the view alive. attachView sets the reference, getView reads it and clearView drops it.
 */
package com.calrarel.guest.presenter;

import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class WeakViewPresenter<T> {
    // View接口的弱引用
    public WeakReference<T> viewRef;
    // 解绑View
    public void clearView() {
        if (viewRef != null) {
            viewRef.clear();
            // Setting the field to null, not only clearing the reference, is what the subclasses'
            // viewRef != null checks test.
            viewRef = null;
            Log.i("BasePresenter", "已经GC...");
        }
    }

    /**
     * 绑定view
     * @param view view
     */
    public void attachView(T view) {
        // Replaces any earlier reference without clearing it.
        viewRef = new WeakReference<>(view);
    }
    /**
     * 获取View
     */
    public T getView() {
        // Null before attachView, after clearView, or once the view has been collected.
        return viewRef == null ? null : viewRef.get();
    }

}

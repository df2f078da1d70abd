/*
 * Binds UploadHouseImgActivity's seven views to its fields and routes clicks on add_img,
 * del_head_img and btn_confirm to its onViewClicked. Each view is looked up by id in source and
 * cast to its field's type, and reset clears all seven fields again.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class UploadHouseImgActivity$$ViewInjector<T extends com.calrarel.guest.activity.UploadHouseImgActivity>
        implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails on an absent id with a message naming the field; title, toolbar,
     * recycler and default_img are only bound and get no listener.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.default_img, "field 'defaultImg'");
        target.defaultImg = finder.castView(view, R.id.default_img, "field 'defaultImg'");
        // Each clickable view is stored in its field first, and the same view object then receives
        // the listener.
        view = finder.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
        target.addImg = finder.castView(view, R.id.add_img, "field 'addImg'");
        // The debouncing listener passes the clicked view on and onViewClicked switches on its id,
        // so all three listeners share one handler.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.del_head_img, "field 'delHeadImg' and method 'onViewClicked'");
        target.delHeadImg = finder.castView(view, R.id.del_head_img, "field 'delHeadImg'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
    }

    /**
     * Clears every bound reference; the click listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.toolbar = null;
        target.recycler = null;
        target.defaultImg = null;
        target.addImg = null;
        target.delHeadImg = null;
        target.btnConfirm = null;
    }
}

/*
 * Binds SettingActivity's views to its fields and routes their clicks to its onViewClicked. inject
 * looks up each view in source by id and casts it into the matching target field. For version,
 * check_version, about and logout it also attaches a debouncing click listener that forwards the
 * clicked view, while reset sets the five fields back to null.
 */
package com.calrarel.guest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class SettingActivity$$ViewInjector<T extends com.calrarel.guest.activity.SettingActivity>
        implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails when an id is absent from source, and the string names the field for
     * that failure message; castView converts the found view to the field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.version, "field 'version' and method 'onViewClicked'");
        target.version = finder.castView(view, R.id.version, "field 'version'");
        // The listener passes on the view itself, so the single onViewClicked handler tells the
        // four clickable views apart by getId.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.check_version, "field 'checkVersion' and method 'onViewClicked'");
        target.checkVersion = finder.castView(view, R.id.check_version, "field 'checkVersion'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
        target.about = finder.castView(view, R.id.about, "field 'about'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = finder.castView(view, R.id.logout, "field 'logout'");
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
     * Drops the view references so the target stops holding them after unbinding; the listeners
     * already set on the views stay attached.
     */
    @Override public void reset(T target) {
        target.toolbar = null;
        target.version = null;
        target.checkVersion = null;
        target.about = null;
        target.logout = null;
    }
}

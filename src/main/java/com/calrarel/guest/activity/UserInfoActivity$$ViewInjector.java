/*
 * Binds UserInfoActivity's view fields to the views in the source, looked up by resource id.
 * Clicks on the avatar row and the four detail rows are routed to the activity's onViewClicked.
 * inject must run after the layout is set, because findRequiredView throws when an id is missing
 * and names the field in its error. reset nulls every bound field so the activity stops holding
 * its views. Each listener is a DebouncingOnClickListener, which guards against rapid repeat
 * clicks.
 */
package com.calrarel.guest.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class UserInfoActivity$$ViewInjector<T extends com.calrarel.guest.activity.UserInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable id, so the same found view receives both the field assignment
        // and the listener.
        View view;
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        // The anonymous listener captures target, which is why the parameter is final. It passes
        // the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nickname = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
        target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.trueName = finder.castView(finder.findRequiredView(source, R.id.true_name, "field 'trueName'"), R.id.true_name, "field 'trueName'");
        view = finder.findRequiredView(source, R.id.ll_true_name, "field 'llTrueName' and method 'onViewClicked'");
        target.llTrueName = finder.castView(view, R.id.ll_true_name, "field 'llTrueName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardNum = finder.castView(finder.findRequiredView(source, R.id.card_num, "field 'cardNum'"), R.id.card_num, "field 'cardNum'");
        view = finder.findRequiredView(source, R.id.ll_card_num, "field 'llCardNum' and method 'onViewClicked'");
        target.llCardNum = finder.castView(view, R.id.ll_card_num, "field 'llCardNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // headIcon and phone are display-only and get no listener. The activity decides whether
        // the phone row is visible.
        target.headIcon = finder.castView(finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'"), R.id.head_icon, "field 'headIcon'");
        target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Undoes the field half of inject. The listeners set in inject stay on the views
        // themselves.
        target.toolbar = null;
        target.head = null;
        target.nickname = null;
        target.llNickname = null;
        target.trueName = null;
        target.llTrueName = null;
        target.cardNum = null;
        target.llCardNum = null;
        target.headIcon = null;
        target.phone = null;
        target.llPhone = null;
    }
}

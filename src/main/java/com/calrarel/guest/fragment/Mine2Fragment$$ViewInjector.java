/*
 * Binds the views of Mine2Fragment's layout to its fields and wires their clicks, in the shape
 * ButterKnife's Injector interface expects. inject looks up each view by id through the finder and
 * casts it into the matching field of the target. For seven of the ten views it also attaches a
 * debouncing listener that forwards to the target's single onViewClicked. reset clears the same
 * ten fields. The fragment calls inject from onCreateView and reset from onDestroyView, so the
 * fields are set only while its view exists.
 */
package com.calrarel.guest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calrarel.guest.R;

public class Mine2Fragment$$ViewInjector<T extends com.calrarel.guest.fragment.Mine2Fragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup, and each listener is attached to the found
        // view before the variable is reassigned to the next one.
        View view;
        // findRequiredView fails rather than returning null when the id is absent from source; the
        // description string names the field and method so that failure can say what needed the
        // view.
        view = finder.findRequiredView(source, R.id.btn_news, "field 'btnNews' and method 'onViewClicked'");
        target.btnNews = finder.castView(view, R.id.btn_news, "field 'btnNews'");
        // The debouncing listener ignores a further click until the previous one has been handled,
        // so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method, and the target tells the views apart
                // by their id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
        target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // userName, userType and msgNumber get no listener, which is why their description strings
        // name only the field.
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_type, "field 'userType'");
        target.userType = finder.castView(view, R.id.user_type, "field 'userType'");
        view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo' and method 'onViewClicked'");
        target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
        target.btnSwitch = finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.msg_number, "field 'msgNumber'");
        target.msgNumber = finder.castView(view, R.id.msg_number, "field 'msgNumber'");
        view = finder.findRequiredView(source, R.id.pay_type_set, "field 'payTypeSet' and method 'onViewClicked'");
        target.payTypeSet = finder.castView(view, R.id.pay_type_set, "field 'payTypeSet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
        target.btnSet = finder.castView(view, R.id.btn_set, "field 'btnSet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulling every field keeps the fragment from holding on to a destroyed view hierarchy;
        // the listeners stay attached to the views themselves.
        target.btnNews = null;
        target.headIcon = null;
        target.userName = null;
        target.userType = null;
        target.txtInfo = null;
        target.btnSwitch = null;
        target.msgNumber = null;
        target.payTypeSet = null;
        target.btnCall = null;
        target.btnSet = null;
    }
}

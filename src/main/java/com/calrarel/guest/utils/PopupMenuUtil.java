/*
 * Holds the popup's root and content layouts, which the generated ViewInjector fills, plus a view
 * list and a title that starts as an empty string.
 */
package com.calrarel.guest.utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calrarel.guest.R;

import java.util.ArrayList;
import java.util.List;

public class PopupMenuUtil {
    @InjectView(R.id.root_popupwindow)
    LinearLayout rootPopupwindow;
    @InjectView(R.id.popupwindow)
    LinearLayout popupwindow;
    private List<View> views = new ArrayList<>();
    String title ="";
}

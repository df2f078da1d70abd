/*
 * Holds the popup's root and content layouts, which the generated ViewInjector fills, plus a view
 * list and a page counter starting at 1. The area list is taken from AppDataHolder once, when the
 * instance is constructed.
 */
package com.calrarel.guest.utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaPopupMenuUtil {
    @InjectView(R.id.root_popupwindow)
    LinearLayout rootPopupwindow;
    @InjectView(R.id.popupwindow)
    LinearLayout popupwindow;
    private List<View> views = new ArrayList<>();
    private int currentPage = 1;
    private List<AreaInfo> areaInfos = AppDataHolder.getInstance().getAreaInfos();
}

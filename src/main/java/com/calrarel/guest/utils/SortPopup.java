/*
 * Shows a bottom pop-up list of four sort choices and reports the tapped one. The constructor
 * captures the host Activity's window and calls init, which builds the list, its click handler and
 * the dismiss handler. show dims the host window and any dismissal restores it. A tap stores the
 * option text, passes its index and text to the listener, then closes the pop-up.
 */
package com.calrarel.guest.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calrarel.guest.R;

public class SortPopup {
    private PopupWindow popupWindow;

    WindowManager windowManager;

    public interface SortSelectListener {
        void onSortSelected(int position, String sortText);
    }

    // 记录当前选择的排序文本
    private String selectedSortText = "";
    /**
     * Listener positions are indexes into this array, so reordering it changes what each position
     * means to callers.
     */
    private String[] sortOptions = {"默认排序", "价格从低到高", "价格从高到低", "离我最近"};

    private Context context;
    private LayoutInflater layoutInflater;
    Window window;
    WindowManager.LayoutParams windowParams;
    private View anchorView;

    public SortPopup(Activity activity, View anchorView, SortSelectListener listener) {
        this.context = activity;
        this.layoutInflater = LayoutInflater.from(activity);
        this.anchorView = anchorView;
        this.windowManager = activity.getWindowManager();
        //主窗口对象
        this.window = activity.getWindow();
        //窗口参数
        this.windowParams = activity.getWindow().getAttributes();
        init(listener);
    }

    public void show() {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        windowParams.alpha = 0.5f;
        window.setAttributes(windowParams);
    }

    public void init(SortSelectListener listener) {
        //初始化弹窗
        View sortView = layoutInflater.inflate(R.layout.sorting, null);

        ListView listView = sortView.findViewById(R.id.listView);

        // 设置ListView的适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.context, R.layout.txt_item, sortOptions);
        listView.setAdapter(adapter);

        // The dim amount and FLAG_DIM_BEHIND go onto the host window at construction; show only
        // lowers the alpha.
        windowParams.dimAmount = 0.5f;

        // 更新状态
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 设置ListView的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSortText = sortOptions[position];
                // The listener runs while the pop-up is still up; dismiss afterwards triggers
                // onDismiss and restores the alpha.
                listener.onSortSelected(position, selectedSortText);
                dismiss();
            }
        });

        // The screen width here is replaced by MATCH_PARENT below.
        popupWindow = new PopupWindow(sortView, ScreenUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //pop隐藏后恢复原样
                windowParams.alpha = 1f;
                window.setAttributes(windowParams);
            }

        });

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //用于弹出菜单背景设置
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        // 设置点击外部可关闭
        popupWindow.setFocusable(true);
        // Outside taps close the pop-up, again through onDismiss, so the window alpha returns to
        // 1.
        popupWindow.setOutsideTouchable(true);
        //设置popupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.main_menu_animstyle);
    }

    public void dismiss() {
        // Guarded so calling dismiss on a hidden or unbuilt pop-up does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

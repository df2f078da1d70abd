/*
 * Shows a bottom pop-up calendar in range-selection mode and reports the chosen dates. The
 * constructor captures the host Activity's window and calls init, which wires the picker
 * callbacks, the confirm button and the dismiss handler, so show can be called right after
 * construction. The picker callbacks record the range text and the day list. confirm uses them to
 * close the pop-up, notify the listener and write the text into the anchor. show dims the host
 * window and dismissal restores it.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.henry.calendarview.DayPickerView;
import com.calrarel.guest.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarPopup {
    private PopupWindow popupWindow;

    WindowManager windowManager;

    public interface DateSelectListener {
        void onDatesSelected(List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> selectedDates);
    }

    // 记录当前选择的日期范围文本
    private String selectedRangeText = "";
    /**
     * Replaced only when a range completes; single-day taps and failures clear selectedRangeText
     * but leave this list as it was, so confirm gates on the text alone.
     */
    private List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> selectedDates = new ArrayList<>(); // 记录当前选择的日期范围

    private Context context;
    private LayoutInflater layoutInflater;
    Window window;
    WindowManager.LayoutParams windowParams;
    private View anchorView;

    public CalendarPopup(Activity activity, View anchorView, DateSelectListener listener){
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

    public void init(DateSelectListener listener) {
        //初始化弹窗
        View calendarView = layoutInflater.inflate(R.layout.check_in_time, null);
        // 初始化DayPickerView组件
        DayPickerView dpvCalendar = calendarView.findViewById(R.id.dpv_calendar);
        TextView confirm = calendarView.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               confirm(listener);
            }
        });
        // 设置日历配置，范围选择模式
        DayPickerView.DataModel dvpConfiguration = new DayPickerView.DataModel();
        dvpConfiguration.yearStart = Calendar.getInstance().get(Calendar.YEAR);  // 年
        dvpConfiguration.monthStart = Calendar.getInstance().get(Calendar.MONTH); // 月
        // monthCount receives Calendar.DATE, which is the int field constant 5.
        dvpConfiguration.monthCount = Calendar.DATE;
        dvpConfiguration.defTag = "" ;
        // If the picker holds to this two-day minimum, the night count list.size() - 1 computed
        // below is at least 1.
        dvpConfiguration.leastDaysNum = 2;  // 范围选择
        dvpConfiguration.mostDaysNum = 100;
        dpvCalendar.setParameter(dvpConfiguration, new com.henry.calendarview.DatePickerController() {
            @Override
            public void alertSelectedFail(com.henry.calendarview.DatePickerController.FailEven type) {
                // 清空日期选择文本
                selectedRangeText = "";
            }

            @Override
            public void onDayOfMonthSelected(com.henry.calendarview.SimpleMonthAdapter.CalendarDay day) {
                // 单个日期选择事件，清空日期选择文本
                selectedRangeText = "";
            }

            @Override
            public void onDateRangeSelected(List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> list) {
                // 范围选择事件
                String startDateStr = DateUtils.formatMonthDay(list.get(0).getDate());
                String endDateStr = DateUtils.formatMonthDay(list.get(list.size() - 1).getDate());

                // 更新私有变量，保存当前选择的日期范围文本
                selectedRangeText = startDateStr + "到" + endDateStr + "共" + (list.size() - 1) + "晚";
                selectedDates = list;
            }
        });
        // The dim amount and FLAG_DIM_BEHIND are applied to the host window here at construction,
        // while show only lowers the window alpha.
        windowParams.dimAmount = 0.5f;
        //更新状态
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The screen width given here is replaced by MATCH_PARENT a few lines below.
        popupWindow = new PopupWindow(calendarView, ScreenUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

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
        // An outside tap dismisses the pop-up, which runs onDismiss and restores the alpha to 1.
        popupWindow.setOutsideTouchable(true);
        //设置popupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.main_menu_animstyle);
    }

    /**
     * Does nothing unless the pop-up is showing and a range has been chosen. Dismissal comes first
     * so the window alpha is restored, then the listener gets the list. Last, anchorView is cast
     * to TextView, so an anchor of any other view type throws ClassCastException.
     */
    public void confirm(DateSelectListener listener) {
        if (popupWindow != null && popupWindow.isShowing()) {
            // 确认选择日期范围
            // 只有在日期范围文本不为空时才关闭弹窗
            if (!StringUtils.isEmpty(selectedRangeText)) {
                popupWindow.dismiss();
                // 将选择的日期数据传递给监听者
                listener.onDatesSelected(selectedDates);
                ((TextView) this.anchorView).setText(selectedRangeText);
            }
        }
    }
}

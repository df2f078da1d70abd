/*
 * Shows a calendar in a bottom popup for choosing a check-in and check-out range. Days are
 * coloured from a list of DayAndPrice entries, and the chosen range is passed to a listener. The
 * constructor captures the host activity's window and attributes and builds the popup through
 * initPopup. show then displays it and sets the window alpha to 0.5, and the dismiss listener sets
 * alpha back to 1. The calendar callback stores every selected range in selectedDates, which the
 * confirm button checks before confirmSelection passes it on.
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
import android.widget.Toast;

import com.henry.calendarview.DayPickerView;
import com.calrarel.guest.R;
import com.calrarel.guest.widget.datepicker.DayAndPrice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckInTimePopup {
    private Context context;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private View anchorView;
    WindowManager windowManager;
    Window window;
    /**
     * Shared by show and popupDismissListener: both change alpha on this same attributes object
     * and reapply it to the host window.
     */
    WindowManager.LayoutParams windowParams;
    private String hint = "";
    /**
     * Replaced as a whole by onDateRangeSelected; it starts empty, so pressing confirm before
     * choosing anything only shows a toast.
     */
    private List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> selectedDates = new ArrayList<>();
    private List<DayAndPrice> dayPrices = new ArrayList<>();

    /**
     * Needs an Activity rather than a plain Context, for its window manager and window. dayPrices
     * may be null; then no days are marked and ranges of up to 100 days are allowed.
     */
    public CheckInTimePopup(Activity context, View anchorView, OnDatesSelectedListener listener, List<DayAndPrice> dayPrices) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.anchorView = anchorView;
        this.dayPrices = dayPrices;
        windowManager = context.getWindowManager();
        window = context.getWindow();
        windowParams = context.getWindow().getAttributes();
        initPopup(listener);
    }

    /**
     * PopupWindow出现
     */
    public void show() {
        // The popup is placed at the bottom of the window that holds anchorView; the anchor
        // supplies only that window.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        windowParams.alpha = 0.5f;
        window.setAttributes(windowParams);
    }

    /**
     * 初始化控件
     */
    public void initPopup(final OnDatesSelectedListener listener) {
        View view = inflater.inflate(R.layout.check_in_time, null);
        DayPickerView dayPickerView;
        TextView confirm;
        dayPickerView = (DayPickerView) view.findViewById(R.id.dpv_calendar);
        confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With nothing selected the toast is shown and the popup stays open.
                if (selectedDates.size() == 0) {
                    Toast.makeText(context, "请选择入住和退房日期", Toast.LENGTH_SHORT).show();
                } else {
                    confirmSelection(listener);
                }
            }
        });

        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        dataModel.yearStart = Calendar.getInstance().get(Calendar.YEAR);  //初始化显示当前的年月
        dataModel.monthStart = Calendar.getInstance().get(Calendar.MONTH); //month 从0开始算
        // monthCount receives the value of the field constant Calendar.DAY_OF_MONTH, which is 5.
        dataModel.monthCount = Calendar.DAY_OF_MONTH;
        dataModel.defTag = "";              //自定义背景
        dataModel.leastDaysNum = 2;          //设置日期选择模式
        // With two or more price entries, the longest selectable range equals the entry count; for
        // example, 7 entries allow 7 days. With fewer entries, or none, the limit is 100.
        if (dayPrices != null && dayPrices.size() >= 2) {
            dataModel.mostDaysNum = dayPrices.size();             //设置可以连续选择日期的个数
        } else {
            dataModel.mostDaysNum = 100;
        }
        List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> rentDates = new ArrayList<>();
        List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> forbidDates = new ArrayList<>();
        List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> inventroyDates = new ArrayList<>();
        com.henry.calendarview.SimpleMonthAdapter.CalendarDay lastDate = null;
        if (dayPrices != null && dayPrices.size() > 0) {
            for (DayAndPrice dayAndPrice : dayPrices) {
                // The minus one converts DayAndPrice months to the zero-based month that
                // CalendarDay takes, as Calendar.MONTH does above.
                com.henry.calendarview.SimpleMonthAdapter.CalendarDay date = new com.henry.calendarview.SimpleMonthAdapter.CalendarDay(dayAndPrice.year, dayAndPrice.month - 1, dayAndPrice.day);
                // lastDate ends as the latest date by timestamp, whatever the list order; entries
                // for the 3rd, 9th and 5th leave the 9th.
                if (lastDate == null) {
                    lastDate = date;
                } else {
                    if (lastDate.getDate().getTime() < date.getDate().getTime()) {
                        lastDate = date;
                    }
                }
                // isRent 0 is a free day, which carries its price as the tag; 1 is a blocked day
                // and 2 an occupied day. Any other value leaves the day unmarked, although it
                // still counts for lastDate.
                switch (dayAndPrice.getIsRent()) {
                    case 0://有房
                        date.setTag(dayAndPrice.getPrice());
                        inventroyDates.add(date);
                        break;
                    case 1://禁入
                        forbidDates.add(date);
                        break;
                    case 2://入住
                        rentDates.add(date);
                        break;
                }
            }
        }
        dataModel.busyDays = rentDates;                                    //设置标记的日期
        dataModel.invalidDays = forbidDates;                                    //设置标记的blockDates日期
        dataModel.tags = inventroyDates;                              //设置库存
        dataModel.lastDate = lastDate; //设置最后一天的日期
        // Each completed range replaces selectedDates; single-day taps and rejected picks change
        // nothing here.
        dayPickerView.setParameter(dataModel, new com.henry.calendarview.DatePickerController() {         //自定义日期状态改变的处理
            @Override
            public void onDateRangeSelected(List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> selectedDays) {        //处理日期的选择
                selectedDates = selectedDays;
            }

            @Override
            public void onDayOfMonthSelected(com.henry.calendarview.SimpleMonthAdapter.CalendarDay selectedDay) { //处理日历按钮的状态
            }

            @Override
            public void alertSelectedFail(com.henry.calendarview.DatePickerController.FailEven type) {    //不可选日期的监听
                hint = "";
            }
        });

        //背景变暗
        windowParams.dimAmount = 0.5f;
        // The dim flag goes on the host window while the popup is built, not in show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Created at the screen width from ScreenUtils; setWidth below then changes it to
        // MATCH_PARENT.
        popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//宽度
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//高度
        // With a background drawable set and the popup focusable and outside-touchable, a touch
        // outside it or the back key dismisses it, and that runs popupDismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animstyle);
    }

    /**
     * Acts only while the popup is showing and at least one date is chosen. It dismisses the popup
     * first, so a single chosen day shows the check-out toast after the popup has closed, while a
     * range of two or more days goes to the listener.
     */
    public void confirmSelection(OnDatesSelectedListener listener){
        if(popupWindow!=null&&popupWindow.isShowing()){
            if(selectedDates!=null&&selectedDates.size()>0){
                popupWindow.dismiss();
                if (selectedDates.size() == 0) {
                    Toast.makeText(context, "请选择订房日期", Toast.LENGTH_SHORT).show();
                } else if (selectedDates.size() == 1) {
                    Toast.makeText(context, "请选择退房日期", Toast.LENGTH_SHORT).show();
                } else {
                    listener.onDatesSelected(selectedDates);
                }
            }
        }
    }

    /**
     * 改变背景透明度
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Restores full opacity on the host window however the popup was closed.
         */
        @Override
        public void onDismiss() {
            windowParams.alpha = 1f;
            window.setAttributes(windowParams);
        }
    }

    /**
     * Receives the selected days as the calendar reported them; confirmSelection calls it only
     * when there are at least two.
     */
    public interface OnDatesSelectedListener {
        void onDatesSelected(List<com.henry.calendarview.SimpleMonthAdapter.CalendarDay> dates);
    }
}

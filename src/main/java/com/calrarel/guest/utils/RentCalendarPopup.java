/*
 * Shows a bottom-anchored popup holding a calendar of per-day rent prices, and dims the activity
 * window while the popup is up. Tapping a day opens a dialog that marks that day rentable or not
 * and sets its price. The dialog writes to both the calendar's list and the RecordInfo kept in
 * HouseInfoFragment.recordMap, keyed by "year-month-day". The popup's confirm button turns every
 * record the dialog has flagged into a RentCalendar and posts the resulting list on the default
 * EventBus. The constructor builds everything through initPopup, so callers only need show() and
 * dismiss().
 */
package com.calrarel.guest.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.RecordInfo;
import com.calrarel.guest.bean.RentCalendar;
import com.calrarel.guest.fragment.HouseInfoFragment;
import com.calrarel.guest.widget.datepicker.CalendarView;
import com.calrarel.guest.widget.datepicker.DayAndPrice;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 出租日历弹窗
 */
public class RentCalendarPopup {
    private Context context;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private View parentView;
    private CalendarView calendarView;
    private List<DayAndPrice> dayAndPriceList = new ArrayList<>();
    /**
     * Reused for every confirm press, so each EventBus post carries this same list instance.
     */
    private List<RentCalendar> rentCalendarList = new ArrayList<>();
    WindowManager windowManager;
    Window window;
    /**
     * The window's attribute object, shared by show() and the dismiss listener; edits to it take
     * effect only once it is passed to window.setAttributes.
     */
    WindowManager.LayoutParams windowParams;
    /**
     * Holds the rentable/not-rentable toggle of the open dialog: it is set when the dialog opens,
     * flipped by the two toggle buttons and read by the confirm handler.
     */
    private boolean rentEnabled;

    public RentCalendarPopup(Activity activity, View parentView, List<DayAndPrice> dayAndPriceList) {
        context = activity;
        inflater = LayoutInflater.from(activity);
        this.parentView = parentView;
        windowManager = activity.getWindowManager();

        window = activity.getWindow();
        windowParams = activity.getWindow().getAttributes();
        this.dayAndPriceList = dayAndPriceList;

        // Runs last because initPopup reads inflater, window, windowParams and dayAndPriceList,
        // all set above.
        initPopup();
    }

    /**
     * Called from the calendar's date click. It opens the editor only if the selected day has a
     * DayAndPrice, has a record in recordMap and carries no order.
     */
    private void showEditDialog() {
        final DayAndPrice dayAndPrice = calendarView.getDayAndPrice(calendarView.getSelectDay());
        if (dayAndPrice == null) {
            Toast.makeText(context, "请选择有效的时间区间!",Toast.LENGTH_SHORT).show();
            return;
        }

        // The key is the three getters joined with "-" as they are, for example year 2020, month
        // 3, day 5 gives "2020-3-5". The same form is used when the record is written back on
        // confirm.
        final RecordInfo info = HouseInfoFragment.recordMap.get(dayAndPrice.getYear() + "-" + dayAndPrice.getMonth() + "-" + dayAndPrice.getDay());
        if (info == null) {
            Toast.makeText(context, "只可设置60天的出租时间!",Toast.LENGTH_SHORT).show();
            return;
        }
        // An order id of null or 0 means the day is not booked.
        if (info.getOrderInfoId() != null && info.getOrderInfoId() != 0) {
            Toast.makeText(context, "当前时间已被预定,不可修改!",Toast.LENGTH_SHORT).show();
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.show();
        View v = LayoutInflater.from(context).inflate(R.layout.calendar_dialog_view, null);
        final TextView rentButton = (TextView) v.findViewById(R.id.btn_rent);
        final TextView disRentButton = (TextView) v.findViewById(R.id.btn_dis_rent);
        final TextView title = (TextView) v.findViewById(R.id.title);
        final EditText price = (EditText) v.findViewById(R.id.edit_price);
        Button confirm = (Button) v.findViewById(R.id.confirm);
        Button cancel = (Button) v.findViewById(R.id.cancel);

        price.setText(info.getRentPrice() + "");
        title.setText("设置" + DateUtils.formatDateOrEmpty(info.getPreCheckIn()) + "出租信息");

        // 0 means rentable and 1 means not rentable. Any other value changes neither the button
        // styles nor rentEnabled, so rentEnabled keeps its last value.
        int isRent = dayAndPrice.getIsRent();
        if (isRent == 0) {  //可租
            rentEnabled = true;
            price.setEnabled(true);
            rentButton.setBackgroundResource(R.drawable.switch_bg);
            rentButton.setTextColor(ColorUtils.getColor(context, R.color.color_white));
            disRentButton.setBackgroundResource(R.drawable.switch_bg1);
            disRentButton.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));

        } else if (isRent == 1) {  //不可租
            rentEnabled = false;
            price.setEnabled(false);
            rentButton.setBackgroundResource(R.drawable.switch_bg1);
            rentButton.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
            disRentButton.setBackgroundResource(R.drawable.switch_bg);
            disRentButton.setTextColor(ColorUtils.getColor(context, R.color.color_white));
        }

        // The toggles only change dialog state and styling. Nothing is saved until confirm.
        rentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rentEnabled = true;
                price.setEnabled(true);
                rentButton.setBackgroundResource(R.drawable.switch_bg);
                rentButton.setTextColor(ColorUtils.getColor(context, R.color.color_white));
                disRentButton.setBackgroundResource(R.drawable.switch_bg1);
                disRentButton.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
            }
        });

        disRentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rentEnabled = false;
                price.setEnabled(false);
                rentButton.setBackgroundResource(R.drawable.switch_bg1);
                rentButton.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                disRentButton.setBackgroundResource(R.drawable.switch_bg);
                disRentButton.setTextColor(ColorUtils.getColor(context, R.color.color_white));
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only spaces are removed. When rentable, a price that is empty or not a number
                // keeps the dialog open with a toast; otherwise it goes to the calendar and the
                // record.
                String rentPrice = price.getText().toString().replace(" ", "");
                double rent;
                try {
                    // When not rentable, the text is not parsed and rent is 0, so any text passes.
                    // When rentable, "08.50" gives 8.5.
                    rent = rentEnabled ? Double.parseDouble(rentPrice) : 0;
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "请填写出租价格",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The calendar gets the space-stripped text, not the parsed number: for "08.50" it
                // shows "08.50" while the record stores 8.5.
                calendarView.updateDayAndPriceList(rentEnabled, info.getDay(), rentPrice);

                if (rentEnabled) {
                    info.setRentPrice(rent);
                    // isenable uses the same meaning as isRent: 0 is rentable and 1 is not. When
                    // marked not rentable, the stored price is left as it was.
                    info.setIsenable(0);
                } else {
                    info.setIsenable(1);
                }
                // This flag is what the popup's confirm loop selects on, so only days edited here
                // are sent.
                info.setUpdate(true);
                HouseInfoFragment.recordMap.put(dayAndPrice.getYear() + "-" + dayAndPrice.getMonth() + "-" + dayAndPrice.getDay(), info);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(v);
    }

    /**
     * Public and also called from the constructor. Calling it again inflates a new view and
     * replaces calendarView and popupWindow.
     */
    public void initPopup() {
        rentCalendarList.clear();
        View view = inflater.inflate(R.layout.rent_calendar_item, null);
        calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        Button confirm = (Button) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only records flagged by the edit dialog are turned into RentCalendar objects and
                // passed on, into a list emptied first so that a second press sends each once.
                rentCalendarList.clear();
                // Walks every entry by index with valueAt, so the order of the list follows the
                // map's internal order.
                for (int i = 0; i < HouseInfoFragment.recordMap.size(); i++) {
                    RecordInfo recordInfo = HouseInfoFragment.recordMap.valueAt(i);
                    if (recordInfo != null && recordInfo.getUpdate()) {
                        RentCalendar rentCalendar = new RentCalendar();
                        rentCalendar.setIsenable(recordInfo.getIsenable());
                        rentCalendar.setRentPrice(recordInfo.getRentPrice());
                        rentCalendar.setHousesId(recordInfo.getHousesId());
                        rentCalendar.setPreCheckIn(recordInfo.getPreCheckIn());
                        rentCalendar.setRentRecordId(recordInfo.getRentRecordId());
                        rentCalendarList.add(rentCalendar);
                    }
                }

                // Posted even when nothing was edited, in which case the list is empty. The popup
                // stays open after posting.
                EventBus.getDefault().post(rentCalendarList);
            }
        });

        // The data is set before jumping to today, so the first visible month is drawn with
        // prices.
        calendarView.setListDayAndPrice(dayAndPriceList);
        calendarView.setTodayToView();

        calendarView.setDateViewClick(new CalendarView.DateViewClick() {
            @Override
            public void dateClick() {
                showEditDialog();
            }
        });

        windowParams.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The width given here is replaced by MATCH_PARENT just below.
        popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity that show() lowered to 0.5. The change takes effect
                // only through setAttributes.
                windowParams.alpha = 1.0F;
                window.setAttributes(windowParams);
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches dismiss the popup on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置touch事件分发
        popupWindow.setTouchable(true);
        // 设置焦点
        popupWindow.setFocusable(true);
        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animstyle);
    }

    /**
     * There is no check for an already showing popup.
     */
    public void show() {
        // 在窗口底部显示，并调暗背景
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        windowParams.alpha = 0.5F;
        window.setAttributes(windowParams);
    }

    /**
     * Does nothing when the popup is not showing. A real dismissal runs the listener that restores
     * the window alpha.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}

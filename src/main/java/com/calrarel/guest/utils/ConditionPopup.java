/*
 * Shows a bottom popup of search filters in three lists: rent type, house layout and facilities,
 * filled from static lists on SearchActivity. Each list has its own ConditionAdapter that is also
 * given its section's header TextView. Clear resets all three adapters. Confirm calls the listener
 * and then closes the popup. The host window's dimming and alpha work the same way as in the bed
 * popup: show lowers the alpha and the dismiss listener restores it.
 */
package com.calrarel.guest.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.BaseActivity;
import com.calrarel.guest.activity.SearchActivity;
import com.calrarel.guest.adapter.ConditionAdapter;

public class ConditionPopup  {
    private PopupWindow popupWindow;
    private Context context;
    private View anchorView;
    private LayoutInflater inflater;
    private String defaultText ="";
    WindowManager windowManager;
    Window window;
    WindowManager.LayoutParams windowParams;
    private GridLayoutManager gridLayoutManager;

    /**
     * The context must be a BaseActivity as well as an Activity, because setup casts it to call
     * initRecyclerView.
     */
    public ConditionPopup(Activity context, View anchorView, OnConfirmListener listener){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.anchorView = anchorView;
        this.windowManager = context.getWindowManager();
        this.window = context.getWindow();
        this.windowParams = context.getWindow().getAttributes();
        setup(listener);
    }
    public void show(){
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        this.windowParams.alpha = 0.5f;
        this.window.setAttributes(windowParams);
    }

    public void setup(OnConfirmListener listener){
        View view = inflater.inflate(R.layout.more_condition, null);
        TextView houseType = view.findViewById(R.id.house_type);
        TextView huXing = view.findViewById(R.id.hu_xing);
        TextView facility = view.findViewById(R.id.facility);
        TextView clear = view.findViewById(R.id.clear);
        TextView confirm = view.findViewById(R.id.confirm);
        RecyclerView type_list = view.findViewById(R.id.type_list);
        RecyclerView hu_xing_list = view.findViewById(R.id.hu_xing_list);
        RecyclerView facility_list = view.findViewById(R.id.facility_list);

        // Each adapter receives the header TextView of its own section.
        ConditionAdapter typeAdapter = new ConditionAdapter(context, houseType);
        ConditionAdapter huXingAdapter = new ConditionAdapter(context, huXing);
        ConditionAdapter facilityAdapter = new ConditionAdapter(context, facility);


        ((BaseActivity)context).initRecyclerView(type_list,RecyclerView.HORIZONTAL);
        ((BaseActivity)context).initRecyclerView(hu_xing_list,RecyclerView.HORIZONTAL);

        // Facilities are laid out in a vertical grid of four columns.
        gridLayoutManager = new GridLayoutManager(context, 4,RecyclerView.VERTICAL,false);
        facility_list.setLayoutManager(gridLayoutManager);

        typeAdapter.setRadio(true);
        type_list.setAdapter(typeAdapter);
        huXingAdapter.setRadio(true);
        hu_xing_list.setAdapter(huXingAdapter);
        facilityAdapter.setRadio(false);
        facility_list.setAdapter(facilityAdapter);

        // Each adapter is filled before setChoiceTxt is called on it. The source lists are static
        // fields of SearchActivity, so this popup and that screen share the same lists.
        typeAdapter.addItems(SearchActivity.rentTypes);
        typeAdapter.setChoiceTxt();
        huXingAdapter.addItems(SearchActivity.houseTypes);
        huXingAdapter.setChoiceTxt();
        facilityAdapter.addItems(SearchActivity.facilities);
        facilityAdapter.setChoiceTxt();

        // Clear resets all three adapters but neither closes the popup nor calls the listener.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeAdapter.resetData();
                facilityAdapter.resetData();
                huXingAdapter.resetData();

            }
        });
        // The listener gets no arguments and runs while the popup is still showing; dismiss
        // follows.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
            }
        });

        this.windowParams.dimAmount = 0.5f;
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popupWindow = new PopupWindow(view,ScreenUtils.getScreenWidth(context),ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1f;
                window.setAttributes(windowParams);
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        // 设置popupWindow可获取焦点
        popupWindow.setFocusable(true);
        // 设置点击popupWindow外边可取消popupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animstyle);

    }
    /**
     * Does nothing if the popup is not showing.
     */
    public void dismiss(){
        if (null != popupWindow && popupWindow.isShowing()){
            popupWindow.dismiss();
            if (!StringUtils.isEmpty(defaultText)){
                ((TextView)anchorView).setText(defaultText);
            }
        }
    }
    public interface OnConfirmListener{
        void onConfirm();
    }

}

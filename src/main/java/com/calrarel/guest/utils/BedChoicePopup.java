/*
 * Shows a bottom popup where the user picks, in order, a bed type, a size standard for that type
 * and a count from 1 to 5, then hands all three picks to a listener. The constructor takes the
 * host activity's window and its layout params and runs setup, which builds the views, the popup
 * and the click handlers; show must then be called to display it. One ListView and one adapter
 * serve every step: selectionStep decides which list a click belongs to, and the matching header
 * TextView is shown in the highlight color. Tapping the type or standard header goes back to that
 * step, and the last pick closes the popup through dismissWithResult.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrarel.guest.R;
import com.calrarel.guest.adapter.AreaListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BedChoicePopup  {
    private PopupWindow popupWindow;
    private Context context;
    private View anchorView;
    private LayoutInflater inflater;
    private String defaultText ="";
    /**
     * These three hold the host activity's window and its attribute object; show lowers the alpha
     * on windowParams and the dismiss listener raises it again, each time pushing it back with
     * setAttributes.
     */
    WindowManager windowManager;
    Window window;
    WindowManager.LayoutParams windowParams;

    private List<String> bedTypes = new ArrayList<>();
    /**
     * Rebuilt from the chosen type each time step 2 is entered.
     */
    private List<String> bedStandards = new ArrayList<>();
    /**
     * Filled once in setup with the strings "1" to "5".
     */
    private List<String> bedNums = new ArrayList<>();
    /**
     * Last picks, passed to the listener; they keep their values when the user steps back, until a
     * new pick replaces them.
     */
    private String selectedBedType;
    private String selectedBedStandard;
    private String selectedBedNum;

    // 1: 选床型, 2: 选规格, 3: 选数量
    private int selectionStep;

    /**
     * The context must be an Activity because the window manager and window come from it; setup
     * runs here, so the popup is built but not yet shown.
     */
    public BedChoicePopup(Activity context, View anchorView, OnBedSelectListener listener){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.anchorView = anchorView;
        this.windowManager = context.getWindowManager();
        this.window = context.getWindow();
        this.windowParams = context.getWindow().getAttributes();
        setup(listener);
    }
    /**
     * Sets the activity window's alpha to 0.5 while the popup is up; the dismiss listener set in
     * setup puts it back to 1.
     */
    public void show(){
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        this.windowParams.alpha = 0.5f;
        this.window.setAttributes(windowParams);
    }

    /**
     * Each call appends to bedTypes and bedNums, so calling it again lists every type and count
     * twice.
     */
    public void setup(OnBedSelectListener listener){
        bedTypes.add("单人床");
        bedTypes.add("双人床");
        bedTypes.add("圆床");
        // i runs from 1 to 5 because the bound is i < 6, giving the counts "1" through "5".
        for (int i = 1 ; i<6; i++){
            bedNums.add(i +"");
        }
        View view = inflater.inflate(R.layout.house_bed_choice_layout, null);
        TextView bedType = view.findViewById(R.id.txt_bed_type);
        TextView bedStandard = view.findViewById(R.id.txt_bed_standard);
        TextView bedNum = view.findViewById(R.id.txt_bed_num);
        ListView listView = view.findViewById(R.id.listView);
        AreaListAdapter adapter = new AreaListAdapter(context);
        listView.setAdapter(adapter);
        adapter.clearAndAddAll(bedTypes);
        // Starts at step 1: only the type header is visible and it alone gets the highlight color.
        bedStandard.setVisibility(View.INVISIBLE);
        bedNum.setVisibility(View.INVISIBLE);
        bedType.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
        bedStandard.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
        bedNum.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));

        selectionStep = 1;

        listView.setOnItemClickListener(new
                                                AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                        // Step 1: the chosen type decides the standards
                                                        // list, e.g. "双人床" gives two sizes and "圆床" gives
                                                        // one; the list is cleared first so sizes from an
                                                        // earlier type do not remain.
                                                        if (selectionStep == 1){
                                                            final String selectType = adapter.getItem(position);
                                                            bedType.setText(selectType);
                                                            selectedBedType = selectType;
                                                            bedStandards.clear();
                                                            switch (selectType){
                                                                case "单人床":
                                                                    bedStandards.add("0.9x1.8米");
                                                                    bedStandards.add("1.2x1.8米");
                                                                    break;
                                                                case "双人床":
                                                                    bedStandards.add("1.5x1.8米");
                                                                    bedStandards.add("1.8x2.0米");
                                                                    break;
                                                                case "圆床":
                                                                    bedStandards.add("直径2米");
                                                                    break;
                                                            }
                                                            bedStandard.setVisibility(View.VISIBLE);
                                                            // The count header is hidden again because a new
                                                            // type makes any earlier count pick no longer apply.
                                                            bedNum.setVisibility(View.INVISIBLE);
                                                            adapter.clearAndAddAll(bedStandards);
                                                            bedType.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                                                            bedStandard.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                                                            bedNum.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                                                            selectionStep = 2;
                                                        }
                                                        else if (selectionStep == 2){
                                                            final String selectStandard = adapter.getItem(position);
                                                            selectedBedStandard = selectStandard;
                                                            bedStandard.setText(selectStandard);
                                                            adapter.clearAndAddAll(bedNums);
                                                            selectionStep = 3;
                                                            bedNum.setVisibility(View.VISIBLE);
                                                            bedType.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                                                            bedStandard.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                                                            bedNum.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                                                        }
                                                        else {
                                                            bedNum.setText(adapter.getItem(position));
                                                            selectedBedNum = adapter.getItem(position);
                                                            dismissWithResult(listener);
                                                        }
                                                    }
                                                }
        );

        // Going back to the type header resets the step to 1 and hides the other two headers, but
        // keeps the stored picks until new ones replace them.
        bedType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clearAndAddAll(bedTypes);
                bedStandard.setVisibility(View.INVISIBLE);
                bedNum.setVisibility(View.INVISIBLE);
                selectionStep = 1;
                bedType.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                bedStandard.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                bedNum.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
            }
        });

        // Rebuilds the standards from the text on the type header rather than from
        // selectedBedType. The header stays INVISIBLE until a type is picked, and invisible views
        // get no touches, so it always holds one of the three type names here.
        bedStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedType = bedType.getText().toString();
                selectedBedType = selectedType;
                bedStandards.clear();
                switch (selectedType){
                    case "单人床":
                        bedStandards.add("0.9x1.8米");
                        bedStandards.add("1.2x1.8米");
                        break;
                    case "双人床":
                        bedStandards.add("1.5x1.8米");
                        bedStandards.add("1.8x2.0米");
                        break;
                    case "圆床":
                        bedStandards.add("直径2米");
                        break;
                }
                bedStandard.setVisibility(View.VISIBLE);
                bedNum.setVisibility(View.INVISIBLE);
                adapter.clearAndAddAll(bedStandards);
                bedType.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                bedStandard.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                bedNum.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                selectionStep = 2;
            }

        });

        // Turns on platform dimming behind the window; the alpha change in show and the dismiss
        // listener is a separate fade on top of it.
        this.windowParams.dimAmount = 0.5f;
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Created at screen width, though setWidth below then changes this to MATCH_PARENT.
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
        // A non-null background is needed on older platform versions for the outside-touch setting
        // below to dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        // 设置popupWindow可获取焦点
        popupWindow.setFocusable(true);
        // 设置点击popupWindow外边可取消popupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animstyle);

    }
    /**
     * Does nothing unless the popup is showing. The dismiss runs first, so the window alpha is
     * already back to 1 when the listener gets the type, standard and count strings.
     */
    public void dismissWithResult(OnBedSelectListener listener){
        if (null != popupWindow && popupWindow.isShowing()){
            popupWindow.dismiss();
            listener.onSelect(selectedBedType,selectedBedStandard,selectedBedNum);
        }
    }
    /**
     * Receives the three picks; num is one of the digit strings "1" to "5".
     */
    public interface OnBedSelectListener{
        void onSelect(String type,String standard, String num);
    }

}

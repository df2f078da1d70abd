/*
 * Lists facilities, each with an icon, its name and a check mark, and lets the user toggle any
 * number of them. Each tap flips the facility's own choice flag and rebinds all rows.
 * getChoiceData later collects the flagged items in list order. Icons are chosen by matching the
 * facility name against fixed strings.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.Facilities;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class FacilitiesAdapter extends BaseListAdapter<Facilities> {
    /**
     * Used only to resolve the name text colours in bindData.
     */
    private Context context;

    public FacilitiesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Walks dataList in order and returns a new list of the items whose flag is set. The list is
     * empty when nothing is chosen. The elements are the adapter's own objects, so later toggles
     * also change what the returned list holds.
     */
    public List<Facilities> getChoiceData(){
        List<Facilities> list=new ArrayList<>();
        for(Facilities f:dataList){
            if(f.isChoice()){
                list.add(f);
            }
        }
        return list;
    }


    @Override
    public BaseViewHolder<Facilities> setViewHolder(ViewGroup parent) {
        return new FacilitiesHolder(parent.getContext(), parent, R.layout.facilities_item);
    }

    /**
     * A non-static inner class, so it reads the adapter's context and calls notifyDataSetChanged
     * on it.
     */
    class FacilitiesHolder extends BaseViewHolder<Facilities> {

        @InjectView(R.id.item_img)
        ImageView itemImg;
        @InjectView(R.id.item)
        TextView item;
        @InjectView(R.id.choice)
        CheckedTextView choice;

        public FacilitiesHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(final Facilities facility) {


            // Matched on the exact display name. A name not listed here gets no image, so a reused
            // view drops the one it last had; a null name throws from the string switch.
            switch (facility.getName()) {
                case "其它设施":
                    itemImg.setBackgroundResource(R.mipmap.qita_icon);
                    break;
                case "公共卫浴":
                    itemImg.setBackgroundResource(R.mipmap.public_wc_icon1);
                    break;
                case "停车场所":
                    itemImg.setBackgroundResource(R.mipmap.p_icon);
                    break;
                case "独立卫浴":
                    itemImg.setBackgroundResource(R.mipmap.wc_icon);
                    break;
                case "数字电视":
                    itemImg.setBackgroundResource(R.mipmap.television_icon);
                    break;
                case "厨房配套":
                    itemImg.setBackgroundResource(R.mipmap.having_dinner_icon);
                    break;
                case "热水淋浴":
                    itemImg.setBackgroundResource(R.mipmap.hot_water_icon);
                    break;
                case "洗衣机":
                    itemImg.setBackgroundResource(R.mipmap.washing_machine_icon);
                    break;
                case "空调开放":
                    itemImg.setBackgroundResource(R.mipmap.air_conditioner1_icon);
                    break;
                case "无线wifi":
                    itemImg.setBackgroundResource(R.mipmap.wifi1_icon);
                    break;
                default:
                    itemImg.setBackgroundResource(0);
                    break;

            }

            item.setText(facility.getName());

            // The name colour and the check icon both follow the flag, so the row's look is
            // rebuilt from the data on every bind rather than kept in the view.
            if(facility.isChoice()){
                item.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                choice.setBackgroundResource(R.mipmap.choice_icon1);
            }else{
                item.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                choice.setBackgroundResource(R.mipmap.choice_icon);
            }

            // The listener is replaced on each bind, so it always toggles the facility now in this
            // row. Unlike the coupon list, any number can be chosen, and a second tap unchooses.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    facility.setChoice( !facility.isChoice());
                    // Rebinds every row, even though only one flag changed.
                    notifyDataSetChanged();
                }
            });
        }
    }

}

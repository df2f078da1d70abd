/*
 * Shows a list of TypeBean facility entries, each row a text label with an icon. The adapter only
 * supplies setViewHolder, so BaseListAdapter decides when rows are created and bound. Each
 * TypeHolder inflates condition_item, and bindData picks the text colour and icon from the bean's
 * chosen flag and its type text.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.TypeBean;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.ColorUtils;

/**
 * Describe: 设施
 */
public class ImplementAdapter extends BaseListAdapter<TypeBean> {
    private Context context;

    public ImplementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder<TypeBean> setViewHolder(ViewGroup parent) {
        // Each row is built with the parent's own context and the condition_item layout, whose img
        // and tv_info views the holder's injected fields expect.
        return new TypeHolder(parent.getContext(), parent, R.layout.condition_item);
    }

    /**
     * Row holder whose img and tvInfo fields are filled by the matching injector from R.id.img and
     * R.id.tv_info.
     */
    class TypeHolder extends BaseViewHolder<TypeBean> {
        @InjectView(R.id.tv_info)
        TextView tvInfo;
        @InjectView(R.id.img)
        ImageView img;

        public TypeHolder(Context context, ViewGroup root, int layoutRes) {
            super(context, root, layoutRes);
        }

        @Override
        public void bindData(TypeBean bean) {
            tvInfo.setText(bean.getType());
            // is_choice() picks between two styles: unchosen rows get the main font colour and the
            // first icon set, and chosen rows get colorPrimaryDark and the second set. Both
            // branches set the colour, so a reused row never keeps the previous item's text
            // colour.
            if (!bean.is_choice()) {
                tvInfo.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                // A switch on a String calls hashCode on it, so getType() must not be null here. A
                // type that matches none of the ten labels sets no background and leaves whatever
                // icon the view showed before, which on a reused row belongs to another item.
                switch (bean.getType()) {
                    case "无线wifi":
                        img.setBackgroundResource(R.mipmap.wifi1_icon);
                        break;
                    case "空调开放":
                        img.setBackgroundResource(R.mipmap.air_conditioner1_icon);
                        break;
                    case "洗衣机":
                        img.setBackgroundResource(R.mipmap.washing_machine_icon);
                        break;
                    case "热水淋浴":
                        img.setBackgroundResource(R.mipmap.hot_water_icon);
                        break;
                    case "厨房配套":
                        img.setBackgroundResource(R.mipmap.having_dinner_icon);
                        break;
                    case "数字电视":
                        img.setBackgroundResource(R.mipmap.television_icon);
                        break;
                    case "独立卫浴":
                        img.setBackgroundResource(R.mipmap.wc_icon);
                        break;
                    case "停车场所":
                        img.setBackgroundResource(R.mipmap.p_icon);
                        break;
                    case "公共卫浴":
                        img.setBackgroundResource(R.mipmap.public_wc_icon1);
                        break;
                    case "其它设施":
                        img.setBackgroundResource(R.mipmap.other_icon1);
                        break;
                }
            } else {
                tvInfo.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                // Same ten labels as above, mapped to the chosen-state drawables. Keep both
                // switches in step when adding a facility type, or one of its two states will show
                // a stale icon.
                switch (bean.getType()) {
                    case "无线wifi":
                        img.setBackgroundResource(R.mipmap.wifi_icon);
                        break;
                    case "空调开放":
                        img.setBackgroundResource(R.mipmap.air_conditioner_icon);
                        break;
                    case "洗衣机":
                        img.setBackgroundResource(R.mipmap.washing_machine1_icon);
                        break;
                    case "热水淋浴":
                        img.setBackgroundResource(R.mipmap.hot_water1_icon);
                        break;
                    case "厨房配套":
                        img.setBackgroundResource(R.mipmap.having_dinner1_icon);
                        break;
                    case "数字电视":
                        img.setBackgroundResource(R.mipmap.television1_icon);
                        break;
                    case "独立卫浴":
                        img.setBackgroundResource(R.mipmap.wc1_icon);
                        break;
                    case "停车场所":
                        img.setBackgroundResource(R.mipmap.p1_icon);
                        break;
                    case "公共卫浴":
                        img.setBackgroundResource(R.mipmap.public_wc_icon);
                        break;
                    case "其它设施":
                        img.setBackgroundResource(R.mipmap.other_icon);
                        break;
                }
            }
        }
    }
}

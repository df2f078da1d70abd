/*
 * Lists facility types as choosable rows and mirrors the current choice in an outside TextView.
 * Each TypeBean's is_choice flag is the only selection state: a row tap changes it, setChoiceTxt
 * rebuilds the summary text from all flags, and notifyDataSetChanged redraws icons and text
 * colours from them. setRadio switches between single choice, where a tap selects one type and
 * clears the others, and multiple choice, where a tap toggles a type; resetData clears every flag.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.TypeBean;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.ColorUtils;
import com.calrarel.guest.utils.StringUtils;

public class ConditionAdapter extends BaseListAdapter<TypeBean> {
    private Context context;
    /**
     * The summary view outside the list; it must not be null, since every tap and reset writes to
     * it.
     */
    private TextView txt;
    /**
     * Read when setViewHolder picks a row layout and on each tap to pick single or multiple
     * choice.
     */
    private boolean isRadio = false;

    public ConditionAdapter(Context context, TextView txt) {
        this.context = context;
        this.txt = txt;
    }

    /**
     * Clears every flag, so the summary falls back to 不限 and all icons switch to their unselected
     * form.
     */
    public void resetData() {
        for (TypeBean bean : dataList) {
            bean.setIs_choice(false);
        }
        setChoiceTxt();
        notifyDataSetChanged();
    }

    public void setChoiceTxt() {
        // Choices are joined in list order with a space after each, so picking 洗衣机 and 数字电视 gives
        // "洗衣机 数字电视 "; no choice gives 不限.
        StringBuilder type = new StringBuilder();
        for (TypeBean bean : dataList) {
            if (bean.is_choice()) {
                type.append(bean.getType()).append(' ');
            }
        }

        if (!StringUtils.isEmpty(type)) {
            txt.setText(type);
        } else {
            txt.setText("不限");
        }

    }

    /**
     * setViewHolder reads this flag only when it is called, so rows built before the change keep
     * their earlier layout.
     */
    public void setRadio(boolean isRadio) {
        this.isRadio = isRadio;
    }

    @Override
    public BaseViewHolder<TypeBean> setViewHolder(ViewGroup parent) {
        return isRadio ? new TypeHolder(parent.getContext(), parent, R.layout.implment_item) : new TypeHolder(parent.getContext(), parent, R.layout.condition_item);
    }

    class TypeHolder extends BaseViewHolder<TypeBean> {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.tv_info)
        TextView tvInfo;

        public TypeHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(final TypeBean typeBean) {

            tvInfo.setText(typeBean.getType());
            // Each known type has an unselected and a selected icon; a type not listed leaves the
            // image's previous background, which on a recycled row may belong to another type.
            if (!typeBean.is_choice()) {
                tvInfo.setTextColor(ColorUtils.getColor(ConditionAdapter.this.context, R.color.color_main_font));
                switch (typeBean.getType()) {
                    case "空调开放":
                        img.setBackgroundResource(R.mipmap.air_conditioner1_icon);
                        break;
                    case "停车场所":
                        img.setBackgroundResource(R.mipmap.p_icon);
                        break;
                    case "无线wifi":
                        img.setBackgroundResource(R.mipmap.wifi1_icon);
                        break;
                    case "热水淋浴":
                        img.setBackgroundResource(R.mipmap.hot_water_icon);
                        break;
                    case "洗衣机":
                        img.setBackgroundResource(R.mipmap.washing_machine_icon);
                        break;
                    case "数字电视":
                        img.setBackgroundResource(R.mipmap.television_icon);
                        break;
                    case "独立卫浴":
                        img.setBackgroundResource(R.mipmap.wc_icon);
                        break;
                    case "厨房配套":
                        img.setBackgroundResource(R.mipmap.having_dinner_icon);
                        break;
                    default:
                        break;
                }
            } else {
                tvInfo.setTextColor(ColorUtils.getColor(ConditionAdapter.this.context, R.color.colorPrimaryDark));
                switch (typeBean.getType()) {
                    case "空调开放":
                        img.setBackgroundResource(R.mipmap.air_conditioner_icon);
                        break;
                    case "停车场所":
                        img.setBackgroundResource(R.mipmap.p1_icon);
                        break;
                    case "无线wifi":
                        img.setBackgroundResource(R.mipmap.wifi_icon);
                        break;
                    case "热水淋浴":
                        img.setBackgroundResource(R.mipmap.hot_water1_icon);
                        break;
                    case "洗衣机":
                        img.setBackgroundResource(R.mipmap.washing_machine1_icon);
                        break;
                    case "数字电视":
                        img.setBackgroundResource(R.mipmap.television1_icon);
                        break;
                    case "独立卫浴":
                        img.setBackgroundResource(R.mipmap.wc1_icon);
                        break;
                    case "厨房配套":
                        img.setBackgroundResource(R.mipmap.having_dinner1_icon);
                        break;
                    default:
                        break;
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single choice: the tapped bean is set, then every bean with a different type
                    // string is cleared, so beans sharing that type stay set.
                    if (isRadio) {
                        typeBean.setIs_choice(true);
                        for (TypeBean bean : dataList) {
                            if (!bean.getType().equals(typeBean.getType())) {
                                bean.setIs_choice(false);
                            }
                        }
                    } else {
                        // Multiple choice: the tap flips only this bean.
                        typeBean.setIs_choice(!typeBean.is_choice());
                    }
                    // The summary is rebuilt before the redraw so both reflect the same flags.
                    setChoiceTxt();
                    notifyDataSetChanged();
                }
            });
        }
    }
}

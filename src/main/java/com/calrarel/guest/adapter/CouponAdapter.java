/*
 * Shows a list of coupons and colours each row by the coupon's status. When the adapter is built
 * with isShow true, each row also shows a check mark for the coupon the user picked. Tapping a row
 * that is not already checked makes that coupon the only chosen one in dataList, stores it as info
 * and rebinds every row. The caller reads the pick back through getInfo. Rows come from
 * CouponHolder, whose fields are marked for ButterKnife injection.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.CouponInfo;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.ColorUtils;
import com.calrarel.guest.utils.DateUtils;

/**
 * 优惠券列表
 */
public class CouponAdapter extends BaseListAdapter<CouponInfo> {


    private Context context;
    /**
     * Defaults to false, so the one-argument constructor hides the check mark on every row.
     */
    private boolean isShow = false;
    /**
     * The coupon picked by the last row tap. It is null until the first tap, and nothing in this
     * class resets it when the data changes.
     */
    private CouponInfo info;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    public CouponAdapter(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
    }

    public CouponInfo getInfo() {
        return info;
    }

    public void setInfo(CouponInfo info) {
        this.info = info;
    }

    @Override
    public BaseViewHolder<CouponInfo> setViewHolder(ViewGroup parent) {
        // The holder inflates with the parent's context, while bindData takes its colours from the
        // context passed to the constructor.
        return new CouponHolder(parent.getContext(), parent, R.layout.coupon_item);
    }

    /**
     * A non-static inner class, so it reads isShow, context and dataList and calls setInfo and
     * notifyDataSetChanged on the enclosing adapter.
     */
    class CouponHolder extends BaseViewHolder<CouponInfo> {


        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.user_condition)
        TextView userCondition;
        @InjectView(R.id.coupon_type)
        TextView couponType;
        @InjectView(R.id.valid_period)
        TextView validPeriod;
        @InjectView(R.id.is_choice)
        CheckedTextView isChoice;
        @InjectView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @InjectView(R.id.ll_1)
        LinearLayout ll1;
        @InjectView(R.id.ll_2)
        LinearLayout ll2;

        public CouponHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void bindData(CouponInfo couponInfo) {
            // Both the checked flag and the background follow the coupon's choice flag. The flag
            // is read again by the click handler below.
            if (isShow) {
                isChoice.setVisibility(View.VISIBLE);
                if (couponInfo.isChoice()) {
                    isChoice.setChecked(true);
                    isChoice.setBackgroundResource(R.mipmap.button_icon);
                } else {
                    isChoice.setChecked(false);
                    isChoice.setBackgroundResource(R.mipmap.button_icon1);
                }
            } else {
                isChoice.setVisibility(View.GONE);
            }
            // 0是可用,1是已用，2是过期
            switch (couponInfo.getStatus()){
                // There is no default case. Any status other than 0, 1 or 2 changes no colours or
                // backgrounds, so a recycled row keeps whatever the previous coupon left there.
                case 0://可用
                    price.setTextColor(ColorUtils.getColor(context, R.color.color_white));
                    userCondition.setTextColor(ColorUtils.getColor(context, R.color.color_white));
                    llCoupon.setBackgroundResource(R.color.color_gray_bg1);
                    ll1.setBackgroundResource(R.drawable.switch_bg);
                    ll2.setBackgroundResource(R.drawable.white_bg);
                    break;
                case 1://已用
                    price.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                    userCondition.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                    // The used and expired cases differ only in the stamp image set on llCoupon.
                    // Both clear ll1 and ll2 to transparent.
                    llCoupon.setBackgroundResource(R.mipmap.used_icon);
                    ll1.setBackgroundResource(R.color.transparent);
                    ll2.setBackgroundResource(R.color.transparent);
                    break;
                case 2://过期
                    price.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                    userCondition.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                    llCoupon.setBackgroundResource(R.mipmap.out_time_icon);
                    ll1.setBackgroundResource(R.color.transparent);
                    ll2.setBackgroundResource(R.color.transparent);
                    break;
            }

            // intValue drops the fraction: a face value of 10.9 shows as ￥10, and a threshold of
            // 99.5 shows as 满99 with 可用 on a second line. A null amount throws here.
            price.setText("￥" + couponInfo.getFaceValue().intValue());
            userCondition.setText("满" + couponInfo.getEnoughMoney().intValue() + "\n可用");
            couponType.setText(couponInfo.getName());
            validPeriod.setText(DateUtils.formatDateOrEmpty(couponInfo.getStartTime()) + "-" +
                    DateUtils.formatDateOrEmpty(couponInfo.getFailureTime()));

            // A new listener replaces the old one on each bind, so the handler always refers to
            // the coupon now shown in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the row that is already checked does nothing, so a pick cannot be
                    // cleared this way. The checked flag is set only while isShow is true;
                    // otherwise it stays at its initial state.
                    if (!isChoice.isChecked()) {
                        for (CouponInfo info : dataList) {
                            // Comparison is by reference. With three coupons and the second one
                            // tapped, the first and third are set unchosen and info points at the
                            // second.
                            if (info != couponInfo) {
                                info.setChoice(false);
                            } else {
                                info.setChoice(true);
                                setInfo(info);
                            }
                        }
                        // Rebinds every row, so the old check mark goes away and the new one
                        // appears.
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }
}

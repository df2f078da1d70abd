/*
 * Shows a read-only list of beds. BaseListAdapter asks setViewHolder for a holder built from the
 * detail row layout, and each holder's bindData writes one bed's count, size and type into its
 * three injected text views. There is no delete action.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.HouseBed;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;

public class HouseDetailsBedAdapter extends BaseListAdapter<HouseBed> {


    @Override
    public BaseViewHolder<HouseBed> setViewHolder(ViewGroup parent) {
        return new ViewHolder(parent.getContext(),parent, R.layout.house_details_bed_item);
    }

    class ViewHolder extends BaseViewHolder<HouseBed> {

        @InjectView(R.id.txt_bed_type)
        TextView txtBedType;
        @InjectView(R.id.txt_bed_standard)
        TextView txtBedStandard;
        @InjectView(R.id.txt_bed_num)
        TextView txtBedNum;

        public ViewHolder(Context context, ViewGroup root,int layoutId) {
            super(context,root,layoutId);
        }

        @Override
        public void bindData(HouseBed bed) {

            // A count of 2 gives 2张.
            txtBedNum.setText(bed.getBedNum() + "张");

            // A round bed shows its width as a diameter, e.g. 1.5 gives 直径1.5 M. Other beds show
            // width by length, e.g. 1.8 and 2.2 give 1.8M x 2.2M.
            if(bed.getBedType().equals("圆床")){
                txtBedStandard.setText("直径"+bed.getBedWidth() + " M");
            }else{
                txtBedStandard.setText(bed.getBedWidth() + "M x " + bed.getBedLength() + "M");
            }
            txtBedType.setText(bed.getBedType());

        }
    }


}

/*
 * Shows an editable list of HouseBed entries, one row per item, where each row shows bed count,
 * size and type, and has a delete icon that removes its own item. getView reuses a recycled row
 * and the holder tagged on it; otherwise it inflates the row layout and injects a new holder. In
 * both cases bindView then fills the holder from getItem(position).
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.HouseBed;

public class HouseBedAdapter extends AbstractAdapter<HouseBed> {

    private Context context;
    private LayoutInflater inflater;

    public HouseBedAdapter(Context context) {
        super(context);
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.house_bed_item,parent,false);
            holder=new ViewHolder();
            ButterKnife.inject(holder,convertView);
            // The holder is kept as the row's tag, so a recycled convertView skips the view
            // lookups.
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        bindView(holder,position);
        return convertView;
    }

    class ViewHolder{

        @InjectView(R.id.iv_delete)
        ImageView ivDelete;
        @InjectView(R.id.txt_bed_type)
        TextView txtBedType;
        @InjectView(R.id.txt_bed_standard)
        TextView txtBedStandard;
        @InjectView(R.id.txt_bed_num)
        TextView txtBedNum;

    }

    private void bindView(ViewHolder holder,final int position){

         final HouseBed bed=getItem(position);

        // A null item leaves the recycled row showing whatever it was last bound to.
        if(bed!=null)

        {

            // The count is followed by a measure word, e.g. a bed count of 2 gives 2张.
            holder.txtBedNum.setText(bed.getBedNum() + "张");

            // A round bed shows only its width as a diameter, e.g. width 2 gives 直径2米. Any other
            // type shows width by length, e.g. 1.8 and 2.2 give 1.8x2.2米. getBedType must be
            // non-null here.
            if(bed.getBedType().equals("圆床")){
                holder.txtBedStandard.setText("直径"+bed.getBedWidth()+"米");
            }else{
                holder.txtBedStandard.setText(bed.getBedWidth() + "x" + bed.getBedLength() + "米");
            }
            holder.txtBedType.setText(bed.getBedType());

            // The listener is replaced on every bind and captures the position it was bound at. A
            // click removes that index and then redraws the list.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                    notifyDataSetChanged();
                }
            });

        }
    }



}

/*
 * Lists PersonInfo entries, showing each person's name and card number, with a delete button that
 * appears only in delete mode. setState switches that mode for rows bound afterwards, and a tap on
 * the button hands that row's person to deletItem.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.PersonInfo;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;

import java.util.List;

public class InPersonAdapter extends BaseListAdapter<PersonInfo> {
    private boolean isDel;

    /**
     * Returns the inherited dataList reference itself, so any change made through it alters the
     * list the adapter holds.
     */
    public List<PersonInfo> getDataList() {
        return dataList;
    }

    /**
     * Only rows bound after this call see the new mode. Rows already on screen keep their button
     * state until they are bound again.
     */
    public void setState(boolean isDel) {
        this.isDel = isDel;
    }

    @Override
    public BaseViewHolder<PersonInfo> setViewHolder(ViewGroup parent) {
        return new PersonHolder(parent.getContext(), parent, R.layout.in_person_item);
    }

    class PersonHolder extends BaseViewHolder<PersonInfo> {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.card_num)
        TextView cardNum;
        @InjectView(R.id.btn_del)
        ImageView btnDel;

        public PersonHolder(Context context, ViewGroup root, int layoutRes) {
            super(context, root, layoutRes);
        }

        @Override
        public void bindData(final PersonInfo personInfo) {
            name.setText(personInfo.getName());
            cardNum.setText(personInfo.getCard_num());
            // The listener is set only in delete mode. A hidden button keeps any earlier listener,
            // but GONE keeps it from being tapped.
            if (isDel) {
                btnDel.setVisibility(View.VISIBLE);
                btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletItem(personInfo);
                    }
                });
            } else {
                btnDel.setVisibility(View.GONE);
            }
        }
    }
}

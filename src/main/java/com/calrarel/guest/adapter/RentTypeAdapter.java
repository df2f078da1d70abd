/*
 * Shows a list of strings as rows of the root_listview_item layout, with one text per row. getView
 * inflates a row only when no recycled view is passed. It then binds the row's views into a holder
 * with ButterKnife and keeps the holder in the view's tag. bindView then writes the item at that
 * position into the row's text.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;

public class RentTypeAdapter extends AbstractAdapter<String> {

    private Context context;
    private LayoutInflater inflater;

    public RentTypeAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    class ViewHolder {
        @InjectView(R.id.item_name_text)
        TextView item_text;
        @InjectView(R.id.root_item)
        LinearLayout item_layout;

    }

    private void bindView(ViewHolder viewHolder, int position) {

        viewHolder.item_text.setText(getItem(position));

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so inflation and injection happen
        // only once for each row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.root_listview_item, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindView(viewHolder, position);
        return convertView;

    }
}

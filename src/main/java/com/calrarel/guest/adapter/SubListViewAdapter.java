/*
 * Shows one row of a two-dimensional string table as a list: root_position picks the inner array,
 * and each entry in it becomes one row in the root_listview_item layout. The count, the items and
 * the row text all read sub_items[root_position], so that index must be within the outer array and
 * its inner array must not be null. Rows are recycled through a holder kept in the view's tag.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrarel.guest.R;

public class SubListViewAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    private String[][] sub_items;
    private int root_position;

    public SubListViewAdapter(Context context, String[][] sub_items, int root_position) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.sub_items = sub_items;
        this.root_position = root_position;
    }

    @Override
    public int getCount() {
        // For example, with root_position 1 and sub_items {{"a"},{"b","c"}}, the count is 2.
        return sub_items[root_position].length;
    }

    @Override
    public Object getItem(int position) {
        return sub_items[root_position][position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so the id does not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.root_listview_item, parent, false);
            viewHolder.item_text = (TextView) convertView.findViewById(R.id.item_name_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.item_text.setText(sub_items[root_position][position]);
        return convertView;
    }

    class ViewHolder {
        TextView item_text;
    }
}

/*
 * Shows a list of strings in which one row, chosen by setSelectedPosition, is highlighted. getView
 * inflates root_listview_item only when no recycled view is given, injects a ViewHolder through
 * ButterKnife and keeps it in the view's tag, then bindView sets the text and colours.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.utils.ColorUtils;

public  class AreaListAdapter extends AbstractAdapter<String> {

	/**
	 * -1 matches no index, so no row starts highlighted.
	 */
	private int selectedPosition = -1;

	private LayoutInflater inflater;

	public AreaListAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	private void bindView(ViewHolder holder, int position) {
		holder.item_text.setText(getItem(position));
		// Both branches set background and text colour, so a recycled row that was highlighted
		// goes back to white and black.
		if (selectedPosition== position) {
			holder.item_layout.setBackgroundColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
			holder.item_text.setTextColor(ColorUtils.getColor(context, R.color.color_white));
		}else{
			holder.item_layout.setBackgroundColor(Color.WHITE);
			holder.item_text.setTextColor(Color.BLACK);
		}
	}



	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.root_listview_item, viewGroup,
					false);
			holder = new ViewHolder();
			ButterKnife.inject(holder, view);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		bindView(holder, position);
		return view;
	}

	class ViewHolder{
		@InjectView(R.id.item_name_text)
		TextView item_text;
		@InjectView(R.id.root_item)
		LinearLayout item_layout;
	}

	/**
	 * Only stores the index; call notifyDataSetChanged to redraw the rows.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}

/*
 * Lists News notices, each row showing a title, content, a formatted time and a delete icon. The
 * adapter supplies news_item rows, and bindData fills them from the News bean. The delete icon
 * passes the bound item back to the hosting NewsActivity's deleteNotice.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.NewsActivity;
import com.calrarel.guest.bean.News;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.StringUtils;

public class NewsAdapter extends BaseListAdapter<News> {

    private Context context;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder<News> setViewHolder(ViewGroup parent) {
        return new NewsHolder(parent.getContext(), parent, R.layout.news_item);
    }

    class NewsHolder extends BaseViewHolder<News> {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.delete)
        ImageView delete;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.time)
        TextView time;

        public NewsHolder(Context context, ViewGroup root, int layoutRes) {
            super(context, root, layoutRes);
        }

        @Override
        public void bindData(final News news) {
            // An empty or missing title falls back to the fixed heading 消息, so each row shows a
            // title.
            title.setText(StringUtils.isNotEmpty(news.getTitle()) ? news.getTitle() : "消息");
            content.setText(news.getContent());
            time.setText(DateUtils.formatTimestamp(news.getAddTime()));
            // The click casts context to NewsActivity, so any other context throws
            // ClassCastException when tapped. The listener is replaced on each bind, so a tap
            // always acts on the row's current item.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewsActivity) context).deleteNotice(news);
                }
            });
        }
    }
}

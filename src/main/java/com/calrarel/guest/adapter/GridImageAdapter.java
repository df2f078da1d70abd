/*
 * Shows a grid of up to selectMax pictures, followed by an add tile while there is room. The add
 * tile sits at position list.size(), so getItemCount reports one extra item until the limit is
 * reached, and getItemViewType tells the two kinds apart. Taps on the add tile or on a picture's
 * delete area go to onAddPicClickListener with flag 0 or 1 and the position. The adapter changes
 * its list only through setList, addAll, clear, clearAndAddAll and deletItem. Pictures that are
 * not local are loaded from the server's upload folder.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrarel.guest.R;
import com.calrarel.guest.bean.Picture;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Pictures in display order. setList swaps in the caller's own list, which addAll, clear and
     * deletItem then change in place.
     */
    private List<Picture> list = new ArrayList<>();
    /**
     * The maximum number of pictures, 9 unless setSelectMax sets it. setSelectMax only stores the
     * value; the grid uses it at the next refresh.
     */
    private int selectMax = 9;
    private Context mContext;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        /**
         * @param flag 0:添加
         *             1:删除
         * @param pos
         */
        void onAddPicClick(int flag, int pos);
    }

    /**
     * True only for the slot just past the last picture: with 3 pictures, position 3 is the add
     * tile. With 9 of 9 pictures, getItemCount stops at position 8, so no add tile is shown.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    public GridImageAdapter(Context mContext, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both kinds of item use the same layout; the view type only changes what onBindViewHolder
        // puts into it.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The item listener is attached only if it was set before this holder was created. Holders
        // that already exist never receive one set later.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows moves since binding. It is
                    // -1 (NO_POSITION) for an item that has already been removed.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        // The add tile shows the plus image and hides the delete area with INVISIBLE, which keeps
        // the space it takes up.
        if (itemViewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.addimg_1x);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                }
            });
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition());
                }
            });

            Picture picture = list.get(position);
            String picUrl = picture.getPictureUrl();

            // Local pictures load from their own path. Other pictures are file names appended to
            // the server's upload folder.
            if (!picture.isLocal()) {
                picUrl = "http://house.example/house-images/upload/" + picUrl;
            }
            RequestOptions options = new RequestOptions();
            // Decodes at 85 by 85 pixels, shows a placeholder colour while loading, and keeps both
            // original and resized data in the disk cache.
            options.dontAnimate().override(85, 85).placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(picUrl).apply(options).into(holder.mImg);

        }
    }

    /**
     * Does not call notifyDataSetChanged, so the grid shows the new list only after the next
     * refresh.
     */
    public void setList(List<Picture> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 4 pictures give 5 items (4 plus the add tile) and 9 pictures give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();

    }

    /**
     * A null list adds nothing. If the total stays under selectMax, all items are added. Otherwise
     * the incoming list is cut from its end in place until the total equals selectMax.
     */
    public void addAll(List<Picture> list) {
        if (list != null) {
            if (this.list.size() + list.size() < selectMax) {
                this.list.addAll(list);
                notifyDataSetChanged();
            } else {
                // With 7 pictures held and 5 incoming, count is 12 and size is 3, so 2 are added
                // for a total of 9. When the total is exactly selectMax, size is 0 and all are
                // added.
                int count = this.list.size() + list.size();
                int size = count - selectMax;
                // drop the trailing pictures that exceed the limit
                for (int i = 0; i < size; i++) {
                    list.remove(list.size() - 1);
                }
                this.list.addAll(list);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Does not notify. clearAndAddAll notifies after refilling the list.
     */
    public void clear() {
        list.clear();
    }

    /**
     * addAll already notifies for a non-null list. The final call here also refreshes the grid
     * when list is null and only the clear took place.
     */
    public void clearAndAddAll(List<Picture> list) {
        clear();
        addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The index is into the picture list. The add tile's position equals list.size() and throws
     * IndexOutOfBoundsException here.
     */
    public void deletItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first picture that equals the argument. If none matches, the list is unchanged,
     * but the grid is still refreshed.
     */
    public void deletItem(Picture picture) {
        list.remove(picture);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax =selectMax;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    /**
     * 设置item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Read only in onCreateViewHolder, when each holder is created.
     */
    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}

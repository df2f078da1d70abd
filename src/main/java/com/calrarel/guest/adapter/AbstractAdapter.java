/*
 * A list-backed base for BaseAdapter subclasses: the list in data supplies getCount, getItem and
 * getItemId, while the add, addAll, clear and remove methods edit it in place. Only the two addAll
 * methods call notifyDataSetChanged themselves, so after add, clear or remove the caller must
 * refresh the view.
 */
package com.calrarel.guest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter基类
 *
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {
    /**
     * Backing list; getAll returns this same object, so edits made through it change what the
     * adapter shows.
     */
    protected List<T> data = new ArrayList<T>();
	protected Context context;

    public AbstractAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it shifts when earlier rows are added or removed.
        return position;
    }

	/**
	 * 在指定位置添加数据
	 * 
	 * @param object
	 */
	public void add(int position, T object) {
		// A null object is dropped silently; a position outside 0..size throws
		// IndexOutOfBoundsException.
		if (object != null) {
			data.add(position, object);
		}
	}
	
	/**
	 * 在尾部添加数据
	 * 
	 * @param object
	 */
	public void add(T object) {
		if (object != null) {
			data.add(object);
		}
	}

	/**
     * 在数组尾部添加数据
     */
    public void addAll(List<T> collection) {
        if (collection != null) {
            data.addAll(collection);
        }
        notifyDataSetChanged();
    }
    
	public void addAll(T[] collection) {
		if (collection != null) {
			for (T bean : collection) {
				data.add(bean);
			}
		}
		notifyDataSetChanged();
	}
    
    /**
     * 移除所有数据
     */
    public void clear() {
        data.clear();
    }
    
    //清空原数据，填充
    public void clearAndAddAll(List<T> collection) {
    	// addAll already notifies before this call; a null list just leaves the adapter empty.
    	clear();
    	addAll(collection);
    	notifyDataSetChanged();
    }

    /**
     * 是否包含数据
     * 
     * @return
     */
    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }
    
	/**
	 * 获取所有的数据
	 * 
	 * @return
	 */
	public List<T> getAll() {
		return data;
	}

    /**
     * 获取数据所在位置
     * 
     * @param object
     * @return
     */
    public int getPosition(T object) {
        return data.indexOf(object);
	}
	
    /**
     * 删除数据
     * 
     * @param position
     * @return
     */
	public T remove(int position) {
        return data.remove(position);
	}
    

	/**
	 * 初始化layout
	 * @param layout
	 * @return
	 */
	protected View inflate(int layout) {
		return LayoutInflater.from(context).inflate(layout, null);
	}
	
}

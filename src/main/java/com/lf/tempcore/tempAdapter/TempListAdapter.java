/*
 * Generic ListView adapter over a caller-owned list: each new row inflates one layout and builds
 * its holder once through createHolder and initHolder, and every getView fills the holder through
 * bunldHolderValue.
 */
package com.lf.tempcore.tempAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类: H 为每行的 holder, 存在 convertView 的 tag 里。
 */
public abstract class TempListAdapter<T, H> extends BaseAdapter {
    /**
     * Held by reference, so edits the caller makes appear after notifyDataSetChanged.
     */
    private final List<T> data;
    private final Context context;
    private final int layoutId;

    public TempListAdapter(List<T> data, Context context, int layoutId) {
        this.data = data;
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract H createHolder();

    protected abstract void initHolder(int position, View v, H holder);

    public abstract void bunldHolderValue(int position, H holder, T item);

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows at all.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = createHolder();
            initHolder(position, convertView, holder);
            convertView.setTag(holder);
        } else {
            // Recycled rows already carry the holder this adapter set as their tag.
            holder = (H) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so it has to reset every view it sets.
        bunldHolderValue(position, holder, getItem(position));
        return convertView;
    }
}

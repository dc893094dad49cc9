/*
 * Shows image URLs as grid cells, each cell loading its picture through one shared BitmapUtils;
 * setImageList is the only way the list changes, and it refreshes the grid itself.
 */
package com.baidu.bdg.rehab.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baidu.bdg.rehab.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * Thumbnails of a record's pictures, one grid cell per image URL.
 */
public class GridImageAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mImageList = new ArrayList<String>();
    private BitmapUtils mBitmapUtils;

    public GridImageAdapter(Context context) {
        mContext = context;
        mBitmapUtils = new BitmapUtils(mContext);
    }

    /**
     * Replaces the shown pictures; null shows none.
     */
    public void setImageList(ArrayList<String> list) {
        // Copies into the adapter's own list, so later changes to the caller's list don't reach
        // the grid until it is set again.
        mImageList.clear();
        if (list != null) {
            mImageList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public String getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused; only its picture is set again from this position's URL.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.pic_grid_item, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
        mBitmapUtils.display(imageView, mImageList.get(position));
        return convertView;
    }
}

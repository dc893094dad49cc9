package com.baidu.bdg.rehab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.data.DoctorEnity;
import com.baidu.bdg.rehab.ui.view.RoundedImageView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.util.ArrayList;

/**
 * Flat list of doctor entries, each row showing avatar, name, title, description, time and an
 * optional unread badge.
 */
public class InboxListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<DoctorEnity> mDataList;
    private BitmapUtils mBitmapUtils;
    private BitmapDisplayConfig mConfig;

    public InboxListAdapter(Context ctx, ArrayList<DoctorEnity> mDataList) {
        mContext = ctx;
        // The given list is kept by reference, so later changes to it show after the next data-set
        // notification.
        this.mDataList = mDataList;
        mBitmapUtils = new BitmapUtils(mContext);
        mConfig = new BitmapDisplayConfig();
        // Avatars are decoded down to at most 50x50 pixels to keep memory use small for the small
        // round image.
        mConfig.setBitmapMaxSize(new BitmapSize(50, 50));
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setDataList(ArrayList<DoctorEnity> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public DoctorEnity getItem(int position) {
        // Out-of-range positions return null instead of throwing, and getView skips binding for
        // them.
        return position < getCount() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_list_item_layout, parent,
                    false);
            viewHolder = new ViewHolder();

            viewHolder.mProfile = (RoundedImageView) convertView.findViewById(R.id.inbox_item_img);
            viewHolder.mDoctorName = (TextView) convertView.findViewById(R.id.inbox_item_patient_name);
            viewHolder.mDoctorTitleName = (TextView) convertView.findViewById(R.id.inbox_item_patient_age);
            viewHolder.mMainTitle = (TextView) convertView.findViewById(R.id.inbox_item_title_view);
            viewHolder.mTimeView = (TextView) convertView.findViewById(R.id.inbox_item_time);
            viewHolder.mRedView = (TextView) convertView.findViewById(R.id.inbox_item_red_point);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DoctorEnity data = getItem(position);
        if (data != null) {
            if (!TextUtils.isEmpty(data.getName())) {
                viewHolder.mDoctorName.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getTitleName())) {
                viewHolder.mDoctorTitleName.setText(data.getTitleName());
            }
            if (!TextUtils.isEmpty(data.getDescription())) {
                viewHolder.mMainTitle.setText(data.getDescription());
            }
            if (!TextUtils.isEmpty(data.getTime())) {
                viewHolder.mTimeView.setText(data.getTime());
            }
            // Null or malformed URLs fall back to the bundled default icon instead of being handed
            // to the loader.
            if (URLUtil.isValidUrl(data.getUrl())) {
                mBitmapUtils.display(viewHolder.mProfile, data.getUrl(), mConfig);
            } else {
                viewHolder.mProfile.setImageResource(R.mipmap.default_icon);
            }
            // The badge is hidden with GONE, not INVISIBLE, so it takes no space on rows without
            // news.
            if (data.isHaveNews()) {
                viewHolder.mRedView.setVisibility(View.VISIBLE);
                viewHolder.mRedView.setText(data.getCount());
            } else {
                viewHolder.mRedView.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    public static class ViewHolder {

        public RoundedImageView mProfile;
        public TextView mDoctorName;
        public TextView mDoctorTitleName;
        public TextView mMainTitle;
        public TextView mTimeView;
        public TextView mRedView;
    }
}

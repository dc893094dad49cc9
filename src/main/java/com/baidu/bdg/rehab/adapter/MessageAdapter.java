/*
 * Feeds a ListView of messages, each a HashMap built elsewhere, into one of three row layouts.
 * Callers fill mListViewData through reloadData and switch selection mode with startEdit, and both
 * refresh the list. For each row, getItemViewType maps the numeric "type" string to a layout slot.
 * getView then inflates or reuses a row of that slot, caches its subviews in a holder kept as the
 * view tag, and fills them from the item's keys and its nested "ext" map. Doctor avatars load
 * through Picasso, and the default icon is shown when a load fails or no URL is given.
 */
package com.baidu.bdg.rehab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.view.RoundedImageView;
import com.baidu.bdg.rehab.util.DateUtil;
import com.lidroid.xutils.BitmapUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private BitmapUtils mBitmapUtils;

    /**
     * Row items, each a map read for "type", "ext" and "status" plus layout-specific keys. It is
     * public, so callers may read or edit items directly, but edits only show after the adapter is
     * notified.
     */
    public ArrayList<HashMap<String, Object>> mListViewData = new ArrayList<HashMap<String, Object>>();

    public static final int NOTICE_UPLOAD = 1; // 随访工单
    public static final int NOTICE_UPLOAD2 = 2; // d服务提醒
    public static final int NOTICE_UPLOAD3 = 3; // 反馈
    public static final int NOTICE_SYSTEM = 4; // 系统公告
    public static final int NOTICE_ASSOCIATE = 5; // 关联医生
    public static final int NOTICE_DOCTOR = 6; // 医生留言
    public static final int NOTICE_BELL = 7; // 每日闹钟消息

    public MessageAdapter(Context ctx) {
        mContext = ctx;

        mBitmapUtils = new BitmapUtils(ctx);;
    }

    /**
     * Appends the given items to the existing rows, clearing them first when reset is true. The
     * raw list is not type-checked here: each element must be a HashMap<String, Object>, or the
     * assignment in getView throws when that row is drawn.
     */
    public void reloadData(ArrayList array, boolean reset) {
        if (reset) {
            mListViewData.clear();
        }

        mListViewData.addAll(array);
        this.notifyDataSetChanged();
    }

    /**
     * When true, every layout shows its select button and mirrors the item's "isSelected" value;
     * when false, the buttons are hidden.
     */
    private boolean isEditing = false;

    /**
     * Sets selection mode and redraws the visible rows so the buttons appear or vanish together.
     */
    public void startEdit(boolean b) {
        isEditing = b;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListViewData.size();
    }

    /**
     * Must stay equal to the number of distinct values getItemViewType returns (0, 1 and 2).
     * ListView keeps one recycle pool per type and rejects type values at or above this count.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public Object getItem(int pos) {
        return mListViewData.get(pos);
    }

    /**
     * The id is the position, so ids shift whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemViewType(int pos) {
        // "type" is cast to String, so a non-String value throws ClassCastException. A non-numeric
        // string throws NumberFormatException. Neither is caught here.
        String typeString = (String) mListViewData.get(pos).get("type");
        int type = Integer.parseInt(typeString);
        // For example, "6" gives 0 (case layout) and "5" gives 1 (rela layout). "4", "7" or any
        // unlisted number gives 2 (system layout).
        if (type == NOTICE_UPLOAD || type == NOTICE_UPLOAD2||type == NOTICE_UPLOAD3 || type == NOTICE_DOCTOR) {
            return 0;
        } else if (type == NOTICE_ASSOCIATE) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public View getView(int pos, View cv, ViewGroup pa) {

        View v = cv;

        // ListView only hands back a recycled view of the same type, so the tag cast in each
        // branch matches the holder made for that layout.
        int vType = getItemViewType(pos);

        HashMap<String, Object> item = mListViewData.get(pos);
        // This uses toString rather than the String cast in getItemViewType, and the case branch
        // parses it again to pick the NOTICE_DOCTOR content.
        String relaType = item.get("type").toString();

        if (vType == 0) {
            final CaseViewHolder viewHolder;

            // A null convertView means no row of this type is free for reuse. The layout is
            // inflated with attachToRoot false, and its subviews are looked up once into a holder
            // stored as the tag.
            if (v == null) {
                v = LayoutInflater.from(mContext).inflate(R.layout.msg_type_case, pa, false);

                viewHolder = new CaseViewHolder();

                viewHolder.mProfile = (RoundedImageView) v.findViewById(R.id.head_image);
                viewHolder.mNameText = (TextView) v.findViewById(R.id.user_name);
                viewHolder.mDescText = (TextView) v.findViewById(R.id.simple_desc);
                viewHolder.mContentText = (TextView) v.findViewById(R.id.simple_content);
                viewHolder.typeImageView = (ImageView) v.findViewById(R.id.type_image);
                viewHolder.mTimeText = (TextView) v.findViewById(R.id.msg_time);
                viewHolder.flagImageView = (ImageView) v.findViewById(R.id.first_flag);
                viewHolder.statusImageView = (ImageView) v.findViewById(R.id.read_status);
                viewHolder.selectImageView = (ImageView) v.findViewById(R.id.select_button);

                v.setTag(viewHolder);
            } else {
                viewHolder = (CaseViewHolder) v.getTag();
            }

            // Any missing key or wrong-typed value throws inside this block. The exception is
            // printed, binding stops at that point, and the row view is still returned.
            try {
                // "ext" and its "doctor" entry must themselves be HashMaps, because these casts
                // are unchecked.
                HashMap<String, Object> extInfo = (HashMap<String, Object>) item.get("ext");
                HashMap<String, Object> doctorInfo = (HashMap<String, Object>) extInfo.get("doctor");
                if (doctorInfo.get("head_pic") != null) {
                    Picasso.with(mContext).load(doctorInfo.get("head_pic").toString())
                            .into(viewHolder.mProfile, new Callback() {

                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    viewHolder.mProfile.setImageResource(R.mipmap.default_icon);
                                }
                            });
                } else {
                    // Cancelling drops any earlier Picasso load still pending for this reused
                    // view, so that load cannot later overwrite the default icon set next.
                    Picasso.with(mContext).cancelRequest(viewHolder.mProfile);
                    viewHolder.mProfile.setImageResource(R.mipmap.default_icon);
                }
                viewHolder.mNameText.setText(doctorInfo.get("name").toString());

                // the case layout does not bind a title view
                if (viewHolder.titleText != null) {
                    viewHolder.titleText.setText(doctorInfo.get("title_name").toString());
                }
                viewHolder.mDescText.setText(item.get("title").toString());

                // The value is treated as seconds and scaled to milliseconds before formatting;
                // for example, "1500" becomes 1500000.
                long timeValue = Long.parseLong(item.get("create_at").toString())  * 1000;
                viewHolder.mTimeText.setText(DateUtil.formatTimeMM(timeValue));

                // Doctor messages take their text from ext.voice_task.content and show the audio
                // icon. Every other case type reads ext.content and shows the case icon.
                if (Integer.parseInt(relaType) == NOTICE_DOCTOR) {
                    HashMap<String, Object> contentInfo = (HashMap<String, Object>) extInfo.get("voice_task");
                    viewHolder.typeImageView.setImageResource(R.mipmap.audio_icon);
                    viewHolder.mContentText.setText(contentInfo.get("content").toString());
                } else {
                    viewHolder.mContentText.setText(extInfo.get("content").toString());
                    viewHolder.typeImageView.setImageResource(R.mipmap.case_icon2);
                }
                // Only a status of exactly "0" shows the read-status marker; any other value, even
                // "00", hides it.
                if (item.get("status").toString().equals("0")) {
                    viewHolder.statusImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.statusImageView.setVisibility(View.GONE);
                }

                // A missing "isSelected" or the string "0" leaves the button unselected; any other
                // value selects it.
                if(isEditing){
                    viewHolder.selectImageView.setVisibility(View.VISIBLE);
                    Object selectedObj = item.get("isSelected");
                    if(selectedObj==null){
                        viewHolder.selectImageView.setSelected(false);
                    }else{
                        String itemSelected = selectedObj.toString();
                        if(itemSelected.equals("0")){
                            viewHolder.selectImageView.setSelected(false);
                        }else{
                            viewHolder.selectImageView.setSelected(true);
                        }
                    }
                }else{
                    viewHolder.selectImageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vType == 1) {
            // Follows the same binding pattern as the case branch, but shows only avatar, name and
            // title_name. Since titleText is looked up in this layout, a missing title_name throws
            // and ends binding.
            final RelaViewHolder viewHolder;

            if (v == null) {
                v = LayoutInflater.from(mContext).inflate(R.layout.msg_type_rela, pa, false);

                viewHolder = new RelaViewHolder();

                viewHolder.mProfile = (RoundedImageView) v.findViewById(R.id.head_image);
                viewHolder.mNameText = (TextView) v.findViewById(R.id.user_name);
                viewHolder.titleText = (TextView) v.findViewById(R.id.user_title);
                viewHolder.flagImageView = (ImageView) v.findViewById(R.id.first_flag);
                viewHolder.statusImageView = (ImageView) v.findViewById(R.id.read_status);
                viewHolder.selectImageView = (ImageView) v.findViewById(R.id.select_button);

                v.setTag(viewHolder);
            } else {
                viewHolder = (RelaViewHolder) v.getTag();
            }

            try {
                HashMap<String, Object> extInfo = (HashMap<String, Object>) item.get("ext");
                HashMap<String, Object> doctorInfo = (HashMap<String, Object>) extInfo.get("doctor");

                if (doctorInfo.get("head_pic") != null) {
                    Picasso.with(mContext).load(doctorInfo.get("head_pic").toString())
                            .into(viewHolder.mProfile, new Callback() {

                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    viewHolder.mProfile.setImageResource(R.mipmap.default_icon);
                                }
                            });
                } else {
                    Picasso.with(mContext).cancelRequest(viewHolder.mProfile);
                    viewHolder.mProfile.setImageResource(R.mipmap.default_icon);
                }
                viewHolder.mNameText.setText(doctorInfo.get("name").toString());
                viewHolder.titleText.setText(doctorInfo.get("title_name").toString());

                if (item.get("status").toString().equals("0")) {
                    viewHolder.statusImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.statusImageView.setVisibility(View.GONE);
                }

                if(isEditing){
                    viewHolder.selectImageView.setVisibility(View.VISIBLE);
                    Object selectedObj = item.get("isSelected");
                    if(selectedObj==null){
                        viewHolder.selectImageView.setSelected(false);
                    }else{
                        String itemSelected = selectedObj.toString();
                        if(itemSelected.equals("0")){
                            viewHolder.selectImageView.setSelected(false);
                        }else{
                            viewHolder.selectImageView.setSelected(true);
                        }
                    }
                }else{
                    viewHolder.selectImageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every type not mapped to 0 or 1 lands here. This layout loads no avatar and reads
            // only "title", ext "content", "status" and "isSelected".
            final SystemViewHolder viewHolder;

            if (v == null) {
                v = LayoutInflater.from(mContext).inflate(R.layout.msg_type_system, pa, false);

                viewHolder = new SystemViewHolder();

                viewHolder.mHeadImage = (ImageView) v.findViewById(R.id.sys_icon);
                viewHolder.mTitleText = (TextView) v.findViewById(R.id.sys_title);
                viewHolder.mDetailText = (TextView) v.findViewById(R.id.sys_desc);
                viewHolder.mSubDetailText = (TextView) v.findViewById(R.id.sys_sub_desc);
                viewHolder.flagImageView = (ImageView) v.findViewById(R.id.first_flag);
                viewHolder.statusImageView = (ImageView) v.findViewById(R.id.read_status);
                viewHolder.selectImageView = (ImageView) v.findViewById(R.id.select_button);

                v.setTag(viewHolder);
            } else {
                viewHolder = (SystemViewHolder) v.getTag();
            }

            try {
                HashMap<String, Object> extInfo = (HashMap<String, Object>) item.get("ext");
                // The item title fills sys_desc, and the ext content fills sys_sub_desc.
                viewHolder.mDetailText.setText(item.get("title").toString());

                viewHolder.mSubDetailText.setText(extInfo.get("content").toString());

                if (item.get("status").toString().equals("0")) {
                    viewHolder.statusImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.statusImageView.setVisibility(View.GONE);
                }

                if(isEditing){
                    viewHolder.selectImageView.setVisibility(View.VISIBLE);
                    Object selectedObj = item.get("isSelected");
                    if(selectedObj==null){
                        viewHolder.selectImageView.setSelected(false);
                    }else{
                        String itemSelected = selectedObj.toString();
                        if(itemSelected.equals("0")){
                            viewHolder.selectImageView.setSelected(false);
                        }else{
                            viewHolder.selectImageView.setSelected(true);
                        }
                    }
                }else{
                    viewHolder.selectImageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return v;
    }

    /**
     * Holder for msg_type_system rows. Like the other two holders, it caches findViewById results
     * on first inflate, so recycled rows rebind without new lookups.
     */
    private class SystemViewHolder {
        public ImageView mHeadImage;
        public TextView mTitleText;
        public TextView mDetailText;
        public TextView mSubDetailText;
        public ImageView flagImageView;
        public ImageView statusImageView;
        public ImageView selectImageView;
    }

    private class CaseViewHolder {
        public RoundedImageView mProfile;
        public TextView mNameText;
        public TextView titleText;
        public TextView mDescText;
        public TextView mContentText;
        public ImageView typeImageView;
        public TextView mTimeText;
        public ImageView flagImageView;
        public ImageView statusImageView;
        public ImageView selectImageView;
    }

    private class RelaViewHolder {
        public RoundedImageView mProfile;
        public TextView mNameText;
        public TextView titleText;
        public ImageView flagImageView;
        public ImageView statusImageView;
        public ImageView selectImageView;
    }
}

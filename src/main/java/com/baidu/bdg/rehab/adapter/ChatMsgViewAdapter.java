/*
 * Turns chat messages into rows of four kinds, chosen by who sent each message and whether it is
 * voice, each kind with its own layout so that recycled rows always match. A ViewHolder caches a
 * row's views once per inflation. Each getView then fills the time, text, status, name and avatar
 * from the message, from the doctor passed in, or from the patient fields in Variables.
 */
package com.baidu.bdg.rehab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.ChatMsgEntity;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.utils.Variables;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * Chat bubbles: the doctor's messages on the left, the patient's on the right, each with the
 * sender's avatar, name and the time sent; a voice message shows its length, and the patient's
 * messages how their sending stands.
 */
public class ChatMsgViewAdapter extends BaseAdapter {
    // the doctor's text and voice, the patient's text and voice
    private static final int[] LAYOUTS = { R.layout.chatting_item_msg_text_left, R.layout.chatting_item_voice_text_left,
            R.layout.chatting_item_msg_text_right, R.layout.chatting_item_voice_text_right };

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so after changing it the caller must call
     * notifyDataSetChanged for the rows to follow.
     */
    private List<ChatMsgEntity> mData;
    /**
     * May be null; the doctor's rows then show an empty name and the default icon.
     */
    private Doctor.DoctorMsg mDoctor;
    private BitmapUtils mBitmapUtils;

    public ChatMsgViewAdapter(Context context, List<ChatMsgEntity> data, Doctor.DoctorMsg doctor) {
        mContext = context;
        mData = data;
        mDoctor = doctor;
        mBitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ChatMsgEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return LAYOUTS.length;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMsgEntity entity = mData.get(position);
        // Doctor rows take 0 or 1 and patient rows 2 or 3, plus 1 for voice, matching LAYOUTS: a
        // patient voice message gives 2 + 1 = 3, the right-hand voice layout.
        return (entity.getMsgType() ? 0 : 2) + (entity.isVoice() ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMsgEntity entity = mData.get(position);
        boolean fromDoctor = entity.getMsgType();
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(LAYOUTS[getItemViewType(position)], parent, false);
            holder = new ViewHolder();
            holder.sendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
            holder.userName = (TextView) convertView.findViewById(R.id.tv_username);
            // Voice and text layouts hold the body under different ids; one lookup is enough
            // because ListView only passes back a view of this row's own type.
            holder.content = (TextView) convertView.findViewById(entity.isVoice() ? R.id.tv_chatvoice : R.id.tv_chatcontent);
            holder.sendStatus = (TextView) convertView.findViewById(R.id.tv_sendstatus);
            holder.userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.sendTime.setText(entity.getDate());
        holder.content.setText(entity.getText());
        // A layout without tv_sendstatus leaves this null, so the status is set only where the
        // view exists.
        if (holder.sendStatus != null) {
            holder.sendStatus.setText(entity.getStatus());
        }
        String name = fromDoctor ? (mDoctor != null ? mDoctor.name : "") : Variables.mPatientName;
        String head = fromDoctor ? (mDoctor != null ? mDoctor.headPic : null) : Variables.mpic;
        holder.userName.setText(name);
        // An empty or null picture URL shows the bundled default icon; otherwise BitmapUtils loads
        // the URL into the view.
        if (TextUtils.isEmpty(head)) {
            holder.userHead.setImageResource(R.mipmap.default_icon);
        } else {
            mBitmapUtils.display(holder.userHead, head);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView sendTime;
        TextView userName;
        TextView content;
        TextView sendStatus;
        ImageView userHead;
    }
}

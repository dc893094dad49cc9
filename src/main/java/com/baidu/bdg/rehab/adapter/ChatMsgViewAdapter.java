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
 * sender's avatar, name and the time sent.
 */
public class ChatMsgViewAdapter extends BaseAdapter {
    private static final int TYPE_DOCTOR = 0;
    private static final int TYPE_PATIENT = 1;

    private Context mContext;
    private List<ChatMsgEntity> mData;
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
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getMsgType() ? TYPE_DOCTOR : TYPE_PATIENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMsgEntity entity = mData.get(position);
        boolean fromDoctor = entity.getMsgType();
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(fromDoctor
                    ? R.layout.chatting_item_msg_text_left : R.layout.chatting_item_msg_text_right, parent, false);
            holder = new ViewHolder();
            holder.sendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
            holder.userName = (TextView) convertView.findViewById(R.id.tv_username);
            holder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            holder.userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.sendTime.setText(entity.getDate());
        holder.content.setText(entity.getText());
        String name = fromDoctor ? (mDoctor != null ? mDoctor.name : "") : Variables.mPatientName;
        String head = fromDoctor ? (mDoctor != null ? mDoctor.headPic : null) : Variables.mpic;
        holder.userName.setText(name);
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
        ImageView userHead;
    }
}

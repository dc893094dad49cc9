/*
 * Shows the user's messages in a pull-to-refresh list and can be started from any context.
 * onCreate builds the list and its refresh frame, then autoRefresh runs the same getData load that
 * a manual pull would. Each response replaces mData completely, and the adapter reads titles,
 * contents and times straight from it by position. A missing or empty list swaps the frame for an
 * empty-state view. Rows come from a swipe adapter with swiping turned off.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.MessageContent;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.ui.view.pulltorefreshlistview.PtrClassicFrameLayout;
import com.baidu.bdg.rehab.ui.view.pulltorefreshlistview.PtrDefaultHandler;
import com.baidu.bdg.rehab.ui.view.pulltorefreshlistview.PtrFrameLayout;
import com.baidu.bdg.rehab.ui.view.pulltorefreshlistview.PtrHandler;
import com.baidu.bdg.rehab.ui.view.swip.BaseSwipeAdapter;
import com.baidu.bdg.rehab.ui.view.swip.SwipeLayout2;
import com.baidu.bdg.rehab.utils.MethodUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息中心，显示所有消息
 */
public class MessageActivity extends BaseActivity {
    public static final String JUST_UPDATE = "上次更新时间：刚刚";
    public static final String DELETE_FAILED = "删除失败";
    public static final String DELETE_SUCCESS = "删除成功";

    /**
     * When fromOutSide is true it adds FLAG_ACTIVITY_NEW_TASK, which Android needs to start an
     * activity from a context that is not an activity, such as a service or receiver.
     */
    public static void show(Context context, boolean fromOutSide) {
        final Intent intent = new Intent(context, MessageActivity.class);
        if (fromOutSide) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ListView mListView;
    private PtrClassicFrameLayout mPtrFrame;
    private MessageAdapter mMessageAdapter;
    private TextView mListviewHeader;
    private MessageContent mData;
    private View mEmptyLayout;
    private static final String LOG_TAG = "MessageActivity";
    private static final int DATA_INIT_SIZE = 100;
    private static final int LISTVIEW_HEADER_TIMER_INTERVAL = 10000;
    private static final int DEFAULT_DURATION_CLOSE_HEADER = 1000;
    private static final int DEFAULT_DURATION_CLOSE = 200;
    private static final float DEFAULT_RESISTANCE = 1.7f;
    private static final float DEFAULT_RATIO_HEADERHEIGHT_REFRESH = 1.2f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_message);
        initView();
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected void setLeftView() {
        super.setLeftView();
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("消息");
    }

    /**
     * 初始化listview
     */
    private void initView() {
        mEmptyLayout = findViewById(R.id.no_message_info);
        mEmptyLayout.setVisibility(View.GONE);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setScrollbarFadingEnabled(true);
        mListviewHeader = (TextView) LayoutInflater.from(this).inflate(R.layout.follow_listview_header, null);
        // 拦截列表头的点击
        mListviewHeader.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        // The header sits above the adapter rows, so ListView positions are one ahead of the mData
        // index.
        mListView.addHeaderView(mListviewHeader);
        mMessageAdapter = new MessageAdapter();
        mListView.setAdapter(mMessageAdapter);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        mPtrFrame.setResistance(DEFAULT_RESISTANCE);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(DEFAULT_RATIO_HEADERHEIGHT_REFRESH);
        mPtrFrame.setDurationToClose(DEFAULT_DURATION_CLOSE);
        mPtrFrame.setDurationToCloseHeader(DEFAULT_DURATION_CLOSE_HEADER);
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // Starts the first load through onRefreshBegin, so the first fetch and later pulls share
        // getData and the header shows progress for both.
        mPtrFrame.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void getData() {
        NetworkProvider.getMsgList(new NetworkCallbackListener<MessageContent>() {
            @Override
            public void onSuccess(MessageContent response) {
                // Called first on both paths so the refresh header always closes, even when the
                // response is empty.
                mPtrFrame.refreshComplete();
                mData = response;
                // A missing or empty response hides the whole refresh frame behind the empty view;
                // a network failure instead leaves the previous list on screen.
                if (mData == null || mData.data == null || mData.data.size() == 0) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mPtrFrame.setVisibility(View.GONE);
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.VISIBLE);
                    mMessageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mPtrFrame.refreshComplete();
                Log.e(LOG_TAG, errorMsg);
                MethodUtils.showToast(getResources().getString(R.string.network_error), false);
            }
        }, MessageContent.class);
    }

    private class MessageAdapter extends BaseSwipeAdapter {
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            View result = LayoutInflater.from(MessageActivity.this).inflate(R.layout.layout_message_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.content = (TextView) result.findViewById(R.id.tv_messagecontent);
            viewHolder.title = (TextView) result.findViewById(R.id.tv_message_title);
            viewHolder.date = (TextView) result.findViewById(R.id.tv_date);
            viewHolder.swipeLayout2 = (SwipeLayout2) result.findViewById(R.id.swipe);
            // Swiping is off for every row, so the swipe layout only wraps the row content.
            viewHolder.swipeLayout2.setSwipeEnabled(false);
            result.setTag(viewHolder);
            return result;
        }

        @Override
        public void fillValues(int position, View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.title.setText(mData.data.get(position).title);
            holder.content.setText(mData.data.get(position).content);
            // A time that is missing, unparseable or not positive leaves the date view empty.
            long time = 0;
            try {
                // Long.valueOf throws NumberFormatException for null as well as for non-numeric
                // text, so both cases fall through with time still 0.
                time = Long.valueOf(mData.data.get(position).time);
            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
            if (time > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                // The stored time is in seconds, and multiplying by 1000 gives the milliseconds
                // Date expects, e.g. 60 becomes 60000.
                String timeStr = format.format(new Date(time * 1000));
                holder.date.setText(timeStr);
            } else {
                holder.date.setText("");
            }
        }

        @Override
        public int getCount() {
            // Null-safe, so the list can be drawn as empty before the first response arrives.
            return (mData == null || mData.data == null) ? 0 : mData.data.size();
        }

        @Override
        public MessageContent getItem(int position) {
            // Rows read mData directly by position, so no item object is returned.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder {

            public TextView content;
            public TextView title;
            public TextView date;
            public SwipeLayout2 swipeLayout2;
        }
    }

}

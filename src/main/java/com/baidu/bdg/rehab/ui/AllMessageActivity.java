/*
 * Shows the full notice list with pull-to-refresh, loading at the bottom of the scroll, and an
 * edit mode for marking notices read or deleting them. getDataFromServer fetches pages of number
 * items, using the id of the last loaded notice as a cursor, and attaches or drops the footer to
 * show whether more may follow. In edit mode, taps toggle an isSelected flag on each row map and
 * collect the maps in selectList. Whether that list is empty decides both the bottom-bar labels
 * and whether a read or delete request targets the selection or all notices.
 */
package com.baidu.bdg.rehab.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.adapter.MessageAdapter;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.data.HomeNoticeList;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.ParamOddException;
import com.baidu.imc.IMPlusSDK;

import java.util.ArrayList;
import java.util.HashMap;

public class AllMessageActivity extends BaseActivity implements View.OnClickListener {

    private ListView mListView;
    private MessageAdapter messageAdapter;
    /**
     * Page size sent with each request; a page shorter than this is taken as the last one.
     */
    private int number = 10;
    /**
     * Id of the last notice received so far; it is sent as the cursor for the next page and
     * ignored on refresh.
     */
    private String aId;
    /**
     * Set while a request is in flight, so the scroll listener does not start a second load.
     */
    private boolean isLoading = false;
    /**
     * Row maps currently selected in edit mode; when it is empty the bottom bar acts on all
     * notices.
     */
    private ArrayList selectList = new ArrayList();
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Non-null exactly while the footer is attached; setting it to null stops further loading on
     * scroll.
     */
    private View footView;
    private TextView loadMoreText;

    private View bottomBar;
    private TextView readText;
    private TextView deleteText;
    /**
     * Toggled by the right title button; it switches item taps between selecting a row and opening
     * it.
     */
    private boolean isEditing = false;
    /**
     * Command sent to editHomeNotice: read, readall, del or delall.
     */
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_msg_layout);
        mListView = (ListView) findViewById(R.id.first_list_view);
        bottomBar = findViewById(R.id.bottom_bar);
        readText = (TextView) findViewById(R.id.readed_text);
        readText.setOnClickListener(this);
        deleteText = (TextView) findViewById(R.id.delete_text);
        deleteText.setOnClickListener(this);

        messageAdapter = new MessageAdapter(this);
        mListView.setAdapter(messageAdapter);
        footView = View.inflate(this, R.layout.load_more, null);
        loadMoreText = (TextView) footView.findViewById(R.id.load_more_text);
        // The footer is attached up front; the first response keeps it or removes it, depending on
        // whether a full page came back.
        mListView.addFooterView(footView);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the selection and resets the bar labels before reloading
                // the first page.
                selectList.clear();
                handelBottomBar(true);
                getDataFromServer(true);
            }
        });

        getDataFromServer(true);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && footView != null) {
                    // Loads the next page only when scrolling stops with the last row (the footer)
                    // in view, the footer still attached and no load running.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1) && !isLoading) {
                        // 在这里做加载的操作
                        getDataFromServer(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the data size belong to the footer row, which has no notice
                // map.
                if (position >= messageAdapter.mListViewData.size()) {
                    return; // footview
                }
                HashMap<String, Object> noticeData = (HashMap<String, Object>)
                        messageAdapter.getItem(position);

                if (isEditing) {
                    // 选中或取消选中该条消息
                    Object object = noticeData.get("isSelected");
                    // A missing flag and a flag of "0" both count as unselected, so the first tap
                    // on a row selects it.
                    if (object == null) {
                        noticeData.put("isSelected", "1");
                        selectList.add(noticeData);
                        handelBottomBar(false);
                    } else if (object.toString().equals("0")) {
                        noticeData.put("isSelected", "1");
                        selectList.add(noticeData);
                        handelBottomBar(false);
                    } else {
                        noticeData.put("isSelected", "0");
                        // When the last selected row is unselected, the bar goes back to its
                        // all-notices labels.
                        selectList.remove(noticeData);
                        if (selectList.size() == 0) {
                            handelBottomBar(true);
                        }
                    }
                    messageAdapter.notifyDataSetChanged();

                } else {
                    String stringType = noticeData.get("type").toString();
                    int type = Integer.parseInt(stringType);
                    HashMap ext = (HashMap) noticeData.get("ext");
                    // Types 1 to 3 open the medical case record, with a fixed type of 2 and the
                    // case id passed as key/value string pairs; type 5 goes to the doctor detail,
                    // and any other type than those handled here does nothing on tap.
                    if (type == 1 || type == 2 || type == 3) {
                        HashMap medical = (HashMap) ext.get("medical_case");
                        String caseid = medical.get("medical_case_id").toString();

                        try {
                            ActivityUtil.showActivity(AllMessageActivity.this,
                                    RecordDetailActivity.class,
                                    new String[] {"type", String.valueOf(2),
                                            "caseid", caseid});
                        } catch (ParamOddException e) {
                            e.printStackTrace();
                        }
                    } else if (type == 5) {
                        Log.d("msg", "医患关联");
                        HomeFragment.gotoDoctorDetail();
                    } else if (type == 6) {
                        Log.d("msg", "医生发的消息");
                        HashMap doctor = (HashMap) ext.get("doctor");

                        String did = doctor.get("did").toString();
                        String name = doctor.get("name").toString();
                        String hiid = doctor.get("hiid").toString();

                        // Type 6 opens a chat with the doctor: the conversation id is "USER:"
                        // followed by the doctor's hiid, and a DoctorMsg filled from the ext map
                        // goes along as an extra.
                        Intent intent = new Intent(mContext, ConversationActivity.class);
                        intent.putExtra("CONVERSATION_ID", "USER:" + hiid);
                        intent.putExtra("CURRENT_ACCOUNT", name);
                        intent.putExtra("CURRENT_ID",
                                IMPlusSDK.getImpClient().getCurrentUserID());
                        Doctor.DoctorMsg selectDoctor = new Doctor.DoctorMsg();
                        selectDoctor.name = name;
                        selectDoctor.id = did;
                        selectDoctor.hiId = hiid;
                        selectDoctor.hospital = doctor.get("hospital_name").toString();
                        selectDoctor.department =doctor.get("department_name").toString();
                        selectDoctor.titleName = doctor.get("title_name").toString();
                        selectDoctor.headPic = doctor.get("head_pic").toString();
                        intent.putExtra("DOCTOR", selectDoctor);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * isAll true shows the labels for acting on every notice and false the labels for acting on
     * the selection; callers switch it whenever selectList becomes empty or non-empty.
     */
    private void handelBottomBar(boolean isAll) {
        if (isAll) {
            readText.setText("全部标记已读");
            deleteText.setText("全部删除");
        } else {
            readText.setText("标记已读");
            deleteText.setText("删除");
        }
    }

    @Override
    public void onClick(View v) {
        String title = null;
        // An empty selection turns each button into the whole-list form of its command, for
        // example readall instead of read.
        if (v.getId() == R.id.readed_text) {
            // 标记已读
            if (selectList.size() == 0) {
                action = "readall";
            } else {
                action = "read";
            }
            title = "正在标记...";
            Log.d("allMsg", "read");
        } else if (v.getId() == R.id.delete_text) {
            // 删除
            Log.d("allMsg", "delete");
            if (selectList.size() == 0) {
                action = "delall";
            } else {
                action = "del";
            }
            title = "正在删除...";
        }

        // Joins the selected ids with a trailing comma, so ids 7 and 9 give "7,9,"; with nothing
        // selected the string is empty and the all-notices command applies.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < selectList.size(); i++) {
            HashMap<String, Object> noticeData = (HashMap<String, Object>)
                    selectList.get(i);
            buffer.append(noticeData.get("id").toString() + ",");
        }

        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog ignores touches outside it until the request returns.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(title);
        progressDialog.show();
        NetworkProvider.editHomeNotice(buffer.toString(), action,
                new NetworkCallbackListener<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo response) {
                // On success the selection is cleared (the bar acts on all again), the list reloads
                // from the first page, and the home notices are refetched. The dialog is dismissed on
                // every path.
                if (response.error == 0) {
                    // 操作成功
                    selectList.clear();
                    handelBottomBar(true);
                    getDataFromServer(true);
                    // Also refetches the home fragment's notices through its static instance.
                    HomeFragment.thisFragment.getNoticeDataFromServer();
                } else {
                    Toast.makeText(AllMessageActivity.this, response.errorMessage, Toast
                            .LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(final String errorMsg) {
                Toast.makeText(AllMessageActivity.this, errorMsg, Toast
                        .LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * isReresh true sends a null cursor, which loads the first page; false asks for the page after
     * aId.
     */
    public void getDataFromServer(final boolean isReresh) {
        String tempId = aId;
        if (isReresh) {
            tempId = null;
        }
        isLoading = true;
        NetworkProvider.getHomeNoticeList(tempId, number,
                new NetworkCallbackListener<HomeNoticeList>() {
                    @Override
                    public void onSuccess(HomeNoticeList response) {
                        if (response != null && response.data != null && response.error == 0) {
                            // An empty page leaves aId and the footer unchanged; after a refresh it
                            // empties the list.
                            if (response.data.size() > 0) {
                                HashMap<String, Object> mData = response.data.get
                                        (response.data.size() - 1);
                                aId = mData.get("id").toString();
                                if (isReresh) {
                                    // On refresh, a full page (10 of 10) means more may follow, so
                                    // the footer is inflated again if it had been removed; a short
                                    // page, such as 4 of 10, removes it.
                                    if (response.data.size() == number) {
                                        if (footView == null) {
                                            footView = View.inflate(AllMessageActivity.this,
                                                    R.layout.load_more, null);
                                            mListView.addFooterView(footView);
                                        }
                                    } else {
                                        if (footView != null) {
                                            mListView.removeFooterView(footView);
                                            footView = null;
                                        }
                                    }
                                } else {
                                    // When appending, a short page ends paging: the footer goes,
                                    // and with footView null the scroll listener stops loading.
                                    if (response.data.size() < number) {
                                        if (footView != null) {
                                            mListView.removeFooterView(footView);
                                            footView = null;
                                        }
                                    }
                                }
                            }
                            messageAdapter.reloadData(response.data, isReresh);
                        }
                        // The spinner and isLoading are reset on every outcome, including an error
                        // code, so later refreshes and scroll loads are not blocked.
                        mRefreshLayout.setRefreshing(false);
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(final String errorMsg) {
                        mRefreshLayout.setRefreshing(false);
                        isLoading = false;
                    }
                });
    }

    @Override
    protected void setLeftView() {
        super.setLeftView();
    }

    @Override
    protected void setRightView() {
        super.setRightView();
        mRightText.setText("编辑");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the bottom bar and restores the labels for any
                // selection left from before; leaving it hides the bar without clearing selectList
                // or the row flags.
                if (!isEditing) {
                    mRightText.setText("完成");
                    messageAdapter.startEdit(true);
                    bottomBar.setVisibility(View.VISIBLE);
                    if (selectList.size() > 0) {
                        handelBottomBar(false);
                    }
                } else {
                    mRightText.setText("编辑");
                    messageAdapter.startEdit(false);
                    bottomBar.setVisibility(View.GONE);
                }

                // The flag flips after the UI change, so the branch above reads the old state.
                isEditing = !isEditing;
            }
        });
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("更多动态");
    }

    @Override
    protected boolean showActionBar() {
        return super.showActionBar();
    }
}

/*
 * Shows the patient's cases in a pull-to-refresh ListView filled from the server, and opens a
 * case's detail page when a row is tapped. The public index field ties the callbacks together. The
 * tap records the row. On return, Android runs onActivityResult before onResume, and
 * onActivityResult either drops that row or reloads the list. onResume then skips its own reload
 * and clears index. Any other resume, the first start included, finds index at -1 and fetches the
 * list again.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.adapter.CaseTreeAdapter;
import com.baidu.bdg.rehab.data.PatientCaseList;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.ParamOddException;

/**
 * Lists the patient's cases. An OK result from a case's detail page removes that row locally
 * instead of reloading the list; a saved edit (RESULT_FIRST_USER) reloads it.
 */
public class CaseListActivity extends BaseActivity {

    private ListView mListView;
    private View emptyView;
    private SwipeRefreshLayout mRefreshLayout;
    private CaseTreeAdapter caseTreeAdapter;
    /**
     * Position of the row last opened, or -1 when none is pending. Both onResume and
     * onActivityResult read it; CaseTreeAdapter's edit button sets it too.
     */
    public int index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list_layout);
        emptyView = findViewById(R.id.empty_content);
        mListView = (ListView) findViewById(R.id.listview);

        // The adapter starts empty; rows arrive only when getPaitentCaseListFromServer succeeds,
        // which onResume first calls on start.
        caseTreeAdapter = new CaseTreeAdapter(this);
        mListView.setAdapter(caseTreeAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Recorded before the launch so onActivityResult knows which row to drop and
                    // onResume skips its reload on the way back.
                    index = position;
                    PatientCaseList.PatientCase caseSel = (PatientCaseList.PatientCase) caseTreeAdapter.getItem(position);
                    // The 2 before the extras is the value that case 2 in onActivityResult
                    // handles; the array lists keys followed by their values, so caseid carries
                    // the row's medicalCaseId.
                    ActivityUtil.showActivity(CaseListActivity.this, RecordDetailActivity.class, 2, new String[]{"type", String.valueOf(2), "caseid", caseSel.medicalCaseId});
                } catch (ParamOddException e) {
                    // A failed launch is only logged; the list stays as it was.
                    e.printStackTrace();
                }

            }
        });

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPaitentCaseListFromServer();
            }
        });
    }

    private void getPaitentCaseListFromServer() {
        NetworkProvider.getPatientCaseList(null, PatientCaseList.class,
                new NetworkCallbackListener<PatientCaseList>() {
                    @Override
                    public void onSuccess(PatientCaseList response) {
                        // Only a non-null response with error 0 and non-null data changes the
                        // screen; otherwise the rows and the empty view stay as they were.
                        if (response != null && response.error == 0) {
                            if (response.data != null) {
                                // With zero cases the whole refresh layout is hidden behind the
                                // empty view, so pull-to-refresh can't be used until a later fetch
                                // returns rows.
                                if (response.data.size() == 0) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                                // Replaces the adapter's rows with the server list whenever data
                                // is non-null, an empty list included.
                                caseTreeAdapter.setmList(response.data);
                            }
                        }
                        // Reached on every success path, so the spinner stops even when the
                        // response is rejected.
                        mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure the old rows stay on screen and only a toast reports the
                        // network error.
                        mRefreshLayout.setRefreshing(false);
                        MethodUtils.showToast(
                                getResources().getString(R.string.network_error), false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        /* 从列表打开的详情页返回时不刷新，其他情况重新拉取列表 */
        if (index == -1) {
            getPaitentCaseListFromServer();
        } else {
            // Clearing here means the next resume, for example after the camera screen, fetches
            // again.
            index = -1;
        }
    }

    @Override
    protected void setRightView() {
        super.setRightView();
        mRightLayout.setVisibility(View.VISIBLE);
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setImageResource(R.mipmap.plus_small);
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No row index is recorded for this launch, so on return onResume finds -1 and
                // reloads the list.
                ActivityUtil.showActivity(CaseListActivity.this, MyCameraActivity.class);
            }
        });
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("病历管理");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other result codes, or OK results for other request codes, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Drops the tapped row, located through index, without a server round trip;
                    // onResume then resets index to -1.
                    caseTreeAdapter.removeObjectAtIndex(index);
                    break;
            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            // A saved edit reloads the list here; when index is set, onResume then clears it
            // instead of fetching a second time.
            getPaitentCaseListFromServer();
        }
    }
}

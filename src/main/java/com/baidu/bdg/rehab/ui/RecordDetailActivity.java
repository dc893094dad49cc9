/*
 * Shows one medical record form in one of four modes, taken from the intent's "type" extra:
 * checking a scanned OCR result, creating a record by hand from an empty form fetched from the
 * server, or viewing or editing a stored case fetched by its id. The intent extras are read into
 * fields first. Network callbacks then fill ocrResult, and MedicalRecordDetailAdapter displays its
 * items and picture URLs. Saving, updating and deleting send ocrResult or strCaseId back through
 * NetworkProvider. Each instance registers with ActivityCollector, so a successful save can close
 * the whole chain of screens at once.
 */
package com.baidu.bdg.rehab.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.adapter.MedicalRecordDetailAdapter;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.data.CaseItemData;
import com.baidu.bdg.rehab.data.MedicalCase;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.util.ActivityCollector;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Besides the list, it handles clicks on the enlarged image view (onClick) and on the title texts
 * and delete button (onViewClick). The base-class hooks for action bar, title and left and right
 * views all branch on typePage.
 */
public class RecordDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String LOG_TAG = "RecordDetailActivity";

    /**
     * Keys of the intent extras read by getDataFromIntent; the type, case id and manual type
     * arrive as strings and are parsed to ints.
     */
    public static final String BUNDLE_STRING = "bundle";
    public static final String TYPE_STRING = "type";
    public static final String CASEID_STRING = "caseid";
    public static final String OCR_STRING = "ocr_result";
    public static final String MANUAL_TYPE = "manual_type";

    /**
     * Page modes stored in typePage; OCR_RESULT also serves as the request code checked in
     * onActivityResult.
     */
    public static final int OCR_RESULT = 1;
    public static final int VIEW_DETAIL = 2;
    public static final int EDIT_DETAIL = 3;
    public static final int MANUAL_CREATE = 4;

    public static final int CASE_TYPE = 1;
    public static final int JIANCHA_TYPE = 2;
    public static final int JIANYAN_TYPE = 3;

    private ListView mContentListView;
    private MedicalRecordDetailAdapter mContentAdapter;
    /**
     * The record being shown. It comes from the intent bundle in OCR mode and from server
     * responses in the other modes, and it is what save and update send.
     */
    private MedicalCase.MedicalCaseData ocrResult;
    private RelativeLayout mLayoutTitle;
    private TextView mCustomTitleText;
    private TextView mCustomLeftText;
    private TextView mCustomRightText;
    private TextView noDataText;
    private ScrollView mScrollView;
    private ImageView mBigImageView;
    private String strCaseId;
    /**
     * True in every mode except VIEW_DETAIL; in the detail response it decides whether a missing
     * picture list becomes an empty list.
     */
    private boolean isEdit = false;

    /**
     * Default used when the "type" extra is missing or not a number.
     */
    private int typePage = MANUAL_CREATE;
    /**
     * Stays 0 unless the manual_type extra or a response's type parses as an int.
     */
    private int caseType = 0;

    /**
     * Resource ids of the theme's activity-close animations, read in onCreate and replayed in
     * finish; 0 when the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that typePage and the other intent fields are already set
        // when the base class starts up.
        getDataFromIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record_detail);
        initView();
        if (typePage == VIEW_DETAIL) {
            isEdit = false;
        } else {
            isEdit = true;
        }
        if (typePage == OCR_RESULT) {
            mLayoutTitle.setVisibility(View.VISIBLE);
            mCustomTitleText.setText("扫描结果核对");
            mCustomLeftText.setText("重新拍摄");
            mCustomRightText.setText("保存");
            if(ocrResult != null && ocrResult.items != null){
                for (int i = 0; i < ocrResult.items.size(); i++) {
                    CaseItemData itemData = ocrResult.items.get(i);
                    // An eight-character value of field type "1" is split 4-2-2 with dashes, e.g.
                    // "12345678" becomes "1234-56-78"; values of any other length are left as they
                    // are.
                    if (itemData.fieldType.equals("1") && itemData.fieldValue instanceof String && ((String)itemData.fieldValue).length() == 8) {
                        itemData.fieldValue = String.format("%s-%s-%s",((String)(itemData.fieldValue)).substring(0, 4),
                                ((String)(itemData.fieldValue)).substring(4, 6),
                                ((String)(itemData.fieldValue)).substring(6, 8));
                    }
                }
                // Unlike MANUAL_CREATE, OCR mode takes the case type from the scanned data itself,
                // not from the manual_type extra.
                caseType = getCaseType(ocrResult.type);
                mContentAdapter.updateData(ocrResult.items, ocrResult.picUrl, caseType);
            }
        } else if (typePage == MANUAL_CREATE) {
            mLayoutTitle.setVisibility(View.GONE);
            // Uses the caseType from the manual_type extra (0 if absent) to request the matching
            // empty form.
            getOCREmptyForm();
        } else if (typePage == VIEW_DETAIL || typePage == EDIT_DETAIL) {
            mLayoutTitle.setVisibility(View.GONE);
            if (typePage == EDIT_DETAIL) {
                // The delete button is only made visible in edit mode; view mode keeps it hidden.
                findViewById(R.id.delete_case).setVisibility(View.VISIBLE);
            }
            getMedicalRecordDetailList();
        }

        // Two steps: first the theme's window animation style resource, then, inside that style,
        // the close-enter and close-exit animations. A missing attribute yields 0.
        TypedArray typedArray = getTheme().obtainStyledAttributes(
                new int[] { android.R.attr.windowAnimationStyle });
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[] { android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation });
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        // The title bar slides in from the top and the scroll view from the bottom; setFillAfter
        // keeps both views at their end position after the animation.
        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top);
        slideIn.setFillAfter(true);
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        slideOut.setFillAfter(true);
        mLayoutTitle.startAnimation(slideIn);
        mScrollView.startAnimation(slideOut);
        // Registering here lets saveRecordDetail's ActivityCollector.finishAll close this screen
        // along with the others.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so the theme's close animations replace the default transition
        // for this exit.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Dispatches clicks from the OCR title bar's left and right texts and from the delete button;
     * ids not listed are ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_text:
                // 重新拍摄
                ActivityUtil.showActivity(this, MyCameraActivity.class, true);
                break;
            case R.id.right_text:
                // 保存
                saveRecordDetail();
                break;
            case R.id.delete_case:
                deleteMedicalRecord();
                break;
        }
    }

    private void initView() {
        mLayoutTitle =  (RelativeLayout)findViewById(R.id.layout_title);
        mCustomTitleText = (TextView) findViewById(R.id.title);
        mCustomLeftText = (TextView) findViewById(R.id.left_text);
        mCustomRightText = (TextView) findViewById(R.id.right_text);
        noDataText = (TextView) findViewById(R.id.no_data_text);
        mScrollView = (ScrollView) findViewById(R.id.scroll_ocr_detail);
        mBigImageView = (ImageView) findViewById(R.id.iv_big_img);
        if (mBigImageView != null) {
            mBigImageView.setOnClickListener(this);
        }
        mContentListView = (ListView) findViewById(R.id.record_detail_list_view);
        // The adapter starts with no data and is filled later by updateData. It receives the
        // enlarged image view and the page mode.
        mContentAdapter = new MedicalRecordDetailAdapter(this, null, null, mBigImageView, typePage);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View titleView = layoutInflater.inflate(R.layout.layout_ocr_item_title, null);
        TextView titleText = (TextView) titleView.findViewById(R.id.content);
        titleText.setText("单据内容");
        // The header is added before setAdapter, which older ListView versions require.
        mContentListView.addHeaderView(titleView);
        mContentListView.setAdapter(mContentAdapter);
    }

    /**
     * Returns the parsed int, or 0 for a null, empty or non-numeric type: "3" gives 3, "x" gives
     * 0.
     */
    private int getCaseType(String type) {
        int result = 0;
        if (!TextUtils.isEmpty(type)) {
            try {
                result = Integer.valueOf(type);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return result;
            }
        }
        return result;
    }

    /**
     * On success, the first three items move into ocrResult.user. Every later item of field type
     * "3" is removed and becomes one row of a single new type-"3" item named 医嘱, added at the end
     * of the list. For items [a, b, c, d(3), e, f(3)] this gives user [a, b, c] and items [e,
     * 医嘱{d, f}]. A missing picture list is passed on as an empty list.
     */
    private void getOCREmptyForm() {
        NetworkProvider.getOCREmptyForm(new NetworkCallbackListener<MedicalCase>() {

            @Override
            public void onSuccess(MedicalCase response) {
                if (response != null && response.error == 0 && response.data != null && response.data.items != null) {
                    ocrResult = response.data;
                    ocrResult.user = new ArrayList<CaseItemData>();
                    CaseItemData tableItem = null;
                    Iterator<CaseItemData> iter = ocrResult.items.iterator();
                    // i counts every item visited, including removed ones, so only the first three
                    // positions go to user.
                    int i = 0;
                    while (iter.hasNext()) {
                        CaseItemData item = iter.next();
                        if (i < 3) {
                            ocrResult.user.add(item);
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking the same list.
                            iter.remove();
                        } else if (item.fieldType.equals("3")) {
                            item.fieldValue = "";
                            if (tableItem == null) {
                                tableItem = new CaseItemData();
                                tableItem.fieldType = "3";
                                tableItem.fieldName = "医嘱";
                                tableItem.fieldValue = new ArrayList<>();
                            }
                            HashMap<String, String> table = new HashMap<>
                                    ();
                            // Each row is a map with field_type "2", an empty field_value and the
                            // original item's name.
                            table.put("field_type", "2");
                            table.put("field_value", "");
                            table.put("field_name", item.fieldName);
                            ((ArrayList<HashMap<String, String>>)tableItem.fieldValue).add(table);
                            iter.remove();
                        }
                        i++;
                    }
                    if (tableItem != null) {
                        ocrResult.items.add(tableItem);
                    }
                    ArrayList<String> picURL = ocrResult.picUrl;
                    if (picURL == null) {
                        picURL = new ArrayList<String>();
                    }
                    mContentAdapter.updateData(ocrResult.items, picURL, caseType);
                } else {
                    // A non-zero error or missing data gets the same no-network toast as a failed
                    // request.
                    MethodUtils.showToast(getResources().getString(R.string.no_network_toast), false);
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                MethodUtils.showToast(getResources().getString(R.string.no_network_toast), false);
            }
        }, caseType, MedicalCase.class);
    }

    /**
     * Fetches the case by strCaseId, reformats eight-character type-"1" values as in onCreate, and
     * loads the items into the adapter. A non-zero error or missing data shows the server's
     * errorMessage in the no-data text.
     */
    private void getMedicalRecordDetailList() {
        NetworkProvider.getRecordDetail(strCaseId, MedicalCase.class, new NetworkCallbackListener<MedicalCase>() {
            @Override
            public void onSuccess(MedicalCase response) {
                if (response != null) {
                    if (response.error == 0 && response.data != null) {
                        ocrResult = response.data;
                        if (ocrResult.items != null) {
                            // Any exception in the reformat loop is only logged; items not yet
                            // reached stay unformatted and the data is still shown.
                            try {
                                for (int i = 0; i < ocrResult.items.size(); i++) {
                                    CaseItemData itemData = ocrResult.items.get(i);
                                    if (itemData.fieldType.equals("1") && itemData.fieldValue instanceof String && ((String)itemData.fieldValue).length() == 8) {
                                        itemData.fieldValue = String.format("%s-%s-%s",((String)(itemData.fieldValue)).substring(0, 4),
                                                ((String)(itemData.fieldValue)).substring(4, 6),
                                                ((String)(itemData.fieldValue)).substring(6, 8));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        ArrayList<String> picURLS = ocrResult.picUrl;
                        // In view mode a missing picture list stays null; in edit mode it becomes
                        // empty.
                        if (picURLS == null && isEdit) {
                            picURLS = new ArrayList<String>();
                        }
                        caseType = getCaseType(ocrResult.type);
                        mContentAdapter.updateData(ocrResult.items, picURLS, caseType);

                    } else {
                        noDataText.setText(response.errorMessage);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e(LOG_TAG, "empty response");
                    MethodUtils.showToast("获取病历详情失败", false);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                MethodUtils.showToast(getResources().getString(R.string.no_network_toast), false);
                Log.e(LOG_TAG, errorMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_big_img:
                mBigImageView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException for a null or non-numeric string, so a missing
     * or bad "type" keeps MANUAL_CREATE. A missing case id leaves strCaseId unchanged, and a bad
     * manual_type keeps caseType at 0.
     */
    private void getDataFromIntent() {
        Intent i = getIntent();
        String strType = i.getStringExtra(TYPE_STRING);
        int type = MANUAL_CREATE;
        try {
            type = Integer.valueOf(strType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String strCaseIdTmp = i.getStringExtra(CASEID_STRING);
        String strManualType = i.getStringExtra(MANUAL_TYPE);

        typePage = type;
        if (strCaseIdTmp != null) {
            strCaseId = strCaseIdTmp;
        }

        Bundle bundle = i.getBundleExtra(BUNDLE_STRING);
        if (bundle != null) {
            ocrResult = (MedicalCase.MedicalCaseData)bundle.getParcelable(OCR_STRING);
        }

        if (strManualType != null) {
            try {
                caseType = Integer.valueOf(strManualType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent content) {
        super.onActivityResult(requestCode, resultCode, content);
        if (OCR_RESULT == requestCode && content != null) {
            if (ocrResult == null) {
                ocrResult = new MedicalCase.MedicalCaseData();
            }
            if (ocrResult.picUrl == null) {
                ocrResult.picUrl = new ArrayList<>();
            }
            ocrResult.picUrl.addAll(content.getStringArrayListExtra("data"));
            mContentAdapter.updateData(ocrResult.items, ocrResult.picUrl, caseType);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean showActionBar() {
        return typePage != OCR_RESULT;
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        if (typePage == VIEW_DETAIL || typePage == EDIT_DETAIL) {
            mTitle.setText("编辑详情");
        } else if (typePage == MANUAL_CREATE) {
            mTitle.setText("新建病历");
        }
    }

    @Override
    protected void setLeftView() {
        super.setLeftView();
        if (typePage == VIEW_DETAIL || typePage == MANUAL_CREATE || typePage == EDIT_DETAIL) {
            mLeftView.setVisibility(View.VISIBLE);
            mLeftText.setVisibility(View.GONE);
            if (typePage == MANUAL_CREATE) {
                mLeftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog dialog = new AlertDialog.Builder(RecordDetailActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setMessage("返回将丢失已有内容")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        finish();
                                    }
                                })
                                .create();
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                    }
                });
            }
        }
    }

    @Override
    protected void setRightView() {
        super.setRightView();
        if (typePage == VIEW_DETAIL) {
            mRightText.setVisibility(View.GONE);
            mRightText.setText("复制");
        } else if (typePage == EDIT_DETAIL) {
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText("完成");
            mRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent until the detail response has filled ocrResult.
                    if (ocrResult == null) {
                        return;
                    }
                    NetworkProvider.updateRecordDetail(RecordDetailActivity.this,
                            strCaseId,
                            ocrResult.items, ocrResult.picUrl,
                            new NetworkCallbackListener<MedicalCase>() {
                        @Override
                        public void onSuccess(MedicalCase response) {
                            MethodUtils.showToast("更新成功", false);
                            // RESULT_FIRST_USER marks an update, while a delete returns RESULT_OK,
                            // so the caller can tell the two apart.
                            setResult(RESULT_FIRST_USER);
                            finish();
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            MethodUtils.showToast(getResources().getString(R.string.no_network_toast), false);
                        }
                    }, MedicalCase.class);
                }
            });
        } else if (typePage == MANUAL_CREATE) {
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText("保存");
            mRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveRecordDetail();

                }
            });
        }
    }

    /**
     * Does nothing while ocrResult is still null, e.g. before the empty form has loaded. The case
     * type sent is ocrResult.type. A success with error 0 closes every registered activity and
     * then this one.
     */
    private void saveRecordDetail() {
        if (ocrResult == null) {
            return;
        }
        NetworkProvider.addPatientCase(this,
                ocrResult.type, ocrResult.items, ocrResult.picUrl,
                new NetworkCallbackListener<ErrorInfo>() {
                    @Override
                    public void onSuccess(ErrorInfo response) {
                        if (response != null && response.error == 0) {
                            MethodUtils.showToast("添加成功", false);
                            ActivityCollector.finishAll();
                            finish();
                        } else {
                            MethodUtils.showToast("添加失败", false);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        MethodUtils.showToast(getResources().getString(R.string.no_network_toast), false);
                    }
                }, ErrorInfo.class);
    }

    /**
     * The delete request is only sent after the user confirms in a title-less dialog. On success
     * it returns RESULT_OK and closes the screen.
     */
    private void deleteMedicalRecord() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("删除该条记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NetworkProvider.deleteRecord(strCaseId, ErrorInfo.class, new NetworkCallbackListener<ErrorInfo>() {
                            @Override
                            public void onSuccess(ErrorInfo response) {
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                MethodUtils.showToast(getResources().getString(R.string.no_network_toast), false);
                            }
                        });
                    }
                })
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }
}

/*
 * Fetches the doctor list from NetworkProvider and turns its letter-keyed groups into one flat
 * list, with a header row before each group. The list is shown in a ListView, with a SideBar for
 * jumping to a letter and an EditText that filters by pinyin or name. onCreate must build the
 * lists and adapter before onViewCreated starts the request, because the callback fills them. The
 * network callback and the search task both use mAllDoctorList and lock on the fragment while
 * doing so. Tapping a doctor stores it in Variables.mSelectDoctor and finishes.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.dao.DoctorList;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.RoundedImageView;
import com.baidu.bdg.rehab.ui.view.SideBar;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class DoctorListFragment extends BaseFragment implements TextWatcher {

    private EditText mSearchView;
    private ListView mListView;

    private SideBar mSideBar;
    private TextView mToastView;

    private PatientAdapter mAdapter;

    /**
     * Section letters in display order, with "#" last when present; kept parallel to
     * mSectionIndex.
     */
    private List<String> mCharsList;
    /**
     * Position of each letter's header row in mAllDoctorList, so mSectionIndex.get(k) is where the
     * group for mCharsList.get(k) starts.
     */
    private List<Integer> mSectionIndex;

    //未搜索时展示的数据列表
    private ArrayList<DoctorList.DoctorInfo> mTempDoctorList;

    //用于存储网络请求返回数据的列表
    private ArrayList<DoctorList.DoctorInfo> mAllDoctorList;

    //记录上次的查询关键字。
    private String mOldQuery;

    /**
     * The most recently started search; it is cancelled when the query is cleared.
     */
    private MyAsyncTask mSearchTask;

    /**
     * Orders doctors by pinyin, ignoring case: the first differing character decides, otherwise
     * the shorter name comes first. For example, "LI" against "LIU" matches on two characters and
     * returns 2 - 3 = -1. A null doctorNamePinyin throws.
     */
    private Comparator<DoctorList.DoctorInfo> comparator
            = new Comparator<DoctorList.DoctorInfo>() {
        @Override
        public int compare(DoctorList.DoctorInfo lhs, DoctorList.DoctorInfo rhs) {
            String upperName1 = lhs.doctorNamePinyin.toUpperCase();
            String upperName2 = rhs.doctorNamePinyin.toUpperCase();

            int len1 = upperName1.length();
            int len2 = upperName2.length();
            int minLength = Math.min(len1, len2);

            char[] name1Chars = upperName1.toCharArray();
            char[] name2Chars = upperName2.toCharArray();

            // minLength counts down to zero while index walks forward, so only the shared prefix
            // is compared.
            for (int index = 0; minLength != 0; minLength--, index++) {
                char c1 = name1Chars[index];
                char c2 = name2Chars[index];
                if (c1 != c2) {
                    return c1 - c2;
                }
            }
            return len1 - len2;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCharsList = new ArrayList<String>();
        mSectionIndex = new ArrayList<Integer>();
        mTempDoctorList = new ArrayList<DoctorList.DoctorInfo>();
        mAllDoctorList = new ArrayList<DoctorList.DoctorInfo>();
        mAdapter = new PatientAdapter(getActivity(), mTempDoctorList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDoctorList();
    }

    private void setProgressVisibility(int visibility) {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(visibility);
        }
    }

    private void getDoctorList() {
        //设置progressbar显示
        setProgressVisibility(View.VISIBLE);

        //数据请求，拿到医生列表
        NetworkProvider.getDoctorList(new NetworkCallbackListener<DoctorList>() {

            @Override
            public void onSuccess(DoctorList response) {
                //设置progressbar不显示
                setProgressVisibility(View.GONE);

                // Copies the group keys into an array so they can be sorted; Arrays.sort uses
                // natural String order, so uppercase keys come before lowercase ones.
                String[] keys = new String[response.data.docList.keySet().size()];
                response.data.docList.keySet().toArray(keys);
                //所有医生数据集里面带索引字母的列表，根据mAllDoctorList中具体的医生列表索引确定其所在的posiiton
                //便于ListView.setSelection()
                Arrays.sort(keys);

                int size = keys.length;
                ArrayList<DoctorList.DoctorInfo> tempdata = new ArrayList<DoctorList.DoctorInfo>();
                // Locked so that a search running in doInBackground never reads mAllDoctorList
                // while it is half rebuilt.
                synchronized (DoctorListFragment.this) {
                    mCharsList.clear();
                    mSectionIndex.clear();
                    mAllDoctorList.clear();

                    //对医生进行英文分类处理
                    for (int i = 0; i < size; i++) {
                        // Keys that are null, empty or not made only of ASCII letters are gathered
                        // into tempdata and shown together under "#" after every letter group.
                        if (TextUtils.isEmpty(keys[i]) ||
                                !keys[i].matches("[a-zA-Z]+")) {
                            tempdata.addAll(response.data.docList.get(keys[i]));
                            continue;
                        }

                        // Example: keys "L" (2 doctors), "W" (3) and "?" (1) give rows [L header,
                        // 2 doctors, W header, 3 doctors, # header, 1 doctor], with mCharsList [L,
                        // W, #] and mSectionIndex [0, 3, 7].
                        mCharsList.add(keys[i]);
                        mSectionIndex.add(mAllDoctorList.size());
                        // A DoctorInfo with isIndex set serves as the header row; the adapter
                        // disables rows by that flag and the search skips them.
                        DoctorList.DoctorInfo temp = new DoctorList.DoctorInfo();
                        temp.isIndex = true;
                        temp.firstLetter = keys[i];
                        mAllDoctorList.add(temp);
                        mAllDoctorList.addAll(response.data.docList.get(keys[i]));
                    }

                    //对医生进行##分类处理
                    if (!tempdata.isEmpty()) {
                        mCharsList.add("#");
                        mSectionIndex.add(mAllDoctorList.size());

                        DoctorList.DoctorInfo temp = new DoctorList.DoctorInfo();
                        temp.isIndex = true;
                        temp.firstLetter = "#";
                        mAllDoctorList.add(temp);
                        mAllDoctorList.addAll(tempdata);
                    }
                    //对过滤数据进行更新，这样初始化才能有数据显示
                    mTempDoctorList.clear();
                    mTempDoctorList.addAll(mAllDoctorList);
                }
                //通知填充数据列表
                mAdapter.setListCollection(mTempDoctorList, mCharsList, mSectionIndex);
            }

            @Override
            public void onFailure(String errorMsg) {
                setProgressVisibility(View.GONE);
                MethodUtils.showToast(RehabApplication.getContext().getString(R.string.network_error), false);
            }
        }, DoctorList.class);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.doctor_list_layout, container, false);
        mListView = (ListView) view.findViewById(R.id.patient_list_view);

        mSearchView = (EditText) view.findViewById(R.id.search_edit_view);
        mSearchView.addTextChangedListener(this);

        mSideBar = (SideBar) view.findViewById(R.id.sidebar);
        mToastView = (TextView) view.findViewById(R.id.dialog);
        mSideBar.setTextView(mToastView);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to its section and scrolls to that section's header row;
                // a letter missing from the data gives -1 and is ignored.
                int index = mCharsList.indexOf(s);
                if (index != -1) {
                    int position = mAdapter.getPositionForSection(index);
                    if (position != -1) {
                        mListView.setSelection(position);
                    }
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are disabled by the adapter's isEnabled, so only doctor rows reach
                // here.
                Variables.mSelectDoctor = mAdapter.getItem(position);
                finish();
            }
        });
        mListView.setAdapter(mAdapter);

        return view;
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setTextSize(20);
        mTitle.setText(R.string.my_doctor_list);
        mTitle.setTextColor(Color.WHITE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field, or the same text as the last search, cancels any pending search and
        // restores the full list with its headers and section data.
        if (TextUtils.isEmpty(s) || s.equals(mOldQuery)) {
            if (mSearchTask != null) {
                mSearchTask.cancel(false);
            }
            mAdapter.setListCollection(mTempDoctorList, mCharsList, mSectionIndex);
            return;
        }

        // The query is trimmed before it is stored and searched, so leading and trailing spaces
        // don't affect matching.
        mOldQuery = s.toString().trim();
        // Each text change that gets this far starts its own task.
        mSearchTask = new MyAsyncTask();
        mSearchTask.execute(mOldQuery);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Filters mAllDoctorList off the UI thread and hands the matches to the adapter without any
     * header rows.
     */
    private class MyAsyncTask extends AsyncTask<String, Void, Void> {

        private List<String> mCharList;
        private List<Integer> mIndexList;
        private List<DoctorList.DoctorInfo> mDataList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Fresh lists are created for each run on the UI thread. mCharList and mIndexList stay
            // empty, so in search results every row is a doctor row and the section lookups find
            // nothing.
            mCharList = new ArrayList<String>();
            mIndexList = new ArrayList<Integer>();
            mDataList = new ArrayList<DoctorList.DoctorInfo>();
        }

        @Override
        protected Void doInBackground(String... params) {
            if (params == null || params.length == 0) {
                return null;
            }

            // Holds the fragment lock so onSuccess cannot rebuild the list while it is being
            // scanned.
            synchronized (DoctorListFragment.this) {
                String query = params[0];
                String orginquery;
                String tempName;
                String pinyinName;
                int size = mAllDoctorList.size();

                for (int i = 0; i < size; i++) {
                    DoctorList.DoctorInfo temp = mAllDoctorList.get(i);
                    if (temp.isIndex) {
                        continue;
                    }

                    orginquery = query.toUpperCase();
                    pinyinName = temp.doctorNamePinyin.toUpperCase();
                    tempName = temp.doctorName;
                    // The pinyin match ignores case and the name match is an exact substring; for
                    // example, "zh" finds the pinyin "ZhangSan" because both become "ZH...".
                    if (pinyinName.contains(orginquery) || tempName.contains(query)) {
                        mDataList.add(temp);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, and AsyncTask skips it if the task was cancelled, so a
            // cleared query is not overwritten by that task's results.
            mAdapter.setListCollection(mDataList, mCharList, mIndexList);
        }
    }

    /**
     * 该Apdater 除了指示索引字母的view外，只能用条目都是RelativeLayout型
     * 如果有列表条目布局不同，则需要重新考虑getViewType和getView()方法的设计
     */
    public class PatientAdapter extends BaseAdapter implements SectionIndexer {

        private Context mContext;
        private List<DoctorList.DoctorInfo> mDataList;
        private LayoutInflater mInflater;
        private BitmapUtils mBitmapUtils;
        private List<String> mAlpList;
        private List<Integer> mSectionIndex;

        private static final int TYPE_INDEX = 0;
        private static final int TYPE_ITEM = 1;

        /**
         * Copies dataList, so later changes to the passed list reach the adapter only through
         * setListCollection.
         */
        public PatientAdapter(Context context, ArrayList<DoctorList.DoctorInfo> dataList) {
            mDataList = new ArrayList<DoctorList.DoctorInfo>();
            mAlpList = new ArrayList<String>();
            mSectionIndex = new ArrayList<Integer>();

            mDataList.addAll(dataList);
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mBitmapUtils = new BitmapUtils(mContext);
        }

        /**
         * Replaces all three lists with copies and refreshes the view. alplist and index must be
         * parallel, and index must point at the header rows in data, or the section lookups and
         * view types go wrong.
         */
        public void setListCollection(List<DoctorList.DoctorInfo> data
                , List<String> alplist, List<Integer> index) {
            mAlpList.clear();
            mAlpList.addAll(alplist);
            mSectionIndex.clear();
            mSectionIndex.addAll(index);

            mDataList.clear();
            mDataList.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDataList != null ? mDataList.size() : 0;
        }

        @Override
        public DoctorList.DoctorInfo getItem(int position) {
            // Positions past the end give null instead of throwing.
            return position < getCount() ? mDataList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // A row is a header exactly when its position is in mSectionIndex; with empty section
            // data, every row is a doctor row.
            return mSectionIndex.contains(position) ? TYPE_INDEX : TYPE_ITEM;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            DoctorList.DoctorInfo data = getItem(position);

            if (type == TYPE_INDEX) {
                // A recycled view of the other type is dropped and a fresh one inflated, since
                // header and doctor rows use different layouts.
                if (convertView == null || !(convertView instanceof TextView)) {
                    convertView = mInflater.inflate(R.layout.simple_text_view_layout
                            , parent, false);
                }
                TextView textview = (TextView) convertView.findViewById(R.id.simple_text_view);
                textview.setText(data.firstLetter);
                textview.setBackgroundColor(
                        mContext.getResources().getColor(R.color.doctor_head_color));
            } else {
                ViewHolder viewHolder;
                // Doctor rows reuse a view only if it is a RelativeLayout, which carries the
                // ViewHolder set below.
                if (convertView != null && convertView instanceof RelativeLayout) {
                    viewHolder = (ViewHolder) convertView.getTag();
                } else {
                    viewHolder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.doctor_list_item_layout
                            , parent, false);
                    viewHolder.mProfile = (RoundedImageView)
                            convertView.findViewById(R.id.patient_profile);
                    viewHolder.mNameView = (TextView)convertView.findViewById(R.id.patient_item_name);

                    viewHolder.mContextView = (TextView)convertView.findViewById(R.id.patient_item_context);
                    viewHolder.mRightView = (ImageView)convertView.findViewById(R.id.right_arrow);
                    viewHolder.mSubContent = (TextView)convertView.findViewById(R.id.patient_item_sum_content);
                    convertView.setTag(viewHolder);
                }

                viewHolder.mRightView.setVisibility(View.GONE);
                // The profile image loads from data.pic through BitmapUtils when pic is set,
                // otherwise the default icon is used, so a recycled row never keeps an earlier
                // doctor's image.
                if (!TextUtils.isEmpty(data.pic)) {
                    mBitmapUtils.display(viewHolder.mProfile, data.pic);
                } else {
                    viewHolder.mProfile.setImageResource(R.mipmap.default_icon);
                }

                viewHolder.mNameView.setText(data.doctorName);

                // Hospital and department are joined with a single space into one line.
                String value = data.hospitalName
                        + " " + data.departmentName;
                viewHolder.mSubContent.setText(value);
            }

            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            DoctorList.DoctorInfo data = getItem(position);
            // Header rows are not clickable; a null item counts as enabled.
            return !(data != null && data.isIndex);
        }

        @Override
        public Object[] getSections() {
            return mAlpList != null ? mAlpList.toArray() : new Object[0];
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Sections out of range fall back to position 0.
            return sectionIndex < mSectionIndex.size() ? mSectionIndex.get(sectionIndex) : 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Only header positions map to a section; any doctor row gives -1.
            return mSectionIndex.indexOf(position);
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two types returned by getItemViewType so ListView recycles each kind
            // of row separately.
            return 2;
        }

        private class ViewHolder {
            public RoundedImageView mProfile;
            public TextView mContextView;
            public TextView mSubContent;
            public TextView mNameView;
            public ImageView mRightView;
        }
    }
}

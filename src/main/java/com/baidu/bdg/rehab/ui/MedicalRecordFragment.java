/*
 * Collects a patient's medical record and a chosen doctor, then sends the record and a request to
 * link patient and doctor. The disease list is fetched once the host activity is created and kept
 * in mDiseaseInfo. Until it arrives, the disease and surgery rows do nothing. Picking a disease,
 * either from the list dialog or by surgery from the picker, sets mChooeseDisease and both note
 * texts. The doctor comes back through the shared Variables.mSelectDoctor, which onResume reads.
 * Images picked in MediaChoseActivity, at most four in total, build up in mPicPaths and show in
 * the grid, and Send checks the picks and then fires both requests.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.dao.DiseaseInfo;
import com.baidu.bdg.rehab.dao.DoctorList;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.DateTimePickDialogUtil;
import com.baidu.bdg.rehab.ui.view.ListDialog;
import com.baidu.bdg.rehab.ui.view.NestGridView;
import com.baidu.bdg.rehab.ui.view.PickerPopupWindow;
import com.baidu.bdg.rehab.ui.view.RoundedImageView;
import com.baidu.bdg.rehab.ui.view.TextEditDialog;
import com.baidu.bdg.rehab.ui.view.photogallery.MediaChoseActivity;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.baidu.bdg.rehab.utils.Variables;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.util.ArrayList;

/**
 * 申请医患
 */
public class MedicalRecordFragment extends BaseFragment implements OnClickListener {
    public RelativeLayout mDoctorLayout;
    public RelativeLayout mDeseaseLayout;
    public RelativeLayout mSurgeryLayout;
    public RelativeLayout mFirstDateLayout;
    public RelativeLayout mLatestDateLayout;
    public RelativeLayout mSensitiveLayout;
    public TextView mDoctorName;
    public TextView mDeseaseNote;
    public TextView mSurgeryNote;
    public TextView mFirstDateNote;
    public TextView mLatestDateNote;
    public TextView mSensitiveNote;
    public BitmapUtils mBitmapUtils;
    /**
     * The disease the user picked, set by the list dialog or the surgery picker; null until a
     * pick, and updateDiseaseInfo refuses to send while it is null.
     */
    public DiseaseInfo.Disease mChooeseDisease;
    /**
     * Response of getPatientDiseaseInfo; only an error-free response is stored here, so it stays
     * null after a failed or pending fetch.
     */
    public DiseaseInfo mDiseaseInfo;
    /**
     * Width of a third of the portrait screen after a 70dp margin, e.g. a 1080 px screen with
     * dip2px(70) giving 210 yields (1080 - 210) / 3 = 290.
     */
    public int mPicWidth;

    public NestGridView mGridView;
    private BitmapUtils mBitmpaUtils;
    /**
     * Local paths of picked images, in pick order; null until the first pick result arrives, and
     * both the grid and the link request accept null as no images.
     */
    private ArrayList<String> mPicPaths;
    private RoundedImageView mDocImg;
    private TextView mDocName;
    private TextView mDocNote;
    private BitmapDisplayConfig config;
    private Button mSend;
    private PicsGridViewAdapter mPicsAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_record, null);
        mPicWidth = (Variables.screenWidthForPortrait - MethodUtils.dip2px(70)) / 3;
        mDoctorLayout = (RelativeLayout) view.findViewById(R.id.layout_doctor_list);
        mDeseaseLayout = (RelativeLayout) view.findViewById(R.id.layout_user_desease);
        mSurgeryLayout = (RelativeLayout) view.findViewById(R.id.layout_user_surgery);
        mFirstDateLayout = (RelativeLayout) view.findViewById(R.id.layout_user_first_date);
        mLatestDateLayout = (RelativeLayout) view.findViewById(R.id.layout_latest_date);
        mSensitiveLayout = (RelativeLayout) view.findViewById(R.id.layout_sensitive);
        mDoctorName = (TextView) view.findViewById(R.id.note_doctor);
        mDeseaseNote = (TextView) view.findViewById(R.id.note_user_desease);
        mSurgeryNote = (TextView) view.findViewById(R.id.note_user_surgery);
        mFirstDateNote = (TextView) view.findViewById(R.id.note_user_first_date);
        mLatestDateNote = (TextView) view.findViewById(R.id.note_user_latest);
        mSensitiveNote = (TextView) view.findViewById(R.id.note_sensitive);

        mDocImg = (RoundedImageView) view.findViewById(R.id.head_img);
        mDocName = (TextView) view.findViewById(R.id.doc_name);
        mDocNote = (TextView) view.findViewById(R.id.doc_note);
        // Prefixes the patient name and a full-width comma to the layout's own text, so name A and
        // text T become "A，T".
        if (Variables.mPatientName != null && mDocNote.getText() != null) {
            mDocNote.setText(new StringBuilder(Variables.mPatientName).append("，").append(mDocNote.getText()));
        } else if (mDocNote.getText() != null) {
            mDocNote.setText(mDocNote.getText());
        }

        mSend = (Button) view.findViewById(R.id.send);
        mSend.setOnClickListener(this);

        mDoctorLayout.setOnClickListener(this);
        mDeseaseLayout.setOnClickListener(this);
        mSurgeryLayout.setOnClickListener(this);
        mFirstDateLayout.setOnClickListener(this);
        mLatestDateLayout.setOnClickListener(this);
        mSensitiveLayout.setOnClickListener(this);

        // 添加上传图片的界面
        mGridView = (NestGridView) view.findViewById(R.id.gridview);
        mPicsAdapter = new PicsGridViewAdapter();
        mGridView.setAdapter(mPicsAdapter);
        // Grid thumbnails are displayed through the host activity's BitmapUtils; the cast requires
        // the host to be a BaseActivity.
        mBitmapUtils = ((BaseActivity) getActivity()).getBitmapUtils();
        mBitmpaUtils = new BitmapUtils(getActivity());

        config = new BitmapDisplayConfig();
        // Caps decoded thumbnails at a 70dp square, the same size as the add tile in the grid.
        config.setBitmapMaxSize(new BitmapSize(MethodUtils.dip2px(70), MethodUtils.dip2px(70)));

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layout_user_desease:
            if (mDiseaseInfo == null || mDiseaseInfo.data == null) {
                // 疾病列表尚未加载
                break;
            }
            DiseaseAdpater diseaseAdpater = new DiseaseAdpater();
            diseaseAdpater.setData(mDiseaseInfo.data.diseases);

            ListDialog listDialog = new ListDialog(getActivity(), diseaseAdpater);
            // The adapter needs the dialog so that a row click can dismiss it; until setDialog
            // runs, row clicks are ignored.
            diseaseAdpater.setDialog(listDialog);
            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setCanceledOnTouchOutside(true);
            listDialog.show();
            break;
        case R.id.layout_user_surgery:
            // The same entries by their surgery: the picked surgery brings its disease along.
            if (mDiseaseInfo == null || mDiseaseInfo.data == null) {
                break;
            }
            final ArrayList<DiseaseInfo.Disease> diseases = mDiseaseInfo.data.diseases;
            // One surgery name per disease, in list order, so the picker's chosen value can be
            // mapped back to its disease by name.
            String[] surgeries = new String[diseases.size()];
            for (int i = 0; i < surgeries.length; i++) {
                surgeries[i] = diseases.get(i).surgery;
            }
            final PickerPopupWindow picker = new PickerPopupWindow.PickerBuilder(getActivity())
                    .setTitle("手术").setLeftRange(surgeries).create();
            picker.setRightButtonListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Matches by surgery name over the whole list; when several diseases share a
                    // surgery the last match wins, e.g. two entries with surgery S leave the
                    // second one chosen.
                    for (DiseaseInfo.Disease disease : diseases) {
                        if (disease.surgery.equals(picker.getValue())) {
                            mChooeseDisease = disease;
                            mDeseaseNote.setText(disease.disease);
                            mSurgeryNote.setText(disease.surgery);
                        }
                    }
                    picker.dismiss();
                }
            });
            picker.showPopupWindew(v);
            break;
        case R.id.layout_doctor_list:
            // Doctor selection happens on another screen; its result returns through
            // Variables.mSelectDoctor, and onResume shows it.
            TerminalActivity.showWithFragment(getActivity(), DoctorListFragment.class, null);
            break;

        case R.id.layout_user_first_date:
            DateTimePickDialogUtil firtDateTimePicKDialog = new DateTimePickDialogUtil(
                            getActivity(), "",
                            true);
            // The dialog gets the note view as its target; updateDiseaseInfo later sends whatever
            // text that view holds.
            firtDateTimePicKDialog.dateTimePicKDialog(mFirstDateNote);
            break;
        case R.id.layout_latest_date:
            DateTimePickDialogUtil latestDateTimePicKDialog = new DateTimePickDialogUtil(
                            getActivity(), "",
                            true);
            latestDateTimePicKDialog.dateTimePicKDialog(mLatestDateNote);
            break;
        case R.id.layout_sensitive:
            final TextEditDialog textEditDialog = new TextEditDialog(getActivity());
            textEditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            textEditDialog.setCanceledOnTouchOutside(true);
            textEditDialog.show();
            // The note changes only when save is tapped, so closing the dialog by touching outside
            // keeps the old text.
            textEditDialog.setOnSaveClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSensitiveNote.setText(textEditDialog.getEditContent().toString());
                    textEditDialog.dismiss();
                }
            });
            break;
        case R.id.send:
            updateDiseaseInfo();
            break;

        default:
            break;
        }
    }

    /*
     * 图片适配器
     */
    private class PicsGridViewAdapter extends BaseAdapter {
        /**
         * Upper limit on grid images; while fewer are chosen, one extra add tile follows them.
         */
        private static final int MAX_PICS_COUNT = 4;

        private LayoutInflater mInflater = null;

        public PicsGridViewAdapter() {
            mInflater = LayoutInflater.from(getActivity());
        }

        public int getCount() {
            // Image count plus one add tile while under the limit, e.g. null gives 1, two paths
            // give 3, four paths give 4 with no add tile.
            return mPicPaths == null ? 1
                            : (mPicPaths.size() < MAX_PICS_COUNT ? mPicPaths.size() + 1
                                            : mPicPaths.size());
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            // Positions past the image list, or every position when there is none, are the add
            // tile; getCount adds at most one extra slot, so only the last cell can be it.
            if (mPicPaths == null || position >= mPicPaths.size()) {
                view = mInflater.inflate(R.layout.layout_add_pic, null);
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MediaChoseActivity.class);
                        intent.putExtra("chose_mode", 1);
                        // Asks the picker only for the slots still free, e.g. with 1 image already
                        // chosen it requests 3.
                        int maxCount = MAX_PICS_COUNT;
                        if (mPicPaths != null) {
                            maxCount = MAX_PICS_COUNT - mPicPaths.size();
                        }
                        intent.putExtra("max_chose_count", maxCount);
                        // Request code 1 is the code onActivityResult matches to append the
                        // returned paths.
                        startActivityForResult(intent, 1);
                    }
                });
                view.setLayoutParams(new AbsListView.LayoutParams(MethodUtils.dip2px(70), MethodUtils.dip2px(70)));
            } else {
                view = mInflater.inflate(R.layout.layout_pic, null);
                // A new view is inflated on every call and convertView is never reused, so a
                // recycled add tile cannot turn up as an image cell.
                ViewHolder holder = new ViewHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.imageview);
                view.setTag(holder);
                mBitmapUtils.display(holder.imageView, "file://"
                                + mPicPaths.get(position), config);
            }
            return view;
        }

        private class ViewHolder {
            public ImageView imageView;
        }
    }

    /*
     * 填充用户病例信息时的疾病列表
     */
    public class DiseaseAdpater extends BaseAdapter {
        public Dialog mDialog;

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        /**
         * The adapter's own list; setData copies entries into it instead of keeping the caller's
         * list.
         */
        public ArrayList<DiseaseInfo.Disease> diseases = new ArrayList<DiseaseInfo.Disease>();

        public void setData(ArrayList<DiseaseInfo.Disease> data) {
            // A null or empty list leaves the current entries as they are, which for a new adapter
            // means an empty dialog.
            if (data != null && data.size() > 0) {
                diseases.clear();
                diseases.addAll(data);
            }
        }

        @Override
        public int getCount() {
            return diseases.size();
        }

        @Override
        public DiseaseInfo.Disease getItem(int position) {
            return diseases.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when there is no view to recycle; a recycled row keeps its
            // holder in the tag.
            if (convertView == null) {
                convertView = View.inflate(MedicalRecordFragment.this.getActivity(),
                                R.layout.text_item, null);
                ViewHolder viewHodler = new ViewHolder();

                viewHodler.mTextView = (TextView) convertView
                                .findViewById(R.id.text);

                convertView.setTag(viewHodler);
            }

            ViewHolder viewHodler = (ViewHolder) convertView.getTag();

            final DiseaseInfo.Disease disease = getItem(position);
            viewHodler.mTextView.setText(disease.disease);

            // The listener is bound again on every call, so a recycled row always picks the
            // disease now at its position.
            convertView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mChooeseDisease = disease;
                        mDeseaseNote.setText(mChooeseDisease.disease);
                        mSurgeryNote.setText(mChooeseDisease.surgery);
                        mDialog.dismiss();
                    }
                }
            });

            return convertView;
        }

    }

    /**
     * Row holder for DiseaseAdpater; PicsGridViewAdapter uses its own nested holder.
     */
    private class ViewHolder {
        private TextView mTextView;
    }

    @Override
    protected void setLeftView() {
        super.setLeftView();
        mLeftView.setVisibility(View.VISIBLE);
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("医患关联");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the doctor name when returning from the doctor list, which left its pick in
        // Variables.mSelectDoctor.
        if (Variables.mSelectDoctor != null) {
            mDoctorName.setText(Variables.mSelectDoctor.doctorName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED; returning here also keeps data, which may be null on
        // cancel, from being read.
        if (resultCode == 0) {
            return;
        }

        // New picks are added after earlier ones, e.g. 2 kept plus 2 returned gives 4, and the add
        // tile then disappears.
        if (1 == requestCode) {
            if (mPicPaths == null) {
                mPicPaths = new ArrayList<String>();
            }
            mPicPaths.addAll(data.getStringArrayListExtra("data"));
            mPicsAdapter.notifyDataSetChanged();
        }
    }

    // 填充用户病历信息，并申请关联
    private void updateDiseaseInfo() {
        // Checks run in order: disease, then the doctor name shown, then the shared doctor object;
        // the first one missing is toasted and nothing is sent.
        if (mDiseaseInfo == null || mChooeseDisease == null) {
            MethodUtils.showToast("请选择疾病", false);
            return;
        }

        if (mDoctorName == null || mDoctorName.getText().length() == 0) {
            MethodUtils.showToast("请选择医生", false);
            return;
        }

        String diseaseId = mChooeseDisease.id;
        DoctorList.DoctorInfo doctorInfo = Variables.mSelectDoctor;
        if (doctorInfo == null || doctorInfo.doctorName.length() == 0) {
            MethodUtils.showToast("请选择医生", false);
            return;
        }

        // Only the link request's callbacks hide this again; the record update's outcome leaves it
        // alone.
        mProgressLayout.setVisibility(View.VISIBLE);

        // The dates and the allergy note go with the disease info; the link request carries the rest.
        NetworkProvider.updatePatientDiseaseInfo(new NetworkCallbackListener<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo response) {
                // A null response or a nonzero error is routed to onFailure, so both give the same
                // toast, and success stays silent.
                if (response == null || response.error != 0) {
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A toast of its own, so that the link request's answer does not replace it.
                Toast.makeText(RehabApplication.getContext(), "病历信息保存失败", Toast.LENGTH_LONG).show();
            }
        }, diseaseId, mFirstDateNote.getText().toString(), mLatestDateNote.getText().toString(),
                mSensitiveNote.getText().toString(), null, 0, ErrorInfo.class);

        // Sent straight after the record update without waiting for it, so the two replies can
        // come back in either order; the doctor's ids and the image paths, possibly null, go with
        // it.
        NetworkProvider.applyDocConnection(new NetworkCallbackListener<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo response) {
                if (response != null) {
                    if (response.error == 0) {
                        MethodUtils.showToast("申请关联成功", false);
                        // Stores the new status string in shared state for other screens to read.
                        Variables.mUserStatus = "6";
                        // The callback can arrive after the fragment has left its activity, so the
                        // result page is skipped when there is none. It takes this form's place.
                        if (getActivity() != null) {
                            RegisterResultFragment.show((TerminalActivity) getActivity());
                        }
                    } else {
                        MethodUtils.showToast("申请关联失败", false);
                    }
                } else {
                    MethodUtils.showToast("申请关联失败", false);
                }
                // Runs on every success path, error responses included, so the progress layout
                // never stays up after a reply.
                mProgressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String errorMsg) {
                mProgressLayout.setVisibility(View.GONE);
                MethodUtils.showToast(RehabApplication.getContext().getString(R.string.network_error), false);
            }
        }, diseaseId, doctorInfo.hospitalId, doctorInfo.departmentId,
                        doctorInfo.groupId, doctorInfo.passportId, mPicPaths,
                        ErrorInfo.class);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the disease list fetch once the host activity exists; until it succeeds,
        // mDiseaseInfo stays null.
        getDiseaseInfo();
    }

    // 进入页面时，从服务器获取疾病列表信息
    public void getDiseaseInfo() {
        // Stays visible until one of the two callbacks hides it.
        mProgressLayout.setVisibility(View.VISIBLE);
        NetworkProvider.getPatientDiseaseInfo(new NetworkCallbackListener<DiseaseInfo>() {

            @Override
            public void onSuccess(DiseaseInfo response) {
                if (response != null) {
                    if (response.error == 0) {
                        // Only an error-free response is kept; on failure mDiseaseInfo keeps its
                        // previous value.
                        mDiseaseInfo = response;
                    } else {
                        MethodUtils.showToast("获取疾病信息失败", false);
                    }
                } else {
                    MethodUtils.showToast("服务器返回数据为空", false);
                }
                mProgressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String errorMsg) {
                mProgressLayout.setVisibility(View.GONE);
                MethodUtils.showToast(RehabApplication.getContext().getString(R.string.network_error), false);
            }
        }, DiseaseInfo.class);
    }

}

/*
 * Shows one medical record as a list of rows. The rows are editable text fields, read-only values
 * that open a sex or date picker when tapped, a table of paired cells, an optional row that
 * appends a blank copy of the last table, and a final grid of pictures. Text typed into the fields
 * is written straight back into the shared CaseItemData objects by TextWatchers. Each watcher
 * finds its item through a position that is refreshed on every bind, so it does not rely on the
 * position from when the view was built. updateData and setEdit replace state and rebind
 * everything. The context must be an Activity, because both picture taps cast it to one.
 */
package com.baidu.bdg.rehab.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.data.CaseItemData;
import com.baidu.bdg.rehab.ui.PhotoViewPagerFragment;
import com.baidu.bdg.rehab.ui.view.NestGridView;
import com.baidu.bdg.rehab.ui.view.photogallery.MediaChoseActivity;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.lidroid.xutils.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Row order: the data items come first, then an add row (only when editing with mCaseType 1), then
 * the picture row whenever mPicURL is non-null. Example: with 3 items, editing, case type 1 and a
 * picture list, there are 5 rows: positions 0-2 are items, 3 is the add row and 4 is the pictures.
 */
public class MedicalRecordDetailAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;

    // 0 普通文本
    // 1 图片
    // 2 交叉文本
    // 3 增加用药层
    // 4 日期以及性别选择框
    private final static int TEXT_TYPE = 0;
    /**
     * The view-type values must stay within 0..4, because getViewTypeCount reports 5 and ListView
     * indexes its recycle pools by these numbers.
     */
    private final static int PIC_TYPE = 1;
    private final static int TABLE_TYPE = 2;
    private final static int ADD_PILL_TYPE = 3;
    private final static int TEXT_NO_EDIT_TYPE = 4;

    /**
     * The caller's list is held by reference. Watchers, dialogs and the add row all mutate its
     * items or the list itself in place.
     */
    private ArrayList<CaseItemData> mDataList = new ArrayList<CaseItemData>();
    /**
     * Paths without an "http" prefix are treated as local files. A null list means there is no
     * picture row at all.
     */
    private ArrayList<String> mPicURL;
    /**
     * The add row appears only when this is 1 and editing is on.
     */
    private int mCaseType = 0;

    ImageView mImgBigImg;

    /**
     * At construction, a value of 2 starts in read-only mode. A value of 1 gives the
     * original-image title and a grid without an add tile, even while editing.
     */
    private int mTypePage;
    /**
     * Controls key listeners, click listeners, the add row and the grid's add tile. Views are
     * re-bound from it on each notifyDataSetChanged.
     */
    private boolean isEdit;

    /**
     * A single grid adapter is reused for every bind of the picture row, and it reads mPicURL at
     * call time.
     */
    PicsGridViewAdapter mPicsAdapter;
    private BitmapUtils mBitmapUtils;

    public MedicalRecordDetailAdapter(Context context,
            ArrayList<CaseItemData> datas, ArrayList<String> picURL,
            ImageView imgBigImg, int typePage) {
        mDataList = datas;
        mPicURL = picURL;
        mImgBigImg = imgBigImg;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mTypePage = typePage;

        // Only typePage 2 starts read-only; any other value, such as 0 or 1, starts editable.
        // setEdit can change this later.
        if (mTypePage == 2) {
            isEdit = false;
        } else {
            isEdit = true;
        }

        mPicsAdapter = new PicsGridViewAdapter();
        mBitmapUtils = new BitmapUtils(mContext);
    }

    /**
     * Swaps in new data and then rebinds. The picture list is not copied: empty paths are removed
     * from the caller's own list.
     */
    public void updateData(ArrayList<CaseItemData> dataList, ArrayList<String> picURL, int caseType) {
        mDataList = dataList;
        mPicURL = picURL;

        if (mPicURL != null) {
            Iterator<String> iter = mPicURL.iterator();
            // Removal goes through the iterator, because removing from the list inside this loop
            // would throw ConcurrentModificationException.
            while(iter.hasNext()) {
                String path = iter.next();
                // With empty paths dropped, they neither take up grid tiles nor count against the
                // 9-picture limit used by the add tile.
                if (path.length() == 0) {
                    iter.remove();
                }
            }
        }

        mCaseType = caseType;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mDataList != null) {
            count = mDataList.size();

            // The extra row is the add row, which getItemViewType places at position
            // mDataList.size().
            if (isEdit == true && mCaseType == 1) {
                count++;
            }
        }

        // The picture row is counted even when the list is empty, so editing still offers the add
        // tile.
        if (mPicURL != null) {
            count++;
        }
        return count;
    }

    @Override
    public CaseItemData getItem(int position) {
        // Returns null for the add row and the picture row; their bind code does not read it.
        return (mDataList != null && position < mDataList.size()) ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = PIC_TYPE;
        if (mDataList != null && position < mDataList.size()) {
            if (mDataList.get(position).fieldType.equals("3")) {
                type = TABLE_TYPE;
            } else if (mDataList.get(position).fieldType.equals("1")
                    || mDataList.get(position).fieldType.equals("4")) {
                type = TEXT_NO_EDIT_TYPE;
            } else {
                type = TEXT_TYPE;
            }

        } else if (mDataList != null && isEdit == true && mCaseType == 1
                && position == mDataList.size()) {
            type = ADD_PILL_TYPE;
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Grid of picture tiles plus an optional add tile. It shares mPicURL, isEdit and mTypePage
     * with the outer adapter.
     */
    private class PicsGridViewAdapter extends BaseAdapter {
        private static final int MAX_PICS_COUNT = 9;

        private LayoutInflater mInflater = null;

        public PicsGridViewAdapter() {
            super();
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            int ret = 1;

            if (isEdit == true && mTypePage != 1) {
                if (mPicURL != null) {
                    ret = (mPicURL.size() < MAX_PICS_COUNT) ? mPicURL.size() + 1 : mPicURL.size();
                } else {
                    ret = 1;
                }
            } else {
                ret = (mPicURL == null ? 0 : mPicURL.size());
            }

            return ret;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            if (mPicURL != null && position < mPicURL.size()) {
                view = mInflater.inflate(R.layout.layout_pic, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) view.findViewById(R.id.imageview);
                view.setTag(viewHolder);
                if (!TextUtils.isEmpty(mPicURL.get(position))) {
                    String url = mPicURL.get(position);
                    if (!url.startsWith("http")) {
                        url = "file://" + url;
                    }
                    mBitmapUtils.display(viewHolder.imageView, url);

                    viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The record's pictures full screen, from the one tapped.
                            Bundle args = new Bundle();
                            args.putStringArray("data", mPicURL.toArray(new String[mPicURL.size()]));
                            args.putInt("index", position);
                            // The cast means a non-Activity context throws here on tap.
                            TerminalActivity.showWithFragment((Activity) mContext, PhotoViewPagerFragment.class, args);
                        }
                    });

                }
            } else {
                // The add tile opens the media chooser. The picked items come back to the host
                // Activity's onActivityResult with request code 1.
                view = mInflater.inflate(R.layout.layout_add_pic, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MediaChoseActivity.class);
                        intent.putExtra("chose_mode", 1);

                        // Slots left: 9 minus the pictures already present, e.g. 6 pictures allow
                        // 3 more. Since the tile only exists below 9, this is at least 1.
                        int maxChoseCount = 9;
                        if (mPicURL != null) {
                            maxChoseCount = 9 - mPicURL.size();
                        }
                        intent.putExtra("max_chose_count", maxChoseCount);
                        ((Activity) mContext).startActivityForResult(intent, 1);
                    }
                });
            }
            return view;
        }

        private class ViewHolder {
            public ImageView imageView;
        }
    }

    private class ViewHolderPic {
        public TextView mNameText;
        public NestGridView mGridView;
    }

    /**
     * mPos is the list position the table is currently bound to. Watchers read it when text
     * changes, which keeps writes correct after recycling. mListItems holds one holder per table
     * cell.
     */
    private class ViewHolderTable {
        public TextView mNameText;
        public EditText mValueText;
        public LinearLayout mLayout;
        public ArrayList<ViewHolderText> mListItems;
        public int mPos;
        public ImageView mDelete;
    }

    private class ViewHolderText {
        public TextView mNameText;
        public EditText mValueText;
        /**
         * The EditText's original key listener, kept so editing can be restored after
         * setKeyListener(null) made the field read-only.
         */
        public KeyListener mKeyListener;
    }

    private class ViewHolderTextNoEdit {
        public TextView mNameText;
        public TextView mValueText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CaseItemData data = getItem(position);

        ViewHolderPic viewHolderPic = null;
        ViewHolderText viewHolderText = null;
        ViewHolderTable viewHolderTable = null;
        ViewHolderTextNoEdit viewHolderTextNoEdit = null;
        int type = getItemViewType(position);
        // fieldValue of a table item must be a list of maps. Example: a view built for 5 entries
        // has 4 cells, so a 7-entry item (6 cells) forces a fresh inflate.
        if (convertView != null && type == TABLE_TYPE
                && ((ViewHolderTable) convertView.getTag()).mListItems.size()
                        != ((ArrayList<HashMap>) data.fieldValue).size() - 1) {
            // Cells are created at inflation, so a view built for another entry count is not reused.
            convertView = null;
        }
        if (convertView == null) {
            switch (type) {
                case PIC_TYPE:
                    viewHolderPic = new ViewHolderPic();
                    convertView = mInflater.inflate(R.layout.medical_record_detail_item_pic, parent,
                            false);

                    viewHolderPic.mGridView = (NestGridView) convertView
                            .findViewById(R.id.grid_pic);
                    viewHolderPic.mNameText = (TextView) convertView.findViewById(R.id.key_string);
                    convertView.setTag(viewHolderPic);
                    break;

                case TABLE_TYPE:
                    viewHolderTable = new ViewHolderTable();
                    convertView = mInflater.inflate(R.layout.layout_ocr_table, parent, false);
                    viewHolderTable.mNameText = (TextView) convertView.findViewById(R.id.key_string);
                    viewHolderTable.mValueText = (EditText) convertView
                            .findViewById(R.id.value_string);

                    // Set before the bind's setText so the title watcher writes into this item and
                    // not a stale one.
                    viewHolderTable.mPos = position;
                    // Writes the title field's text into entry 0's "field_value". Empty text is
                    // skipped, so clearing the field leaves the old stored value.
                    class TableTitleWatcher implements TextWatcher {
                        private ViewHolderTable mHolder;

                        public TableTitleWatcher(ViewHolderTable holder) {
                            mHolder = holder;
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (null != s && (!"".equals(s.toString()))) {
                                int pos = mHolder.mPos;
                                CaseItemData dataToChange = getItem(pos);
                                ArrayList<HashMap> listData = (ArrayList<HashMap>) dataToChange.fieldValue;
                                listData.get(0).put("field_value", s.toString());
                            }
                        }
                    }
                    viewHolderTable.mValueText.addTextChangedListener(new TableTitleWatcher(
                            viewHolderTable));

                    viewHolderTable.mLayout = (LinearLayout) convertView
                            .findViewById(R.id.layout_table);
                    // Child 0 of the table layout is skipped; cells start at child 1. Entries that
                    // have no child row left get no cell.
                    int childrenCount = viewHolderTable.mLayout.getChildCount();
                    ArrayList<HashMap> listData = (ArrayList<HashMap>) data.fieldValue;
                    viewHolderTable.mListItems = new ArrayList<ViewHolderText>();
                    // two cells per table row; row 0 is the title row
                    for (int i = 0, j = 1; i < listData.size() - 1 && j < childrenCount; i++, j = i / 2 + 1) {
                        viewHolderTable.mLayout.getChildAt(j).setVisibility(View.VISIBLE);

                        ViewHolderText viewHolderTextItem = new ViewHolderText();
                        if (i % 2 == 0) {
                            viewHolderTextItem.mNameText = (TextView) viewHolderTable.mLayout
                                    .getChildAt(j).findViewById(R.id.key_string_1);
                            viewHolderTextItem.mValueText = (EditText) viewHolderTable.mLayout
                                    .getChildAt(j).findViewById(R.id.value_string_1);
                            // Captured before it may be nulled, so the bind step can give editing
                            // back when isEdit turns true.
                            viewHolderTextItem.mKeyListener = viewHolderTextItem.mValueText.getKeyListener();

                            if (isEdit == false) {
                                viewHolderTextItem.mValueText.setKeyListener(null);
                            }
                        } else {
                            // The center image is shown only for rows that get a right-hand cell.
                            viewHolderTable.mLayout.getChildAt(j)
                                    .findViewById(R.id.center_img).setVisibility(View.VISIBLE);

                            viewHolderTextItem.mNameText = (TextView) viewHolderTable.mLayout
                                    .getChildAt(j).findViewById(R.id.key_string_2);
                            viewHolderTextItem.mValueText = (EditText) viewHolderTable.mLayout
                                    .getChildAt(j).findViewById(R.id.value_string_2);
                            viewHolderTextItem.mKeyListener = viewHolderTextItem.mValueText.getKeyListener();

                            if (isEdit == false) {
                                viewHolderTextItem.mValueText.setKeyListener(null);
                            }
                        }

                        // The tag is the entry index inside fieldValue: cell i maps to entry i+1,
                        // because entry 0 is the title.
                        viewHolderTextItem.mValueText.setTag(i + 1);
                        // Writes a cell's non-empty text into its entry's "field_value". It finds
                        // the item through the table holder's current mPos and the entry through
                        // the field's tag.
                        class TableItemWatcher implements TextWatcher {
                            private ViewHolderText mHolder;
                            private ViewHolderTable mHolderTable;

                            public TableItemWatcher(ViewHolderTable holderTable,
                                    ViewHolderText holder) {
                                mHolder = holder;
                                mHolderTable = holderTable;
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (null != s && (!"".equals(s.toString()))) {
                                    int pos = mHolderTable.mPos;
                                    int posInTable = (Integer) mHolder.mValueText.getTag();
                                    CaseItemData dataToChange = getItem(pos);
                                    ArrayList<HashMap> listData = (ArrayList<HashMap>) dataToChange.fieldValue;
                                    listData.get(posInTable).put("field_value", s.toString());
                                }
                            }
                        }
                        viewHolderTextItem.mValueText.addTextChangedListener(new TableItemWatcher(
                                viewHolderTable, viewHolderTextItem));
                        viewHolderTable.mListItems.add(viewHolderTextItem);
                    }

                    convertView.setTag(viewHolderTable);
                    break;

                case TEXT_TYPE:
                    viewHolderText = new ViewHolderText();
                    convertView = mInflater.inflate(R.layout.layout_ocr_item, parent, false);
                    viewHolderText.mNameText = (TextView) convertView.findViewById(R.id.key_string);
                    viewHolderText.mValueText = (EditText) convertView
                            .findViewById(R.id.value_string);

                    viewHolderText.mKeyListener = viewHolderText.mValueText.getKeyListener();
                    if (isEdit == false) {
                        viewHolderText.mValueText.setKeyListener(null);
                    }

                    // The tag holds the list position. It is rewritten on reuse so the watcher
                    // writes into whichever item the view now shows.
                    viewHolderText.mValueText.setTag(position);

                    class TextTypeWatcher implements TextWatcher {
                        private ViewHolderText mHolder;

                        public TextTypeWatcher(ViewHolderText holder) {
                            mHolder = holder;
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (null != s && (!"".equals(s.toString()))) {
                                int pos = (Integer) mHolder.mValueText.getTag();
                                CaseItemData dataToChange = getItem(pos);
                                // Replaces the item's value with the typed string. Empty text is
                                // skipped, as in the table watchers.
                                dataToChange.fieldValue = s.toString();
                            }
                        }
                    }
                    viewHolderText.mValueText.addTextChangedListener(new TextTypeWatcher(
                            viewHolderText));
                    convertView.setTag(viewHolderText);
                    break;

                case ADD_PILL_TYPE:
                    // Has no holder and nothing to bind. The click listener reads mDataList when
                    // tapped, so a recycled add row still sees the current list.
                    convertView = mInflater.inflate(R.layout.layout_add_new_pill, parent, false);

                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mDataList != null) {
                                // Acts only when the last item is a table; otherwise the tap does
                                // nothing.
                                if (mDataList.size() > 0
                                        && mDataList.get(mDataList.size() - 1).fieldType
                                                .equals("3")) {
                                    // Builds a new item from the last table, blanks every
                                    // "field_value" in its entry list and clears its
                                    // medicalCaseItemId.
                                    CaseItemData item = new CaseItemData(mDataList.get(mDataList.size() - 1));
                                    ArrayList<HashMap> listData = (ArrayList<HashMap>) item.fieldValue;
                                    for (int i = 0; i < listData.size(); i++) {
                                        listData.get(i).put("field_value", "");
                                    }
                                    item.medicalCaseItemId = "";
                                    mDataList.add(item);
                                    // The new table takes the add row's old position, and the add
                                    // row moves down one row.
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });

                    break;

                case TEXT_NO_EDIT_TYPE:
                    viewHolderTextNoEdit = new ViewHolderTextNoEdit();
                    convertView = mInflater
                            .inflate(R.layout.layout_ocr_item_no_edit, parent, false);
                    viewHolderTextNoEdit.mNameText = (TextView) convertView
                            .findViewById(R.id.key_string);
                    viewHolderTextNoEdit.mValueText = (TextView) convertView
                            .findViewById(R.id.value_string);
                    viewHolderTextNoEdit.mValueText.setTag(position);

                    convertView.setTag(viewHolderTextNoEdit);
                    break;
            }
        } else {
            // ADD_PILL_TYPE needs no case here, because it keeps no holder and binds nothing.
            switch (type) {
                case PIC_TYPE:
                    viewHolderPic = (ViewHolderPic) convertView.getTag();
                    break;

                case TABLE_TYPE:
                    viewHolderTable = (ViewHolderTable) convertView.getTag();
                    viewHolderTable.mPos = position;
                    break;

                case TEXT_TYPE:
                    viewHolderText = (ViewHolderText) convertView.getTag();
                    viewHolderText.mValueText.setTag(position);
                    break;

                case TEXT_NO_EDIT_TYPE:
                    viewHolderTextNoEdit = (ViewHolderTextNoEdit) convertView.getTag();
                    viewHolderTextNoEdit.mValueText.setTag(position);
                    break;
            }
        }

        switch (type) {
            case PIC_TYPE:
                // Title choice: upload wording while editing off page 1, original-image wording on
                // page 1, plain record wording otherwise.
                if (isEdit == true && mTypePage != 1) {
                    viewHolderPic.mNameText.setText("上传照片(最多9张)");
                } else if (mTypePage == 1) {
                    viewHolderPic.mNameText.setText("病历原图");
                } else {
                    viewHolderPic.mNameText.setText("照片记录");
                }

                // Setting the adapter again on each bind makes the grid rebuild from the current
                // mPicURL and isEdit.
                viewHolderPic.mGridView.setAdapter(mPicsAdapter);
                break;

            case TABLE_TYPE:
                ArrayList<HashMap> listData = (ArrayList<HashMap>) data.fieldValue;

                // Every table entry must carry non-null "field_name" and "field_value", because
                // toString is called on both.
                viewHolderTable.mNameText.setText(listData.get(0).get("field_name").toString());
                viewHolderTable.mValueText.setText(listData.get(0).get("field_value").toString());

                // Limited by both the cell count and the entry count, so missing cells or missing
                // entries are simply skipped.
                for (int i = 0, j = 1; i < viewHolderTable.mListItems.size() && j < listData.size(); i++, j++) {
                    viewHolderTable.mListItems.get(i).mNameText
                            .setText(listData.get(j).get("field_name").toString());
                    viewHolderTable.mListItems.get(i).mValueText
                            .setText(listData.get(j).get("field_value").toString());
                    viewHolderTable.mListItems.get(i).mValueText
                            .setKeyListener(isEdit ? viewHolderTable.mListItems.get(i).mKeyListener : null);
                }
                break;

            case TEXT_TYPE:
                viewHolderText.mNameText.setText(data.fieldName);
                viewHolderText.mValueText.setText((String) data.fieldValue);
                viewHolderText.mValueText.setKeyListener(isEdit ? viewHolderText.mKeyListener : null);
                break;

            case TEXT_NO_EDIT_TYPE:
                viewHolderTextNoEdit.mNameText.setText(data.fieldName);
                viewHolderTextNoEdit.mValueText.setText((String) data.fieldValue);

                // The click is wired only while editing and is cleared otherwise, so a view
                // recycled from edit mode cannot keep opening pickers.
                if (isEdit == true) {
                    viewHolderTextNoEdit.mValueText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // fieldType "4" opens the sex choice and "1" the date picker;
                            // getItemViewType routes only these two types to this layout.
                            if (data.fieldType.equals("4")) {
                                changeSex(data);
                            } else if (data.fieldType.equals("1")) {
                                changeDate(data);
                            }
                        }
                    });
                } else {
                    viewHolderTextNoEdit.mValueText.setOnClickListener(null);
                    viewHolderTextNoEdit.mValueText.setKeyListener(null);
                }
                break;
        }
        return convertView;
    }

    /**
     * Shows a two-choice list, stores the chosen string as the item's value, then rebinds so the
     * row shows it.
     */
    private void changeSex(final CaseItemData dataItem) {
        final String[] arrayItems = { "男", "女" };
        Dialog dialog = new AlertDialog.Builder(mContext).setItems(arrayItems,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dataItem.fieldValue = arrayItems[which];
                        notifyDataSetChanged();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Preselects the stored value when it parses as yyyy-MM-dd. A value that is empty or fails to
     * parse is logged and today's date is used instead.
     */
    private void changeDate(final CaseItemData dataItem) {
        String strHospitalDate = (String) dataItem.fieldValue;
        final LinearLayout dateTimeLayout = (LinearLayout) View.inflate(mContext,
                R.layout.date_time_picker, null);
        final DatePicker datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(strHospitalDate)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = dateFormat.parse(strHospitalDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                calendar.setTime(date);
            }
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.init(year, month, day, null);
        // 设置最大日期为当前日期
        datePicker.setMaxDate(Calendar.getInstance().getTime().getTime());

        new AlertDialog.Builder(mContext).setTitle("编辑检验日期").setView(dateTimeLayout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Calendar.set keeps the current time of day, but only the date is
                        // formatted. DatePicker months are zero-based, the same as Calendar's.
                        Calendar mDate = Calendar.getInstance();
                        mDate.set(datePicker.getYear(), datePicker.getMonth(),
                                datePicker.getDayOfMonth());

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String value = sdf.format(mDate.getTime());
                        String oldText = (String) dataItem.fieldValue;
                        // Writes and rebinds only when the chosen date differs from the stored
                        // one, so confirming an unchanged date does nothing.
                        if (!value.equals(oldText)) {
                            dataItem.fieldValue = sdf.format(mDate.getTime());
                            notifyDataSetChanged();
                        }
                    }
                }).setNegativeButton("取消", null).show();

    }

    /**
     * Toggles edit mode and rebinds all rows. This also adds or removes the add row and the grid's
     * add tile, and resets key and click listeners on recycled views.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        this.notifyDataSetChanged();
    }
}

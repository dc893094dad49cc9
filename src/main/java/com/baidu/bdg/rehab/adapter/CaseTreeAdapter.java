/*
 * Adapter that lists a patient's case records, one row each, with the date, up to three name:value
 * fields, an image grid and a line saying who uploaded the record. setmList replaces the whole
 * list and removeObjectAtIndex drops one entry; both then redraw the list. getView reuses rows
 * through a ViewHolder kept in the row's tag, and on every bind it writes the current position
 * into the edit button's tag. The copy and edit listeners are attached once per inflated row and
 * read that tag back, so a reused row acts on the record it now shows. The edit action assumes the
 * context is a CaseListActivity.
 */
package com.baidu.bdg.rehab.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.data.PatientCaseList;
import com.baidu.bdg.rehab.ui.CaseListActivity;
import com.baidu.bdg.rehab.ui.RecordDetailActivity;
import com.baidu.bdg.rehab.ui.view.NestGridView;
import com.baidu.bdg.rehab.util.DateUtil;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.ParamOddException;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class CaseTreeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The adapter owns this list; setmList copies the elements in, so later changes to the
     * caller's list do not show until the next call.
     */
    private ArrayList<PatientCaseList.PatientCase> mList = new ArrayList<PatientCaseList.PatientCase>();
    private BitmapUtils mBitmapUtils;

    public CaseTreeAdapter(Context context) {
        mContext = context;
        mBitmapUtils = new BitmapUtils(mContext);
    }

    public void setmList(ArrayList<PatientCaseList.PatientCase> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * An index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void removeObjectAtIndex(int index) {
        mList.remove(index);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null instead of throwing; a negative position still
        // throws.
        return position < getCount() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it shifts for every row after a removed one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatientCaseList.PatientCase item = mList.get(position);
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.case_tree_item, null);
            // Declared final so both click listeners below can capture it; they are created only
            // when a new row is inflated.
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.case_time);
            viewHolder.key1Text = (TextView) convertView.findViewById(R.id.key1);
            viewHolder.key2Text = (TextView) convertView.findViewById(R.id.key2);
            viewHolder.key3Text = (TextView) convertView.findViewById(R.id.key3);
            viewHolder.value1Text = (TextView) convertView.findViewById(R.id.value1);
            viewHolder.value2Text = (TextView) convertView.findViewById(R.id.value2);
            viewHolder.value3Text = (TextView) convertView.findViewById(R.id.value3);
            viewHolder.v1 = convertView.findViewById(R.id.linear1);
            viewHolder.v2 = convertView.findViewById(R.id.linear2);
            viewHolder.v3 = convertView.findViewById(R.id.linear3);
            viewHolder.imageText = (TextView) convertView.findViewById(R.id.image_text);
            viewHolder.whoText = (TextView) convertView.findViewById(R.id.who_up);
            viewHolder.copyView = (ImageView) convertView.findViewById(R.id.copy);
            viewHolder.copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the row position is stored as the edit view's tag
                    int position = (Integer) viewHolder.editView.getTag();
                    PatientCaseList.PatientCase item = mList.get(position);
                    // Items of field type "3" add only their content, with no name and no newline;
                    // every other item adds "name:content" and a newline. For example, items {A,
                    // type 1, "x"} then {type 3, "y"} copy as "A:x\ny". All items are copied, not
                    // just the three the row shows.
                    String content = "";
                    if(item.items != null){
                        for(int i=0;i<item.items.size();i++){
                            if(item.items.get(i).fieldType.equals("3")){
                                content += item.items.get(i).getConent();
                            }else{
                                content += item.items.get(i).fieldName;
                                content += ":";
                                content += item.items.get(i).getConent();
                                content += "\n";
                            }
                        }
                    }
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("text", content);
                    cmb.setPrimaryClip(myClip);
                    // Shows a short toast saying the content was copied.
                    MethodUtils.showToast("内容已复制", false);
                }
            });
            viewHolder.editView = (ImageView) convertView.findViewById(R.id.edit);
            viewHolder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only ParamOddException is caught, so a context that is not a
                        // CaseListActivity fails at the cast below.
                        int position = (Integer) viewHolder.editView.getTag();
                        PatientCaseList.PatientCase patientCase = mList.get(position);
                        // Extras go as key/value pairs: type=3 and caseid=medicalCaseId. Opened for
                        // the list's result 2 like a row, so that a deleted record leaves the list.
                        ((CaseListActivity) mContext).index = position;
                        ActivityUtil.showActivity(mContext, RecordDetailActivity.class, 2, new String[]{"type", String.valueOf(3),"caseid", patientCase.medicalCaseId});
                    } catch (ParamOddException e) {
                        e.printStackTrace();
                    }
                }
            });
            viewHolder.gridView = (NestGridView) convertView.findViewById(R.id.image_grid);
            viewHolder.gridView.setAdapter(new GridImageAdapter(mContext));
            // The grid is made non-clickable and disabled, so the grid itself does not react to
            // taps on the row.
            viewHolder.gridView.setClickable(false);
            viewHolder.gridView.setPressed(false);
            viewHolder.gridView.setEnabled(false);
            viewHolder.imageContentView = convertView.findViewById(R.id.image_content);
            convertView.setTag(viewHolder);
        }
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // This is set on every bind, not only on inflate, because a reused row may now stand for a
        // different position.
        viewHolder.editView.setTag(Integer.valueOf(position));
        // createAt is in seconds and is scaled to milliseconds for formatting, so 1500000000
        // becomes 1500000000000. A value that is not numeric throws NumberFormatException.
        viewHolder.dateText.setText(DateUtil.formatTimeMM(Long.parseLong(item.createAt.toString())*1000));

        // The grid adapter made at inflate time is reused; only its image list is swapped.
        GridImageAdapter imageAdapter = (GridImageAdapter) viewHolder.gridView.getAdapter();
        imageAdapter.setImageList(item.images);
        // The image area is hidden when a record has no images; images must not be null here.
        if(item.images.size() == 0){
            viewHolder.imageContentView.setVisibility(View.GONE);
        }else{
            viewHolder.imageContentView.setVisibility(View.VISIBLE);
        }
        PatientCaseList.PatientCase.Item mItem1 = null;
        PatientCaseList.PatientCase.Item mItem2 = null;
        PatientCaseList.PatientCase.Item mItem3 = null;
        // A record with no fields is shown as an image-only record, with all three field rows
        // hidden and the label "图片记录:".
        if(item.items.size() == 0){
            viewHolder.v1.setVisibility(View.GONE);
            viewHolder.v2.setVisibility(View.GONE);
            viewHolder.v3.setVisibility(View.GONE);
            viewHolder.imageText.setText("图片记录:");
            viewHolder.imageText.setVisibility(View.VISIBLE);
        }else{
            // The label is INVISIBLE, so it keeps its space; the field names written into it below
            // never show while it stays hidden.
            viewHolder.imageText.setVisibility(View.INVISIBLE);
            // Only the first three fields fill the rows; extra fields are left out of the row but
            // still go into the copied text.
            if(item.items.size()>0) {
                mItem1 = item.items.get(0);
            }
            if(item.items.size()>1){
                mItem2 = item.items.get(1);
            }
            if(item.items.size()>2){
                mItem3 = item.items.get(2);
            }
            if(mItem1 != null){
                viewHolder.v1.setVisibility(View.VISIBLE);
                viewHolder.key1Text.setText(mItem1.fieldName + ":");
                viewHolder.value1Text.setText(mItem1.getConent());
                viewHolder.imageText.setText(mItem1.fieldName + ":");
            }else{
                viewHolder.v1.setVisibility(View.GONE);
            }
            if(mItem2 != null){
                viewHolder.v2.setVisibility(View.VISIBLE);
                viewHolder.key2Text.setText(mItem2.fieldName + ":");
                viewHolder.value2Text.setText(mItem2.getConent());
                viewHolder.imageText.setText(mItem2.fieldName + ":");
            }else{
                viewHolder.v2.setVisibility(View.GONE);
            }
            if(mItem3 != null){
                viewHolder.v3.setVisibility(View.VISIBLE);
                viewHolder.key3Text.setText(mItem3.fieldName + ":");
                viewHolder.value3Text.setText(mItem3.getConent());
                viewHolder.imageText.setText(mItem3.fieldName + ":");
            }else{
                viewHolder.v3.setVisibility(View.GONE);
            }
        }

        // Creator "2" marks a record uploaded by a doctor. Editing is hidden for those records,
        // and every other value shows the "uploaded by you" text.
        if(item.creater.equals("2")){
            viewHolder.editView.setVisibility(View.GONE);
            viewHolder.whoText.setText("该记录是医生上传");
        }else{
            viewHolder.editView.setVisibility(View.VISIBLE);
            viewHolder.whoText.setText("该记录由您上传");
        }
        return convertView;
    }

    /**
     * Caches the row's child views so a reused row skips the findViewById lookups.
     */
    private class ViewHolder {
        TextView dateText;
        ImageView editView;
        NestGridView gridView;
        TextView key1Text;
        TextView key2Text;
        TextView key3Text;
        TextView value1Text;
        TextView value2Text;
        TextView value3Text;
        View v1;
        View v2;
        View v3;
        TextView whoText;
        View imageContentView;
        TextView imageText;
        ImageView copyView;
    }
}

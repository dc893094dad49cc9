/*
 * Feeds a list widget with one row per image folder, showing a cropped thumbnail of the folder's
 * first image, its name and its image count, and marking one selected row. setCheck stores the
 * selected position and asks the list to rebind, and getView compares each row's position against
 * it. Rows are recycled through a holder kept in the view tag.
 */
package com.baidu.bdg.rehab.ui.view.photogallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.view.photogallery.mode.ImageFloder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FloderAdapter extends BaseAdapter {

	List<ImageFloder> mFloders;
	LayoutInflater mInflater;
	Context mContext;
	int mImgsize = 0;
	int ckpos = 0;

	public FloderAdapter(List<ImageFloder> mFloders, Context mContext) {
		super();
		this.mFloders = mFloders;
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		// Thumbnails are decoded at 96 dp converted to pixels for this screen, so Picasso loads
		// them at thumbnail size rather than full size.
		mImgsize = dip2px(mContext, 96);
	}
	
	public void setCheck(int pos) {
		ckpos = pos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mFloders.size();
	}

	@Override
	public Object getItem(int position) {
		return mFloders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void displayImage(String path, ImageView image){
		Picasso.with(mContext)
		.load("file://" + path)
		.resize(mImgsize, mImgsize)
        .placeholder(R.drawable.loadfaild)
        .centerCrop()
	    .into(image);
	}
	
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 96 dp at density 1.5 gives
		// 144.5, which is cast to 144.
		return (int) (dipValue * scale + 0.5f);
	}

	public View getView(int position,  View convertView, ViewGroup parent) {		
		ViewHolderFoler holderFoler = null;

		if(convertView == null){
			convertView = mInflater.inflate(R.layout.list_dir_item, null);
			holderFoler = new ViewHolderFoler(convertView);
			convertView.setTag(holderFoler);
		}else{
			holderFoler =  (ViewHolderFoler)convertView.getTag();
		}
		ImageFloder floder  = mFloders.get(position);
		displayImage(floder.getFirstImagePath(), holderFoler.ivFloderImage);
		// substring(1) drops the first character of the folder name; an empty name would throw.
		holderFoler.tvFloderName.setText(floder.getName().substring(1));
		holderFoler.tvFloderCount.setText(floder.getCount() + "");
		// Both branches set visibility because a recycled row may still show the mark from another
		// position.
		if (position == ckpos) {
			holderFoler.isChecked.setVisibility(View.VISIBLE);
		} else {
			holderFoler.isChecked.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	public static class ViewHolderFoler {

		ImageView ivFloderImage;
		TextView tvFloderName;
		TextView tvFloderCount;
		ImageView isChecked;	

		public ViewHolderFoler(View convertView) {
			isChecked = (ImageView)convertView.findViewById(R.id.is_checked);
			ivFloderImage = (ImageView)convertView.findViewById(R.id.id_dir_item_image);
			tvFloderCount = (TextView)convertView.findViewById(R.id.id_dir_item_count);
			tvFloderName = (TextView)convertView.findViewById(R.id.id_dir_item_name);
			
		}
	}
}

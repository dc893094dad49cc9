/*
 * Lets the user pick gallery images and hands their file paths back to the caller. In onCreate,
 * loadImages queries MediaStore once and fills mFloders with an all-images folder at index 0,
 * followed by one folder per parent directory. The grid always draws mCurrentFloder, and the
 * folder popup swaps that field. Taps go to onImageClick, which either returns at once (single
 * mode, optionally through cropSquare) or toggles the path in mChosen. The grid overlay, the done
 * button and returnChosen all read mChosen.
 */
package com.baidu.bdg.rehab.ui.view.photogallery;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.ui.view.photogallery.mode.ImageFloder;
import com.baidu.bdg.rehab.ui.view.photogallery.widget.GalleyListPopView;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gallery picker: the images of MediaStore, newest first, grouped by folder, with "所有图片"
 * first. Extras: "chose_mode" 0 returns the first tapped image at once, 1 toggles images and
 * returns them with the done button; "max_chose_count" caps multi mode (9 when absent). "crop"
 * in single mode returns the centre square of the image, written into the cache dir. The result
 * is RESULT_OK with the file paths in the "data" string list.
 */
public class MediaChoseActivity extends BaseActivity {
    /**
     * Only equality with this value is tested, so any other chose_mode, including the default 0,
     * behaves as single mode.
     */
    private static final int MODE_MULTI = 1;

    private int mChoseMode;
    private int mMaxChoseCount;
    private boolean mCrop;
    /**
     * Grid cell edge in pixels (96 dp), used as Picasso's resize target so thumbnails load small
     * rather than at full size.
     */
    private int mImageSize;
    /**
     * Index 0 is always the all-images folder. The rest follow in the order their directory first
     * appears in the newest-first query, so positions here match the rows FloderAdapter shows.
     */
    private final List<ImageFloder> mFloders = new ArrayList<ImageFloder>();
    private ImageFloder mCurrentFloder;
    /**
     * Paths in tap order, put into the result intent as they are.
     */
    private final ArrayList<String> mChosen = new ArrayList<String>();

    private ImageAdapter mImageAdapter;
    private TextView mFloderView;
    private TextView mDoneView;
    private GalleyListPopView mPopView;
    private FloderAdapter mFloderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_chose);
        mChoseMode = getIntent().getIntExtra("chose_mode", 0);
        mMaxChoseCount = getIntent().getIntExtra("max_chose_count", 9);
        mCrop = getIntent().getBooleanExtra("crop", false);
        mImageSize = FloderAdapter.dip2px(this, 96);
        loadImages();
        // Index 0 exists even when the query yields no cursor or no rows, because loadImages adds
        // the all-images folder before querying.
        mCurrentFloder = mFloders.get(0);

        GridView gridView = (GridView) findViewById(R.id.gridview);
        mImageAdapter = new ImageAdapter();
        gridView.setAdapter(mImageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current folder's list, the same list ImageAdapter draws
                // from.
                onImageClick(mCurrentFloder.getImages().get(position));
            }
        });

        mFloderView = (TextView) findViewById(R.id.open_gallery);
        // Folder names keep a leading '/', e.g. '/Camera', so substring(1) shows 'Camera'.
        mFloderView.setText(mCurrentFloder.getName().substring(1));
        mFloderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloders();
            }
        });

        mDoneView = (TextView) findViewById(R.id.save);
        if (mChoseMode == MODE_MULTI) {
            mDoneView.setVisibility(View.VISIBLE);
            mDoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnChosen();
                }
            });
            // Shows the starting count, e.g. 完成(0/9) with the default cap.
            updateDoneView();
        } else {
            mDoneView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("选择图片");
    }

    private void loadImages() {
        // With the '/' in front, ImageFloder keeps the whole string as the name, matching the
        // '/'-prefixed names of real folders.
        ImageFloder all = new ImageFloder("/所有图片");
        mFloders.add(all);
        Map<String, ImageFloder> floderOfDir = new HashMap<String, ImageFloder>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // Images with the same parent directory share one ImageFloder through this map;
                // two paths under .../DCIM/Camera both land in the folder named '/Camera'.
                String dir = new File(path).getParent();
                ImageFloder floder = floderOfDir.get(dir);
                if (floder == null) {
                    floder = new ImageFloder(dir);
                    floderOfDir.put(dir, floder);
                    mFloders.add(floder);
                }
                floder.addImage(path);
                all.addImage(path);
            }
        } finally {
            // In finally so the cursor is closed even when reading a row throws.
            cursor.close();
        }
    }

    private void showFloders() {
        // The popup and its adapter are built on the first open and then reused, so the checked
        // row stays marked between openings.
        if (mPopView == null) {
            mFloderAdapter = new FloderAdapter(mFloders, this);
            mPopView = new GalleyListPopView(this);
            mPopView.setAdapter(mFloderAdapter);
            mPopView.setAnchorView(mFloderView);
            mPopView.setWidth(getResources().getDisplayMetrics().widthPixels);
            mPopView.setModal(true);
            mPopView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mFloderAdapter.setCheck(position);
                    // Swapping the folder and then notifying makes the grid reread count and paths
                    // from the new folder. mChosen is untouched, so selections carry across
                    // folders.
                    mCurrentFloder = mFloders.get(position);
                    mFloderView.setText(mCurrentFloder.getName().substring(1));
                    mImageAdapter.notifyDataSetChanged();
                    mPopView.dismiss();
                }
            });
        }
        mPopView.show();
    }

    private void onImageClick(String path) {
        if (mChoseMode != MODE_MULTI) {
            // Single mode: the tapped image, or its cropped copy, is the whole result.
            mChosen.add(mCrop ? cropSquare(path) : path);
            returnChosen();
            return;
        }
        // remove returns true when the path was already chosen, so a second tap unselects it, and
        // only a new path is checked against the cap. With a cap of 9 and 9 chosen, tapping a
        // chosen image drops the count to 8, while tapping another only shows the toast.
        if (!mChosen.remove(path)) {
            if (mChosen.size() >= mMaxChoseCount) {
                MethodUtils.showToast("最多只能选择" + mMaxChoseCount + "张图片", false);
                return;
            }
            mChosen.add(path);
        }
        mImageAdapter.notifyDataSetChanged();
        updateDoneView();
    }

    /** The centre square of the image as a JPEG in the cache dir; the image itself when it can't be. */
    private String cropSquare(String path) {
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null) {
            return path;
        }
        // A 4000×3000 image gives side 3000 and origin (500, 0), cutting 500 px from each side.
        int side = Math.min(image.getWidth(), image.getHeight());
        Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2,
                (image.getHeight() - side) / 2, side, side);
        try {
            // createTempFile picks a new name in the app cache dir each time, so repeated crops do
            // not overwrite each other.
            File file = File.createTempFile("crop", ".jpg", getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getPath();
        } catch (IOException e) {
            return path;
        }
    }

    private void updateDoneView() {
        mDoneView.setText("完成(" + mChosen.size() + "/" + mMaxChoseCount + ")");
    }

    private void returnChosen() {
        Intent data = new Intent();
        data.putStringArrayListExtra("data", mChosen);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Read on every call, so after mCurrentFloder changes, notifyDataSetChanged alone is
            // enough to refill the grid.
            return mCurrentFloder.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mCurrentFloder.getImages().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_photo_image_layout, parent, false);
            }
            String path = mCurrentFloder.getImages().get(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
            Picasso.with(MediaChoseActivity.this)
                    .load(new File(path))
                    .resize(mImageSize, mImageSize)
                    .centerCrop()
                    .into(image);
            convertView.findViewById(R.id.alpha_view)
                    .setVisibility(mChosen.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}

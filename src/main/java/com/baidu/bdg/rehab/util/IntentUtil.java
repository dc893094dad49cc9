/*
 * Starts image picking from an activity, either through the system picker or through the app's own
 * media chooser. Both methods cast the context to Activity, so it must be one. Each uses a
 * different request code, which the caller's result handler tells apart.
 */
package com.baidu.bdg.rehab.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.baidu.bdg.rehab.ui.view.photogallery.MediaChoseActivity;

public class IntentUtil {

    /**
     * Uses request code 3021, and shows a toast instead when no app can handle the pick intent.
     */
    public static void openImageAlbums(Context context) {
        try {
            Intent intent = IntentUtil.getPhotoPickIntent();
            ((Activity) context).startActivityForResult(intent, 3021);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法打开相册", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses request code 3 and passes chose_mode 0 and crop false as extras. Unlike
     * openImageAlbums, it does not catch ActivityNotFoundException.
     */
    public static void openImageAlbums2(Context context) {
        Intent intent = new Intent(context, MediaChoseActivity.class);
        intent.putExtra("chose_mode", 0);
        intent.putExtra("crop", false);
        ((Activity) context).startActivityForResult(intent, 3);
    }

    /**
     * Builds an ACTION_PICK intent over external image media, limited to image MIME types.
     */
    private static Intent getPhotoPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }
}

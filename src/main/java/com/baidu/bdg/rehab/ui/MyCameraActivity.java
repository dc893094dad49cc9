/*
 * Runs a full-screen camera screen that gets a document image from the camera, the gallery or a
 * bundled sample, and hands it to OCRImageActivity as a saved JPEG. The surface callbacks open the
 * camera when the preview surface is created and release it when the surface goes away. The
 * isOpenCamer flag they set gates the flash, shutter and tap-to-focus handlers. An orientation
 * listener tracks whether the phone is held upright, animates the landscape hint and decides
 * whether a captured frame is rotated. All three image sources end in praseImage, which rotates
 * and downsizes the bitmap, writes it through saveBitmap, starts the recognition screen and
 * finishes this one, while a persisted first-use flag can switch the shutter button into an
 * experience mode that uses the sample image.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.view.photogallery.MediaChoseActivity;
import com.baidu.bdg.rehab.util.ActivityCollector;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.ValueStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 说明：拍照界面类
 */
public class MyCameraActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback {

    /**
     * Preference key for the first-use flag; it reads as true until the sample image has been used
     * once in experience mode, after which it is stored as false.
     */
    private static final String OCR_FIRST_KEY = "ocr_firsttime";
    private ImageView backImageView;            // 返回按钮
    private ImageView lampImageView;            // 闪光灯
    private ImageView photoImageView;           // 图库
    private ImageView takePhotoImageView;       // 拍照按钮
    private ImageView wordImageView;            // 病例记录
    private View toastTextView;         // 横屏提示
    private Camera mCamera = null;
    private SurfaceView mSurfaceView = null;
    private SurfaceHolder mSurfaceHolder = null;
    /**
     * Tracks whether the torch should be on; flipped by the flash button and reset only when a new
     * activity instance is created.
     */
    boolean isOpenLamp = false;
    private byte[] buffer = null;
    /**
     * While true, the shutter button sends the bundled sample image to praseImage instead of
     * taking a picture.
     */
    private boolean mIsInExpMode = false; // 是否在体验模式
    private TextView mTextFirstTime;
    private ImageView mImageFirstTime;
    private TextView mTextOCRHint;
    private TextView mTextOCRCancelExp;
    private ImageView mOCRSampleImageView;

    /**
     * Keeps isPortrait current; enabled in onResume, disabled in onPause and again right after the
     * shutter fires.
     */
    private OrientationEventListener mOrientationListener; // 屏幕方向改变监听器

    /**
     * Set when the shutter fires so a second takePicture and tap-to-focus are ignored; cleared in
     * onResume.
     */
    private boolean isTakePhotoed; // 是否已经拍过照了
    /**
     * True only after startPreview succeeds and false again after closeCamera; the flash, shutter
     * and focus handlers check it before touching mCamera.
     */
    private boolean isOpenCamer; // 相机是否打开
    private boolean isFromSelectPhoto; // 是否已经从图库选过图片了
    private Animation mAnimFade; // 渐变动画
    private Animation mAnimationLeft, mAnimationRight;
    /**
     * Read by praseImage to decide whether a camera frame needs rotating; set to true in onCreate
     * before the listener first runs.
     */
    boolean isPortrait; // 是否是竖屏

    private static final int SELECT_PIC = 2001; // 选择图片
    private static final int RECORD_DETAIL = 2002; // 进病例记录界面
    private static final int OCR_IMAGE = 2003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPortrait = true;
        // 设置无标题显示
        requestWindowFeature(1);
        getWindow().addFlags(1024);
        setContentView(R.layout.mycamera_layout);
        // 返回按钮
        backImageView = (ImageView) findViewById(R.id.back_image);
        backImageView.setOnClickListener(this);
        // 闪光灯
        lampImageView = (ImageView) findViewById(R.id.lamp_image);
        lampImageView.setOnClickListener(this);
        // 图库
        photoImageView = (ImageView) findViewById(R.id.image_image);
        photoImageView.setOnClickListener(this);
        takePhotoImageView = (ImageView) findViewById(R.id.take_photo);
        takePhotoImageView.setOnClickListener(this);

        wordImageView = (ImageView) findViewById(R.id.word_image);
        wordImageView.setOnClickListener(this);

        toastTextView = findViewById(R.id.toast_text);

        // 首次使用时点击空白处，进入体验模式
        RelativeLayout layoutTop = (RelativeLayout) findViewById(R.id.relative_top);
        layoutTop.setOnClickListener(this);
        // 初次使用
        mImageFirstTime = (ImageView) findViewById(R.id.img_ocr_firsttime);
        mTextFirstTime = (TextView) findViewById(R.id.txt_ocr_firsttime);
        mTextOCRHint = (TextView) findViewById(R.id.txt_ocr_hint);
        mTextOCRCancelExp = (TextView) findViewById(R.id.txt_ocr_cancel_exp);
        mTextOCRCancelExp.setOnClickListener(this);
        mOCRSampleImageView = (ImageView) findViewById(R.id.ocr_sample);

        // 首次使用，显示默认提示文案
        if(ValueStorage.getBoolean(OCR_FIRST_KEY, true)) {
            mImageFirstTime.setVisibility(View.VISIBLE);
            mTextFirstTime.setVisibility(View.VISIBLE);
            mTextOCRHint.setVisibility(View.GONE);
        } else {
            mImageFirstTime.setVisibility(View.GONE);
            mTextFirstTime.setVisibility(View.GONE);
            mTextOCRHint.setVisibility(View.VISIBLE);
        }

        // 加载动画
        mAnimFade = AnimationUtils.loadAnimation(this, R.anim.fade_repeat);
        mAnimationRight = AnimationUtils.loadAnimation(this, R.anim.rotate_right);
        // Fill-after keeps the hint in its rotated position once the animation ends, instead of
        // snapping back.
        mAnimationRight.setFillAfter(true);
        mAnimationLeft = AnimationUtils.loadAnimation(this, R.anim.rotate_left);
        mAnimationLeft.setFillAfter(true);
        // 转屏监听
        mOrientationListener =
                new OrientationEventListener(MyCameraActivity.this) {

                    @Override
                    public void onOrientationChanged(int orientation) {
                        Log.d("orientation", orientation + "");
                        if (orientation == -1) {
                            // 手机平放时，检测不到有效的角度
                            return;
                        }
                        // Angles from 46 to 134 and from 226 to 314 count as landscape, all others
                        // as portrait; for example 90 rotates the hint right, while 0 or 180 falls
                        // into the else branch and rotates it back left. The isPortrait check
                        // makes each animation run only on a change of state, not on every sensor
                        // event.
                        if (orientation > 45 && orientation < 315 && (orientation > 225
                                                                       || orientation < 135)) {
                            if (isPortrait) {
                                toastTextView.startAnimation(mAnimationRight);
                                isPortrait = false;
                            }
                        } else {
                            if (!isPortrait) {
                                toastTextView.startAnimation(mAnimationLeft);
                                isPortrait = true;
                            }
                        }
                    }
                };
        // 初始化SurfaceView
        initSurface();
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * 初始化SurfaceView
     */
    public void initSurface() {
        // 预览界面
        mSurfaceView = (SurfaceView) findViewById(R.id.camera_preview);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        // Push-buffer type is what camera preview needs on older platform versions and is ignored
        // on newer ones.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_top:
                // Tapping the top area only enters experience mode while the first-use flag is
                // still true.
                if (ValueStorage.getBoolean(OCR_FIRST_KEY, true)) {
                    changeToExp();
                }
                break;
            case R.id.lamp_image:
                if (!isTakePhotoed) { // 拍完照后不再操作闪光灯
                    // With no open camera the break skips the toggle below, so isOpenLamp keeps
                    // its value.
                    if (!isOpenCamer) {
                        break;
                    }
                    // 打开闪光灯
                    if (!isOpenLamp) {
                        Camera.Parameters p = mCamera.getParameters();
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        mCamera.setParameters(p);
                    } else {
                        Camera.Parameters p = mCamera.getParameters();
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        mCamera.setParameters(p);
                    }
                }
                // Also reached after a photo has been taken, in which case only the flag flips and
                // the camera is left alone.
                isOpenLamp = isOpenLamp ? false : true;
                break;
            case R.id.back_image:
                finish();
                break;
            case R.id.take_photo:
                // 点击拍照或体验按钮
                if (mIsInExpMode) {
                    // Storing false means later launches show the normal hint and ignore taps on
                    // the top area.
                    ValueStorage.put(OCR_FIRST_KEY, false);
                    // 使用预置图片
                    if(mCamera != null) {
                        closeCamera();
                    }
                    Bitmap bitmap = BitmapFactory.decodeResource( this.getResources(), R.mipmap.ocr_sample);
                    praseImage(bitmap, false);
                } else {
                    if (isTakePhotoed) {
                        // 拍完照，直接返回
                        return;
                    }
                    if (!isOpenCamer) {
                        MethodUtils.showToast("请打开相机权限", true);
                        return;
                    }
                    //开始拍照
                    mCamera.takePicture(null, null, pictureCallback);
                    // Stopping the listener freezes isPortrait at the moment of the shot, and
                    // praseImage later reads it to choose the rotation.
                    mOrientationListener.disable();
                    isTakePhotoed = true;
                }
                break;
            case R.id.word_image:
                // 文字记录
                // 跳转到手动记录文字界面
                ActivityUtil.showActivity(this, CaseRecordActivity.class);
                break;
            case R.id.image_image:
                // 跳转到图库页面
                selectPhoto();
                break;
            case R.id.txt_ocr_cancel_exp:
                // 取消体验
                changeToNormal();
                break;
            default:
                break;
        }
    }

    /**
     * 切换为体验模式
     */
    private void changeToExp() {
        // 更换为体验模式提示
        mTextFirstTime.setVisibility(View.GONE);
        mImageFirstTime.setVisibility(View.GONE);
        mTextOCRHint.setVisibility(View.VISIBLE);
        mTextOCRHint.setText("点击下面按钮体验OCR");

        // 不再响应其他按钮
        backImageView.setVisibility(View.GONE);
        photoImageView.setVisibility(View.GONE);
        wordImageView.setVisibility(View.GONE);
        mTextOCRCancelExp.setVisibility(View.VISIBLE);

        mIsInExpMode = true;

        mOCRSampleImageView.setVisibility(View.VISIBLE);

        // The fade stays on the shutter button until changeToNormal clears it.
        takePhotoImageView.startAnimation(mAnimFade);
    }

    /**
     * 结束体验模式，回到正常拍照
     */
    private void changeToNormal() {
        mTextFirstTime.setVisibility(View.VISIBLE);
        mImageFirstTime.setVisibility(View.VISIBLE);
        mTextOCRHint.setVisibility(View.GONE);
        // The hint is hidden here, but its text is put back so it no longer holds the wording set
        // in changeToExp.
        mTextOCRHint.setText("文字表单置于屏内，文字水平向上"); // 恢复为初始提示

        backImageView.setVisibility(View.VISIBLE);
        photoImageView.setVisibility(View.VISIBLE);
        wordImageView.setVisibility(View.VISIBLE);
        mTextOCRCancelExp.setVisibility(View.GONE);

        mIsInExpMode = false;

        mOCRSampleImageView.setVisibility(View.GONE);

        takePhotoImageView.clearAnimation(); // 清除动画
    }

    private void selectPhoto() {
        Intent intent = new Intent(this, MediaChoseActivity.class);
        intent.putExtra("chose_mode", 0);
        // The chosen paths come back in onActivityResult under the SELECT_PIC request code.
        startActivityForResult(intent, SELECT_PIC);
        isFromSelectPhoto = true;
    }

    /**
     * 拍照后，或从图库中选取图片后，跳到下一步
     */
    private void praseImage(Bitmap bitmap, boolean isFromCamer) {
        Matrix matrix = new Matrix();
        // Only camera frames shot while isPortrait is true are turned, matching the 90-degree
        // preview rotation set in openCamera; gallery and sample images pass false and keep their
        // orientation.
        if(isFromCamer && isPortrait) {
            // 竖屏时顺时针旋转90度
            matrix.setRotate(90, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        }

        // 如果大于1280x1280,对bitmap进行缩放
        if (bitmap.getWidth() > 1280 || bitmap.getHeight() > 1280) {
            float scaleWH = 1024f
                                    / (bitmap.getHeight() > bitmap.getWidth() ?
                                               bitmap.getHeight() : bitmap.getWidth());
            // 长和宽放大缩小的比例
            matrix.postScale(scaleWH, scaleWH);
        }
        // 根据缩放比例和旋转角度重新生成Bitmap
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                                            true);
        // 保存bitmap到本地
        String fileName = "xxxxx.jpg";
        fileName = saveBitmap(bitmap, fileName);
        // 进图片识别页面
        Intent intent = new Intent(this, OCRImageActivity.class);
        intent.putExtra("fileName", fileName);
        startActivity(intent);
        // Finishing removes this screen, so going back from the recognition screen does not land
        // on the camera again.
        finish();
    }

    /**
     * 保存Bitmap到本地
     */
    public String saveBitmap(Bitmap result, String fileName) {
        // The file sits in the app's private files directory.
        File f = new File(getFilesDir(), fileName);
        // 如果已经存在，先删再新建
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Quality 100 is the highest JPEG setting.
            result.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f.getPath();
    }

    // 拍照Callback
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            // The null check covers the case where surfaceDestroyed has already released the
            // camera before this callback runs.
            if (mCamera != null) {
                closeCamera();
            }

            if (data != null) {
                Log.i("MyPicture", "picture taken data: null");
                Bitmap CaptureBmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                praseImage(CaptureBmp, true);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 自动对焦
        if (!isTakePhotoed) {
            if (!isOpenCamer) {
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mCamera.autoFocus(null);
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disabling here stops sensor events while the screen is not in front.
        mOrientationListener.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mOrientationListener.enable();
        // Clearing the flag on resume lets the user take another picture after coming back.
        isTakePhotoed = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opening the camera here means the preview surface exists before startPreview runs;
            // any failure while opening shows a toast instead of crashing.
            openCamera(holder);
        } catch (Exception e) {
            e.printStackTrace();
            MethodUtils.showToast("相机打开失败", false);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released whenever the preview surface goes away, for example when the
        // activity leaves the screen.
        closeCamera();
    }

    /**
     * 打开摄像头
     *
     * @throws Exception
     */
    private void openCamera(SurfaceHolder holder) throws Exception {
        // An existing camera object is reused, so Camera.open and binding the holder happen only
        // on a first open or after closeCamera.
        if (mCamera == null) {
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
        }
        mCamera.setDisplayOrientation(90); // 预览顺时针旋转90度
        startPreview();
    }

    /**
     * 关闭摄像头
     */
    private void closeCamera() {

        // The preview is stopped before release, and isOpenCamer is cleared even when mCamera was
        // already null.
        stopPreview();

        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        isOpenCamer = false;
    }

    private void startPreview() {
        if (null != mCamera) {
            try {
                mCamera.startPreview();
                // isOpenCamer turns true only if startPreview did not throw.
                isOpenCamer = true;
            } catch (Exception e) {
                MethodUtils.showToast("相机打开失败", false);
                isOpenCamer = false;
            }
        }
    }

    private void stopPreview() {
        if (null != mCamera) {
            try {
                mCamera.stopPreview();
            } catch (Exception e) {
                MethodUtils.showToast("相机操作失败", false);
            }
        }
    }

    /**
     * 处理返回结果
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            // 从系统图库选取图片
            if (requestCode == SELECT_PIC) {
                ArrayList<String> picUrls = data.getStringArrayListExtra("data");
                if (picUrls != null && picUrls.size() > 0) {
                    // Only the first returned path is used; an empty path or a file BitmapFactory
                    // cannot decode is skipped silently and the camera screen stays open.
                    String url = picUrls.get(0);
                    if (!TextUtils.isEmpty(url)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(url);
                        if (bitmap != null) {
                            praseImage(bitmap, false);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a captured photo while it is sent for OCR, sweeping a brightened band down the image as a
 * progress display, then opens the record detail screen on success or shows a failure or
 * network-error panel. onCreate decodes the file named by the "fileName" extra, starts the two
 * spinner rings and calls uploadImageToOcr, which resets progress and posts message 101 to
 * mHandler. Each 101 message redraws the image and reposts itself every 50 ms. The network
 * callbacks only record a status through setOCRStatus, and handelView acts on it once progress
 * reaches 100. curPercent, ocrReturned and ocrAnimating are shared between the handler loop and
 * the callbacks.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.data.MedicalCase;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.util.ActivityCollector;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;

import java.io.File;
import java.util.ArrayList;

public class OCRImageActivity extends Activity {

    /**
     * Result states; setOCRStatus treats any value above OCR_INIT as a returned result, so all
     * three outcomes let the sweep run on to 100.
     */
    private static final int OCR_INIT = 0;
    private static final int OCR_SUCCESS = 1;
    private static final int OCR_FAILED = 2;
    private static final int OCR_NETWORK_ERROR = 3;

    private static final int PATIENT_PAGE = 21;
    private static final int DETAIL_PAGE = 22;

    private LinearLayout layoutOCRing;
    private LinearLayout layoutOCRFailed;
    private LinearLayout layoutOCRNetworkError;

    private TextView saveImageToList;
    private ImageView contentImageView;
    /**
     * srcBitmap is the untouched decoded photo; dstBitmap, drawn through dstCanvas, is a
     * same-sized ARGB_8888 image that each sweep frame repaints and puts on screen.
     */
    private Bitmap srcBitmap;
    private Bitmap dstBitmap;
    private String mPicPath;
    /**
     * Sweep progress in percent; it starts at 0 and rises by 2, so it lands exactly on the 90 and
     * 100 that the handler and setOCRStatus compare against.
     */
    private int curPercent = 0;
    private boolean ocrReturned = false;
    /**
     * True while a 101 message chain is pending; false once the sweep has parked at 90 or finished
     * at 100.
     */
    private boolean ocrAnimating = false;
    private int ocrStatus = OCR_INIT;
    Canvas dstCanvas;

    private Animation mAnimationClockwise;
    private Animation mAnimationAntiClockwise;

    private ImageView mImgOCROutter;
    private ImageView mImgOCRInner;
    private MedicalCase.MedicalCaseData ocrResult;
    private String picIdEn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ocr_layout);
        // The photo is decoded once here, and every sweep frame redraws from this same source
        // bitmap.
        mPicPath = getIntent().getStringExtra("fileName");
        // 源图像
        srcBitmap = BitmapFactory.decodeFile(mPicPath);
        // 新建目标图像
        dstBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        // 根据位图创建画布
        dstCanvas = new Canvas(dstBitmap);

        contentImageView = (ImageView) findViewById(R.id.content_image);
        contentImageView.setImageBitmap(srcBitmap);

        layoutOCRing = (LinearLayout) findViewById(R.id.layout_ocr_ing);
        layoutOCRFailed = (LinearLayout) findViewById(R.id.layout_ocr_failed);
        layoutOCRNetworkError = (LinearLayout) findViewById(R.id.layout_ocr_network);
        saveImageToList = (TextView) findViewById(R.id.save_image_ocr_failed);

        mAnimationAntiClockwise = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise);
        // 使图片保持在动画结束的状态
        mAnimationAntiClockwise.setFillAfter(true);
        // 设置线性插值器
        mAnimationAntiClockwise.setInterpolator(new LinearInterpolator());
        // 同理...
        mAnimationClockwise = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
        mAnimationClockwise.setFillAfter(true);
        mAnimationClockwise.setInterpolator(new LinearInterpolator());

        // 外圈
        mImgOCROutter = (ImageView) findViewById(R.id.ocr_ing_outter);
        mImgOCROutter.startAnimation(mAnimationClockwise);

        // 内圈
        mImgOCRInner = (ImageView) findViewById(R.id.ocr_ing_inner);
        mImgOCRInner.startAnimation(mAnimationAntiClockwise);

        // The upload starts only after the views and bitmaps exist, because it at once posts the
        // first sweep frame, which draws into them.
        uploadImageToOcr(mPicPath);
        //压入当前的Activity
        ActivityCollector.addActivity(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // A closed screen neither sweeps on nor routes to the detail screen.
        mHandler.removeMessages(101);
        //删除当前的Activity
        ActivityCollector.removeActivity(this);
    }

    /**
     * OCR_INIT clears ocrReturned and any other status sets it. If the result arrives while the
     * sweep is still running, that loop simply keeps climbing past 90; only a sweep already parked
     * at 90 needs a new 101 message.
     */
    private void setOCRStatus(int status) {
        if (status > 0)
            ocrReturned = true;
        else
            ocrReturned = false;
        ocrStatus = status;
        // 进度动画已停在90%时，重新启动以走完剩余进度 (not once the screen is closed)
        if (!ocrAnimating && 90 == curPercent && !isFinishing())
            mHandler.sendMessage(mHandler.obtainMessage(101));
    }

    /**
     * Routes clicks by view id: each close or back button finishes this screen, retake opens the
     * camera screen, and the two save buttons belong to the failed and network-error panels.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.close_ocr_ing:
            case R.id.back: {
                finish();
                break;
            }
            case R.id.re_take_image: {
                ActivityUtil.showActivity(this, MyCameraActivity.class, true);
                break;
            }
            case R.id.save_image_ocr_failed: {
                saveImageToRecordList();
                break;
            }
            case R.id.save_image_network_error: {
                saveImageToLocalPhotoes();
                break;
            }
            default:
        }
    }

    /**
     * 将图片加入就诊记录
     */
    private void saveImageToRecordList() {
        // The button stays disabled while the request is in flight so a second tap cannot submit
        // the same picture twice; both failure paths enable it again.
        saveImageToList.setEnabled(false);
        ArrayList<String> pics = new ArrayList<>();
        pics.add(mPicPath);
        // Sends the single picture path as a one-element list; on success
        // ActivityCollector.finishAll closes every registered screen, this one included.
        NetworkProvider.addPatientCase(this, "2", null, pics,
                new NetworkCallbackListener<ErrorInfo>() {
                    @Override
                    public void onSuccess(ErrorInfo response) {
                        if (response != null && response.error == 0) {
                            MethodUtils.showToast("添加成功", false);
                            ActivityCollector.finishAll();
                        } else {
                            saveImageToList.setEnabled(true);
                            MethodUtils.showToast("添加失败", false);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        saveImageToList.setEnabled(true);
                        MethodUtils.showToast(getResources().getString(R.string.no_network_toast), false);
                    }
                }, ErrorInfo.class);
    }

    /**
     * 保存图片至本地相册
     */
    private void saveImageToLocalPhotoes() {

        // 主线程Handler
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // msg.obj is the saved picture's URI, null when the insert failed.
                MethodUtils.showToast(msg.obj != null ? "保存成功" : "保存失败", false);
            }
        };

        // The insert runs off the main thread. The toast is posted back through the handler made
        // on the calling thread, with the insert's result.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // insertImage returns the new picture's URI string or null, and that value is
                // handed to the handler as msg.obj.
                String saved = MediaStore.Images.Media.insertImage(getContentResolver(), srcBitmap, "title", "description");
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(new File("/sdcard/Boohee/image.jpg")));
                sendBroadcast(intent);
                Message msg = new Message();
                msg.obj = saved;
                handler.sendMessage(msg);
            }
        };

        // 子线程
        Thread thread = new Thread(runnable);
        thread.start();
    }

    private void uploadImageToOcr(String filePath) {
        File file = new File(filePath);
        Log.d("file", "" + file.length());

        curPercent = 0;//启动OCR，初始化进度

        // Resetting the status leaves ocrReturned false, so the sweep started below stops at 90
        // until a callback records a result.
        setOCRStatus(OCR_INIT);
        NetworkProvider.ocrRecordCase(filePath, MedicalCase.class,
                new NetworkCallbackListener<MedicalCase>() {
                    @Override
                    public void onSuccess(MedicalCase response) {
                        if (response != null && response.error == 0 && response.data != null) {
                            ocrResult = response.data;
                            // Success needs a non-empty type and at least one item; a well-formed
                            // reply without them still counts as OCR_FAILED.
                            if (!TextUtils.isEmpty(response.data.type) && response.data.items.size() > 0)
                                setOCRStatus(OCR_SUCCESS);
                            else
                                setOCRStatus(OCR_FAILED);
                        } else {
                            setOCRStatus(OCR_FAILED);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        setOCRStatus(OCR_NETWORK_ERROR);
                    }
                });
        // Marks the chain as running; setOCRStatus only posts a new 101 when this flag is false
        // and progress sits at 90.
        ocrAnimating = true;
        mHandler.sendMessage(mHandler.obtainMessage(101));
    }

    /**
     * Acts on the final status once the sweep reaches 100: success passes the parsed result as the
     * "ocr_result" parcelable inside a "bundle" extra, with type "1", to RecordDetailActivity and
     * closes this screen; failure and network error each show their own panel and hide the other
     * two. OCR_INIT does nothing.
     */
    private void handelView() {
        switch (ocrStatus) {
            case OCR_SUCCESS: {
                MethodUtils.showToast("识别成功", false);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ocr_result", ocrResult);
                Intent intent = new Intent(this, RecordDetailActivity.class);
                intent.putExtra("type", String.valueOf(1));
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                finish();
                break;
            }
            case OCR_FAILED:
                // 识别失败 跳转无法识别页面
                layoutOCRNetworkError.setVisibility(View.GONE);
                layoutOCRing.setVisibility(View.GONE);
                layoutOCRFailed.setVisibility(View.VISIBLE);
                break;
            case OCR_NETWORK_ERROR:
                // 网络错误界面
                layoutOCRFailed.setVisibility(View.GONE);
                layoutOCRing.setVisibility(View.GONE);
                layoutOCRNetworkError.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Drives the sweep: each 101 message draws one frame and then decides whether to post the
     * next.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101: {
                    if (null != srcBitmap && null != dstBitmap) {
                        // 颜色矩阵
                        ColorMatrix cMatrix = new ColorMatrix();
                        // RGB通道的亮度偏移量
                        float brightness = 50.0f;
                        // The matrix keeps each channel and alpha as they are and adds 50 to red,
                        // green and blue, so a pixel (100, 150, 230) becomes (150, 200, 255) after
                        // clamping.
                        float[] array = {1.0f, 0, 0, 0, brightness,//R通道
                                0, 1.0f, 0, 0, brightness,// G通道
                                0, 0, 1.0f, 0, brightness,// B通道
                                0, 0, 0, 1, 0};// A通道
                        // 设置到高光图像中
                        cMatrix.set(array);
                        // 画笔,新建画笔并指定高光效果
                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
                        // 当前百分比对应的图片高
                        int h = (int) (srcBitmap.getHeight() * curPercent / 100f);
                        // 被高光部分
                        Rect recTop = new Rect(0, 0, srcBitmap.getWidth(), h);
                        // 剩下部分
                        Rect recBottom = new Rect(0, h, srcBitmap.getWidth(), srcBitmap.getHeight());
                        // 应用高光效果
                        dstCanvas.drawBitmap(srcBitmap, recTop, recTop, paint);
                        // Rows from h down are copied from the source unfiltered; with h = height
                        // × curPercent / 100, a 1000-pixel-tall photo at 36 % gets rows 0–359
                        // brightened and rows 360–999 plain. Both parts are redrawn every frame,
                        // so nothing needs clearing.
                        Paint paintNoraml = new Paint();
                        dstCanvas.drawBitmap(srcBitmap, recBottom, recBottom, paintNoraml);
                        contentImageView.setImageBitmap(dstBitmap);
                    }
                    // The result is acted on only in the frame drawn at 100 %, so the whole image
                    // is lit first; this check comes before the step below, which ends the chain
                    // at 100.
                    if ((ocrReturned && curPercent == 100)) {
                        handelView();
                    }
                    // 未返回结果时进度最多到90%，返回后走到100%
                    if ((!ocrReturned && curPercent < 90) ||
                            (ocrReturned && curPercent < 100)) {
                        // From 0 to 90 takes 45 steps of 2, about 2.25 s at 50 ms each; once a
                        // result is in, the last 5 steps to 100 take about 0.25 s.
                        curPercent += 2;
                        mHandler.sendMessageDelayed(obtainMessage(101), 50);
                    } else {
                        // Reached when parked at 90 without a result, or after the 100 % frame;
                        // setOCRStatus relies on this flag to restart a parked sweep.
                        ocrAnimating = false;
                    }
                    break;
                }
            }
        }
    };
}

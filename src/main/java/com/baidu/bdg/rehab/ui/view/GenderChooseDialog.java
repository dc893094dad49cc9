/*
 * Dialog that lets the user pick female or male: onCreate inflates layout_gender_choose, stretches
 * the window to the full screen width, and binds the two rows and their check images. The listener
 * setters and setImageCheck use those bound views, so they work only after onCreate has run, for
 * example after show().
 */
package com.baidu.bdg.rehab.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.bdg.rehab.R;

public class GenderChooseDialog extends Dialog {

    /**
     * These are the only values setImageCheck acts on; any other value leaves both images
     * unchanged.
     */
    public static final int FEMALE = 0;
    public static final int MALE = 1;

    private RelativeLayout mFemale;
    private RelativeLayout mMale;
    private Context mContext;
    private View.OnClickListener mOnFemalClickListener;
    private View.OnClickListener mOnMaleClickListener;
    private ImageView mMaleView;
    private ImageView mFemalView;


    public GenderChooseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public GenderChooseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Puts the check image on the chosen row and the uncheck image on the other; for example, MALE
     * (1) checks male_img and unchecks female_img.
     */
    public void setImageCheck(int gender) {
        if (gender == MALE) {
            mFemalView.setImageResource(R.mipmap.uncheck);
            mMaleView.setImageResource(R.mipmap.check);
        } else if (gender == FEMALE) {
            mMaleView.setImageResource(R.mipmap.uncheck);
            mFemalView.setImageResource(R.mipmap.check);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_gender_choose, null);
        setContentView(view);
        // 设置window属性
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸,方法1
        // Only the width is changed; height and gravity keep whatever the dialog theme sets.
        lp.width = d.widthPixels; // 宽度尺寸
        dialogWindow.setAttributes(lp);

        mFemale = (RelativeLayout) view.findViewById(R.id.btn_female);
        mMale = (RelativeLayout) view.findViewById(R.id.btn_male);
        mMaleView = (ImageView) view.findViewById(R.id.male_img);
        mFemalView = (ImageView) view.findViewById(R.id.female_img);
    }

    /**
     * The listener is set on the whole female row, not only on its image.
     */
    public void setmOnFemalClickListener(View.OnClickListener onFemalClickListener) {
        this.mOnFemalClickListener = onFemalClickListener;
        mFemale.setOnClickListener(mOnFemalClickListener);
    }

    public void setmOnMaleListener(View.OnClickListener mOnMaleClickListener) {
        this.mOnMaleClickListener = mOnMaleClickListener;
        mMale.setOnClickListener(this.mOnMaleClickListener);
    }

}

/*
 * Home-screen header that combines an ad slider, a doctor card and four shortcut buttons.
 * setAdData replaces all slides with one AdView per ad. Tapping a slide opens a web view with that
 * ad's title and link, and each page change moves the selection among the indicator dots.
 * updateContent stores the doctor and fills the card, after which tapping the avatar opens
 * MyDoctorFragment inside TerminalActivity. The shortcuts open the QR scanner, the case list, the
 * voice helper and the doctor detail.
 */
package com.baidu.bdg.rehab.view.custom;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.HomeData;
import com.baidu.bdg.rehab.data.AdData;
import com.baidu.bdg.rehab.ui.CaseListActivity;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.ui.HomeFragment;
import com.baidu.bdg.rehab.ui.MyDoctorFragment;
import com.baidu.bdg.rehab.ui.WebViewActivity;
import com.baidu.bdg.rehab.ui.view.RoundedImageView;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.ParamOddException;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.squareup.picasso.Picasso;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;

/**
 * Declares both the ViewPager and the ViewPagerEx page listeners with the same three methods; only
 * the slider's ViewPagerEx registration is made here, through addOnPageChangeListener.
 */
public class FirstHeadView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener, ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderClickListener {
    private Context mContext;
    private RoundedImageView mHeadImageView;
    private ImageView mAuthImageView;
    private TextView mNameText;
    private TextView mTitleText;
    private TextView mDescription;
    private HomeData.DataInfo.DocterInfo mDoctor;

    private ImageView mCaseRecordView;
    private ImageView mAudioHelperView;
    private ImageView mScanView;
    private ImageView myDoctorView;
    private SliderLayout mDemoSlider;
    /**
     * There are exactly three dots; onPageSelected picks one by the page position modulo 3.
     */
    private ImageView[] tip = new ImageView[3];
    /**
     * Overwritten by every constructor call, so it refers to the most recently created header,
     * and cleared while that header is detached from its window.
     */
    private static FirstHeadView thisHeadView = null;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If a detach cleared the static reference, re-attaching restores this view, unless
        // another header already holds it.
        if (thisHeadView == null) {
            thisHeadView = this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (thisHeadView == this) {
            thisHeadView = null;
        }
        super.onDetachedFromWindow();
    }

    public FirstHeadView(Context context) {
        super(context);
        mContext = context;
        thisHeadView = this;
        inflate(context, R.layout.first_headview_layout, this);
        mHeadImageView = (RoundedImageView) findViewById(R.id.user_head_image);
        mHeadImageView.setOnClickListener(this);
        mAuthImageView = (ImageView) findViewById(R.id.user_auth_image);
        mNameText = (TextView) findViewById(R.id.user_name);
        mTitleText = (TextView) findViewById(R.id.user_title);
        mDescription = (TextView) findViewById(R.id.description);

        mCaseRecordView = (ImageView) findViewById(R.id.case_record);
        mCaseRecordView.setOnClickListener(this);
        mAudioHelperView = (ImageView) findViewById(R.id.audio_helper);
        mAudioHelperView.setOnClickListener(this);
        mScanView = (ImageView) findViewById(R.id.scan);
        mScanView.setOnClickListener(this);
        myDoctorView = (ImageView) findViewById(R.id.my_doctor);
        myDoctorView.setOnClickListener(this);
        mDemoSlider = (SliderLayout)findViewById(R.id.slider);

        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // Slides advance every 3000 ms; the library's own indicator is hidden because the tip
        // images act as the indicator.
        mDemoSlider.setDuration(3000);
        mDemoSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        mDemoSlider.addOnPageChangeListener(this);
        tip[0]=(ImageView) findViewById(R.id.tip1);
        tip[1]=(ImageView) findViewById(R.id.tip2);
        tip[2]=(ImageView) findViewById(R.id.tip3);
    }

    public void setAdData(ArrayList<AdData.Ad> list) {
        // Old slides are removed first, so each call shows exactly the given list; an empty list
        // leaves the slider empty.
        mDemoSlider.removeAllSliders();
        for (AdData.Ad ad : list) {
            AdView sliderView = new AdView(getContext());
            // The ad is kept on the slide so that onSliderClick can read its title and link back
            // after a cast.
            sliderView.ad = ad;
            sliderView
                    .image(ad.picUrl)
                    .setOnSliderClickListener(FirstHeadView.this);
            mDemoSlider.addSlider(sliderView);
        }
    }

    public void updateContent(HomeData.DataInfo.DocterInfo docterInfo) {
        mDoctor = docterInfo;
        // An empty or null headPic shows the bundled default icon instead.
        if (TextUtils.isEmpty(docterInfo.headPic)) {
            Picasso.with(mContext).load(R.mipmap.default_icon).into(mHeadImageView);
        } else {
            Picasso.with(mContext).load(docterInfo.headPic).into(mHeadImageView);
        }

        mNameText.setText(docterInfo.name);
        mTitleText.setText(docterInfo.titleName);
        // Only certifyStatus equal to "1" shows the verified badge; any other value hides it.
        if (docterInfo.certifyStatus.equals("1")){
            mAuthImageView.setVisibility(View.VISIBLE);
        } else {
            mAuthImageView.setVisibility(View.GONE);
        }
        mDescription.setText(docterInfo.doctorSay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan:
                try {
                    // A ParamOddException from the launch helper is only printed, and the click
                    // then does nothing more.
                    ActivityUtil.showActivity(mContext, CaptureActivity.class, 1);
                } catch (ParamOddException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.case_record:
                ActivityUtil.showActivity(getContext(),
                        CaseListActivity.class);
                break;
            case R.id.audio_helper:
                HomeActivity.homeActivity.gotoVoice();
                break;
            case R.id.my_doctor:
                HomeFragment.gotoDoctorDetail();
                break;
            case R.id.user_head_image:
                // Until the home data has come, the card has no doctor to open.
                if (mDoctor != null) {
                    // newInstance is used only to build the argument Bundle with the doctor's name
                    // and avatar URL; TerminalActivity creates a fresh fragment from the class and
                    // applies that Bundle. mContext must be an Activity for the cast to succeed.
                    TerminalActivity.showWithFragment((Activity) mContext, MyDoctorFragment.class,
                            MyDoctorFragment.newInstance(mDoctor.name, mDoctor.headPic).getArguments());
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        for(int j=0;j<tip.length;j++){
            tip[j].setSelected(false);
        }
        // Example: with five ads, page 4 selects tip[1], so the dots repeat rather than mapping
        // one to one to ads.
        tip[i % tip.length].setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

        // Every slide added by this class is an AdView from setAdData, so the cast holds for them.
        AdView tmpView = (AdView)slider;
        Log.d("url", tmpView.ad.link);

        try {
            // Extras are passed as name/value pairs under the keys title and link.
            ActivityUtil.showActivity(mContext, WebViewActivity.class, "title", tmpView.ad.title, "link", tmpView.ad.link);
        } catch (ParamOddException e) {
            e.printStackTrace();
        }
    }
}

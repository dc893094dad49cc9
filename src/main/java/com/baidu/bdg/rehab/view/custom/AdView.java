package com.baidu.bdg.rehab.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.data.AdData;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * One banner of the home header slider: the ad's picture, carrying its Ad so a click can open
 * its link.
 */
public class AdView extends BaseSliderView {

    public AdData.Ad ad;

    public AdView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_image_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ad_image_view);
        bindEventAndShow(view, imageView);
        return view;
    }
}

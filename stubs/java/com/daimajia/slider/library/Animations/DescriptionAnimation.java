/*
 * Stand-in for the image-slider library's description animation (AndroidImageSlider, not served
 * by any registry): the slide that comes into view fades in.
 */
package com.daimajia.slider.library.Animations;

import android.view.View;

public class DescriptionAnimation implements BaseAnimationInterface {

    @Override
    public void onSlideShown(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(400).start();
    }
}

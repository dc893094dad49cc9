/*
 * Stand-in for the image-slider library's slide animation type (AndroidImageSlider, not served
 * by any registry): called with the view of each slide that comes into view.
 */
package com.daimajia.slider.library.Animations;

import android.view.View;

public interface BaseAnimationInterface {

    void onSlideShown(View view);
}

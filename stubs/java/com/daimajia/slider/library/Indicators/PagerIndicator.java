/*
 * Stand-in for the image-slider library's page indicator (AndroidImageSlider, not served by any
 * registry): only the visibility setting the slider takes. The stand-in slider draws no
 * indicator of its own.
 */
package com.daimajia.slider.library.Indicators;

public class PagerIndicator {

    public enum IndicatorVisibility {
        Visible,
        Invisible
    }
}

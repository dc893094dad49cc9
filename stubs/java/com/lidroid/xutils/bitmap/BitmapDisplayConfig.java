/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: how
 * BitmapUtils.display decodes an image.
 */
package com.lidroid.xutils.bitmap;

import com.lidroid.xutils.bitmap.core.BitmapSize;

public class BitmapDisplayConfig {

    private BitmapSize bitmapMaxSize;

    /** The decoded bitmap is down-sampled to fit in this size; null means the screen size. */
    public void setBitmapMaxSize(BitmapSize bitmapMaxSize) {
        this.bitmapMaxSize = bitmapMaxSize;
    }

    public BitmapSize getBitmapMaxSize() {
        return bitmapMaxSize;
    }
}

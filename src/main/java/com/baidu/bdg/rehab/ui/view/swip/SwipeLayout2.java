package com.baidu.bdg.rehab.ui.view.swip;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SwipeLayout used by the message rows (layout_message_item); it behaves as SwipeLayout.
 */
public class SwipeLayout2 extends SwipeLayout {

    public SwipeLayout2(Context context) {
        super(context);
    }

    public SwipeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

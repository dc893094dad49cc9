package com.baidu.bdg.rehab.ui.view.pulltorefreshlistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.baidu.bdg.rehab.R;

/**
 * PtrFrameLayout with the classic header: an arrow, a status text and the last update time. Its
 * only XML child is the content. ptr_rotate_ani_time sets the arrow's turn time.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicDefaultHeader mHeader;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new PtrClassicDefaultHeader(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader);
        mHeader.setRotateAniTime(a.getInt(R.styleable.PtrClassicHeader_ptr_rotate_ani_time, 150));
        a.recycle();
        setHeaderView(mHeader);
    }

    /**
     * The last update time is kept per class of the given object.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        mHeader.setLastUpdateTimeKey(object.getClass().getName());
    }
}

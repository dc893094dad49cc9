/*
 * A ListPopupWindow subclass that adds nothing of its own and only passes the context to its
 * parent.
 */
package com.baidu.bdg.rehab.ui.view.photogallery.widget;

import android.content.Context;
import android.widget.ListPopupWindow;

public class GalleyListPopView extends ListPopupWindow {
    public GalleyListPopView(Context context) {
        super(context);
    }
}

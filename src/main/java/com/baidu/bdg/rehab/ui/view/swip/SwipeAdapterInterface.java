/*
 * Lets an adapter give, for each item position, the resource ID of that item's swipe layout.
 */
package com.baidu.bdg.rehab.ui.view.swip;

/**
 * 自定义Adapter必须实现该接口
 */
public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);

}

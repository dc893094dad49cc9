/*
 * Supplies ListView rows that contain a swipeable layout, and forwards every open or close query
 * and command to one SwipeItemMangerImpl built with this adapter. getView creates a row only when
 * the list offers none to recycle, then has the manager bind it before the subclass fills in data.
 * The manager calls notifyDataSetChanged on this adapter after openItem, closeItem and setMode,
 * which makes the list call getView again.
 */
package com.baidu.bdg.rehab.ui.view.swip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter for rows holding a SwipeLayout. Subclasses create a row in generateView and bind it in
 * fillValues; the open or closed state of each position is kept by a SwipeItemMangerImpl.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Built with this adapter so the manager can look up getSwipeLayoutResourceId and notify the
     * list; every interface method below only delegates to it.
     */
    protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        }
        // Runs on every call, new row or recycled, so the layout is re-pointed to this position
        // and snapped open or closed to match it, instead of keeping the previous position's
        // state.
        mItemManger.bind(v, position);
        fillValues(position, v);
        return v;
    }

    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public SwipeItemMangerImpl.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(SwipeItemMangerImpl.Mode mode) {
        mItemManger.setMode(mode);
    }
}

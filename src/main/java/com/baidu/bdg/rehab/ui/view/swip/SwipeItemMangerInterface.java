package com.baidu.bdg.rehab.ui.view.swip;

import java.util.List;

/**
 * Use this interface to control the behaviour of SwipeLayout objects.
 */
public interface SwipeItemMangerInterface {

    /**
     * Closes every open layout except the given one.
     */
    public void closeAllExcept(SwipeLayout layout);

    public void closeAllItems();

    public List<Integer> getOpenItems();

    public List<SwipeLayout> getOpenLayouts();

    /**
     * The mode is a SwipeItemMangerImpl.Mode value.
     */
    public SwipeItemMangerImpl.Mode getMode();

    /**
     * Open a SwipeLayout.
     * @param position which item of the ListView/GridView you want to open.
     */
    public void openItem(int position);

    /**
     * Positions are adapter positions, the same as those passed to openItem.
     */
    public void closeItem(int position);

    /**
     * remove a layout from shown resources.
     */
    public void removeShownLayouts(SwipeLayout layout);

    /**
     * whether the item at the position called position is opened.
     */
    public boolean isOpen(int position);

    public void setMode(SwipeItemMangerImpl.Mode mode);
}

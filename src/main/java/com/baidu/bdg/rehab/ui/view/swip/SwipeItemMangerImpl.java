/*
 * Holds the open state by adapter position in mOpenPositions, and the SwipeLayouts bound so far in
 * mShownLayouts. bind attaches one PositionListener per layout, and that layout's start-open, open
 * and close callbacks keep the position set in step with what the user drags. openItem, closeItem
 * and setMode change the set and call notifyDataSetChanged, so the list rebinds rows from it.
 * closeAllExcept and closeAllItems act on the layouts directly.
 */
package com.baidu.bdg.rehab.ui.view.swip;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps which adapter positions are swiped open, so recycled rows show the right state. In Single
 * mode opening one row closes the others; in Multiple mode any number may be open.
 */
public class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    public enum Mode {
        Single, Multiple
    }

    private final BaseSwipeAdapter mAdapter;
    private Mode mMode = Mode.Single;
    /**
     * The positions are what rows are rebound from; in Single mode openItem and onOpen clear the
     * set before adding, so it holds at most one entry.
     */
    private final Set<Integer> mOpenPositions = new HashSet<Integer>();
    /**
     * Every layout passed through bind, kept until removeShownLayouts or setMode; a recycled row's
     * layout is the same object, so the set holds it once.
     */
    private final Set<SwipeLayout> mShownLayouts = new HashSet<SwipeLayout>();

    public SwipeItemMangerImpl(BaseSwipeAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Ties the row's SwipeLayout to its position and shows the position's open state.
     */
    public void bind(View row, int position) {
        // Rows without a SwipeLayout under the id for this position are left untouched.
        View view = row.findViewById(mAdapter.getSwipeLayoutResourceId(position));
        if (!(view instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout layout = (SwipeLayout) view;
        // The listener is stored as a tag under the same id, so a recycled row reuses its listener
        // instead of stacking a second one on the layout.
        PositionListener listener = (PositionListener) layout.getTag(mAdapter.getSwipeLayoutResourceId(position));
        if (listener == null) {
            listener = new PositionListener();
            layout.addSwipeListener(listener);
            layout.setTag(mAdapter.getSwipeLayoutResourceId(position), listener);
        }
        // Set before open or close below, because those may fire onOpen or onClose, which must
        // update this position and not the row's previous one.
        listener.position = position;
        mShownLayouts.add(layout);
        if (isOpen(position)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    @Override
    public void openItem(int position) {
        if (mMode == Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
        // Makes the list redraw, so bind snaps each visible row to the new set.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeItem(int position) {
        mOpenPositions.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        // Only starts closing animations; the positions leave mOpenPositions later, through
        // onClose, once each layout settles.
        for (SwipeLayout shown : mShownLayouts) {
            if (shown != layout) {
                shown.close(true);
            }
        }
    }

    @Override
    public void closeAllItems() {
        // Unlike closeAllExcept, the positions are cleared at once, so a rebind shows every row
        // closed even before the animations end.
        mOpenPositions.clear();
        for (SwipeLayout shown : mShownLayouts) {
            shown.close(true);
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        // A copy in HashSet order, not sorted.
        return new ArrayList<Integer>(mOpenPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        // Reads each layout's own state, so this can differ from getOpenItems while a layout is
        // still settling.
        List<SwipeLayout> open = new ArrayList<SwipeLayout>();
        for (SwipeLayout shown : mShownLayouts) {
            if (shown.isOpen()) {
                open.add(shown);
            }
        }
        return open;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    @Override
    public void setMode(Mode mode) {
        mMode = mode;
        // Both sets are emptied so no row stays open across the mode change; bind refills
        // mShownLayouts as the list redraws.
        mOpenPositions.clear();
        mShownLayouts.clear();
        mAdapter.notifyDataSetChanged();
    }

    private class PositionListener implements SwipeLayout.SwipeListener {
        int position;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // In Single mode the other rows start closing as soon as this one begins to move, not
            // when it finishes opening.
            if (mMode == Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mMode == Mode.Single) {
                mOpenPositions.clear();
            }
            mOpenPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            mOpenPositions.remove(position);
        }
    }
}

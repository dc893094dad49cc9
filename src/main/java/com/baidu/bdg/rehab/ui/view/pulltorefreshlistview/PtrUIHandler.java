package com.baidu.bdg.rehab.ui.view.pulltorefreshlistview;

/**
 * Listener for header visuals of a PtrFrameLayout: reset, prepare, begin and complete mark the
 * stages of a refresh, and position changes report each move.
 */
public interface PtrUIHandler {

	/**
	 * Reset user interface to normal state
	 *
	 * @param frame
	 */
	public void onUIReset(PtrFrameLayout frame);

	/**
	 * prepare
	 *
	 * @param frame
	 */
	public void onUIRefreshPrepare(PtrFrameLayout frame);

	/**
	 * Start refreshing
	 *
	 * @param frame
	 */
	public void onUIRefreshBegin(PtrFrameLayout frame);

	/**
	 * Finished refreshing
	 *
	 * @param frame
	 */
	public void onUIRefreshComplete(PtrFrameLayout frame);

	/**
	 * Position changed
	 *
	 * @param frame
	 * @param isUnderTouch
	 * @param status
	 * @param ptrIndicator
	 */
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}

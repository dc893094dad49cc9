package com.baidu.bdg.rehab.ui.view.pulltorefreshlistview;

import android.view.View;

/**
 * Callback a PtrFrameLayout uses to ask whether a pull may refresh, and to start the refresh work.
 */
public interface PtrHandler {

	/**
	 * When refresh begin
	 *
	 * @param frame
	 */
	public void onRefreshBegin(final PtrFrameLayout frame);

	/**
	 * check is can do refresh or not, for some business logic.
	 *
	 * @param frame
	 * @param content
	 * @param header
	 * @return
	 */
	public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);
}

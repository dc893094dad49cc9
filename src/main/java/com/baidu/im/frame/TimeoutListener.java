/*
 * Invoked once by TimeoutTimer when its wait runs out.
 */
package com.baidu.im.frame;

public interface TimeoutListener {
	public void onTimeout();
}

/*
 * Request wired to the OutAppHub singleton's dispatcher and that dispatcher's handler, passing
 * responses to the given listener.
 */
package com.baidu.im.frame.outapp;

import com.baidu.im.frame.BaseRequest;
import com.baidu.im.frame.ResponseHandler;
import com.baidu.im.outapp.OutAppHub;

public class OutAppChannel extends BaseRequest {

	public OutAppChannel(ResponseHandler listener) {
		super(OutAppHub.getInstance().getDispatcher(), OutAppHub.getInstance().getDispatcher().getHandler(), listener);
	}
}

package com.baidu.im.frame.inapp;

import com.baidu.im.frame.BaseRequest;
import com.baidu.im.frame.RequestCallback;

/**
 * Uses the InAppManager2 singleton's connection and its dispatcher, read when the request is
 * built.
 */
public class InAppRequest extends BaseRequest {

	public InAppRequest(RequestCallback callBack) {
		super(InAppManager2.getInstance().getConnection(), InAppManager2.getInstance().getConnection().getDispatcher(), callBack);
	}

}

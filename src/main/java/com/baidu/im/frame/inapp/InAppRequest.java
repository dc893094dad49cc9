/*
 * Builds a BaseRequest bound to the connection, and that connection's dispatcher, that the
 * InAppManager2 singleton holds when the request is constructed, passing the response handler
 * through.
 */
package com.baidu.im.frame.inapp;

import com.baidu.im.frame.BaseRequest;
import com.baidu.im.frame.ResponseHandler;

public class InAppRequest extends BaseRequest {

	public InAppRequest(ResponseHandler callBack) {
		super(InAppManager2.getInstance().getConnection(), InAppManager2.getInstance().getConnection().getDispatcher(), callBack);
	}

}

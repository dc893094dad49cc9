/*
 * Judges an upload by its HTTP status. The success flag starts false, and process sets it true
 * only when the status is exactly 200.
 */
package com.baidu.imc.impl.im.response;

import com.baidu.im.frame.utils.Logger;

import java.io.InputStream;

public class UploadFileResponse extends BaseResponse {

    private boolean success = false;

    public UploadFileResponse(int code, int contentLength, InputStream stream) {
        super(code, contentLength, stream);
        
        // The process method runs only when both code and contentLength are non-negative; with
        // code -1, nothing is logged and isSuccess stays false.
        if (code > -1 && contentLength > -1) {
            
            process();
        }
    }

    public void process() {
        
        Logger.info(getLabel(), "StatusCode:" + statusCode);

        if (statusCode == 200) {
            success = true;
        }

        Logger.info(getLabel(), "Result:" + success + " statusCode:" + statusCode + " contentLength:"
                + contentLength);

    }

    public String getLabel() {

        return "UploadFileResponse";
    }

    public boolean isSuccess() {
        return success;
    }

}

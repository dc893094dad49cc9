/*
 * Holds an upload-success signal result without decoding its payload; when code is 0 and data is
 * non-null, the constructor only logs the code.
 */
package com.baidu.imc.impl.im.response;

import com.baidu.im.frame.utils.Logger;

public class UploadFileSuccessResponse extends BaseResult {

    public UploadFileSuccessResponse(String description, byte[] data, int code) {
        super(description, data, code);

        if ((code == 0) && (getData() != null)) {
            process();
        }

    }

    public void process() {

        Logger.info(getLabel(), "Code:" + code);
    }

    public String getLabel() {

        return "UploadFileSuccessResponse";
    }

}

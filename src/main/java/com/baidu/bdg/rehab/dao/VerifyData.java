/*
 * Deserializes a verification response whose "data" object carries two strings, overTime and
 * transId, left unparsed for the caller.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VerifyData extends ErrorInfo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MSGData {
        @JsonProperty("overTime")
        public String overTime;

        /**
         * The Java field is transID, while the JSON key stays transId.
         */
        @JsonProperty("transId")
        public String transID;
    }

    @JsonProperty("data")
    public MSGData data;
}

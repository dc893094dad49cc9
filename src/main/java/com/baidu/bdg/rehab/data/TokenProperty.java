/*
 * Deserializes a token response whose "data" carries a token and an id. Both default to empty
 * strings, so absent keys never leave them null.
 */
package com.baidu.bdg.rehab.data;

import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenProperty extends ErrorInfo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("token")
        public String token = "";

        @JsonProperty("id")
        public String id = "";
    }

    @JsonProperty("data")
    public Data data;
}

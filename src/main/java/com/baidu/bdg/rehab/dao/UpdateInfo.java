/*
 * Deserializes an update-check response. Its "data" object carries a download url, flags for
 * whether an update is needed and forced, the version, the size and a list of description lines.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateInfo extends ErrorInfo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UpdateInfoDetail {
        @JsonProperty("url")
        public String url;

        /**
         * The flags arrive as strings, so callers compare text rather than booleans.
         */
        @JsonProperty("need_update")
        public String needUpdate;
        
        @JsonProperty("force")
        public String force;
        
        @JsonProperty("version")
        public String version;
        
        @JsonProperty("desc")
        public String[] desc;
        
        @JsonProperty("size")
        public String size;
    }
    
    @JsonProperty("data")
    public UpdateInfoDetail data;
}

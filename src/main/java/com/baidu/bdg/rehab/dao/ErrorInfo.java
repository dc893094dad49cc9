/*
 * Holds the errno, msg and untyped data that every response here shares; subclasses redeclare data
 * with a concrete type.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

// base class for all API data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorInfo {
    @JsonProperty("errno")
    public int error;

    @JsonProperty("msg")
    public String errorMessage;

    @JsonProperty("data")
    public Object data;

    public void writeCache(String key, String jsonString) {

    }
}

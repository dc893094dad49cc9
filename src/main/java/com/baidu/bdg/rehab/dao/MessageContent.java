/*
 * Jackson model whose data is a JSON array of messages with id, title, time and content, all kept
 * as strings.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageContent extends ErrorInfo {
    @JsonProperty("data")
    public ArrayList<MessageItem> data;

    public static class MessageItem {
        @JsonProperty("id")
        public String id;

        @JsonProperty("title")
        public String title;

        @JsonProperty("time")
        public String time;

        @JsonProperty("content")
        public String content;
    }
}

/*
 * Deserializes an ad-list response in which "data" is an array of ads, each holding its id,
 * picture url, title and link as strings.
 */
package com.baidu.bdg.rehab.data;

import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 *
 * "errno": 0, "errmsg": "", "data": [ { "id": 1,
 * "pic_url": ..., "title": "ad1", "link": ... } ]
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdData extends ErrorInfo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ad {
        @JsonProperty("id")
        public String id;
        @JsonProperty("pic_url")
        public String picUrl;
        @JsonProperty("title")
        public String title;
        @JsonProperty("link")
        public String link;
    }

    /**
     * The list starts empty, so a response without a "data" key yields no ads instead of null. An
     * explicit JSON null still replaces it.
     */
    @JsonProperty("data")
    public ArrayList<Ad> data = new ArrayList<AdData.Ad>();
}

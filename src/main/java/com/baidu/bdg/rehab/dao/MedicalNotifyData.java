/*
 * Jackson model whose data is a JSON array of dated entries. The list starts empty, so an absent
 * data key yields no items.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalNotifyData extends ErrorInfo {
    @JsonProperty("data")
    public ArrayList<Item> notifyList = new ArrayList<Item>();

    public static class Item {
        @JsonProperty("date")
        public String date;

        /**
         * The meds key is stored in message.
         */
        @JsonProperty("meds")
        public String message;
    }
}

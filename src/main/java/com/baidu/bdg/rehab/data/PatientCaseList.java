/*
 * Deserializes a patient's list of medical cases, each with string identifiers, picture urls and
 * item fields. Item keeps field_value untyped because type "3" items carry a list of name-value
 * maps while other types carry a string. getConent flattens either shape into display text.
 */
package com.baidu.bdg.rehab.data;

import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 病案列表
 *
 *         "errno": 0, "errmsg": "", "data": [ { "medical_case_id": 1, "type": 1,
 *         "creater": 1, "create_at": 12, "pid": 1, "did": 1, "pic_url": [
 *         ... ], "items": [ { "field_type": "1",
 *         "field_name": "name", "field_value": "病案备注" }, { "field_type": "1",
 *         "field_name": "birthday", "field_value": "2011-12-23" } ] } ]
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PatientCaseList extends ErrorInfo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PatientCase {
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Item {
            @JsonProperty("medical_case_item_id")
            public String medicalCaseItemId;

            @JsonProperty("field_type")
            public String fieldType;

            @JsonProperty("field_name")
            public String fieldName;

            @JsonProperty("field_value")
            public Object fieldValue;

            /**
             * Turns the item into display text. For type "3" it expects fieldValue to be a list of
             * maps and writes one "field_name:field_value" line per entry, so [{field_name:"a",
             * field_value:"b"}] gives "a:b\n", and a missing key prints as "null". Other types
             * return fieldValue cast to String, with both null and the literal text "null" mapped
             * to an empty string.
             */
            public String getConent() {
                String conect = "";
                if (fieldType.equals("3")) {
                    StringBuffer buffer = new StringBuffer();
                    // Jackson deserializes a JSON array of objects into an ArrayList of
                    // LinkedHashMap, which this unchecked cast relies on. Any other shape throws
                    // ClassCastException.
                    ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) fieldValue;
                    for (int i = 0; i < list.size(); i++) {
                        HashMap<String, String> map = list.get(i);
                        buffer.append(map.get("field_name") + ":"
                                + map.get("field_value") + "\n");
                    }
                    conect = buffer.toString();
                } else {
                    if (null != fieldValue) {
                        if (fieldValue.equals("null")) {
                            conect = "";
                        } else {
                            conect = (String) fieldValue;
                        }
                    } else {
                        conect = "";
                    }
                }
                return conect;
            }
        }

        /**
         * 病历唯一标识
         */
        @JsonProperty("medical_case_id")
        public String medicalCaseId;

        /**
         * 会话id
         */
        @JsonProperty("conn_id")
        public String connId;

        @JsonProperty("type")
        public String type;

        /**
         * 创建者uid
         */
        @JsonProperty("creater")
        public String creater;

        /**
         * 创建时间
         */
        @JsonProperty("create_at")
        public String createAt;

        /**
         * 病人id
         */
        @JsonProperty("pid")
        public String pid;

        /**
         * 医生id
         */
        @JsonProperty("did")
        public String did;

        /**
         * 病案图片url的array
         */
        @JsonProperty("pic_url")
        public ArrayList<String> images;

        /**
         * Uses the local Item type rather than CaseItemData, so these items are not Parcelable but
         * gain getConent.
         */
        @JsonProperty("items")
        public ArrayList<Item> items;
    }

    @JsonProperty("data")
    public ArrayList<PatientCase> data;
}

/*
 * Jackson model for a doctor list response. The data object holds a map from string keys to lists
 * of doctor entries. Each entry adds two fields that have no JsonProperty annotation.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorList extends ErrorInfo {
    @JsonProperty("data")
    public DoctorListContent data;

    public static class DoctorListContent {
        /**
         * Because this is a HashMap, iteration does not follow the order of the keys in the JSON.
         */
        @JsonProperty("doctorlist")
        public HashMap<String, ArrayList<DoctorInfo>> docList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DoctorInfo {
        @JsonProperty("id")
        public String id;
        @JsonProperty("passport_id")
        public String passportId;
        @JsonProperty("doctor_name")
        public String doctorName;
        @JsonProperty("doctor_name_pinyin")
        public String doctorNamePinyin;
        @JsonProperty("hospital_id")
        public String hospitalId;
        @JsonProperty("hospital_name")
        public String hospitalName;
        @JsonProperty("department_id")
        public String departmentId;
        @JsonProperty("department_name")
        public String departmentName;
        @JsonProperty("pic")
        public String pic;
        @JsonProperty("group_id")
        public String groupId;
        @JsonProperty("group_name")
        public String groupName;

        /**
         * Not annotated; these start as false and an empty string unless other code sets them.
         */
        public boolean isIndex = false;
        public String firstLetter = "";
    }
}

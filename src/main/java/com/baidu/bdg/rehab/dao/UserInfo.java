/*
 * Deserializes a user-info response into a status string and a nested patient record, matching the
 * sample JSON above. Numeric values such as "sex" and "birth_date" land in String fields because
 * Jackson coerces scalar JSON numbers to text by default.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * {"errno":0,"errmsg":"get user info success","data":{"patient_status":1,"
 * patient_info":{"pid":...,"name":...,
 * "mobile":...,"sex":1,"birth_date":1403165952,"head_pic":""}}}
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo extends ErrorInfo {
    public static class PatientInfo {
        /**
         * The JSON key "pid" fills patinetId. The annotation fixes the wire name, so renaming the
         * field does not change the JSON mapping.
         */
        @JsonProperty("pid")
        public String patinetId;

        @JsonProperty("name")
        public String patientName;

        @JsonProperty("mobile")
        public String mobile;

        @JsonProperty("sex")
        public String sex;

        @JsonProperty("birth_date")
        public String birthDate;

        @JsonProperty("head_pic")
        public String pic;

        @JsonProperty("disease")
        public String disease;
    }

    public static class UserData {
        @JsonProperty("patient_status")
        public String userStatus;

        @JsonProperty("patient_info")
        public PatientInfo patientInfo;
    }

    @JsonProperty("data")
    public UserData data;
}

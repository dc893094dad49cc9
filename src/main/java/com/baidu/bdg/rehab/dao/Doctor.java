/*
 * Jackson model for a single-doctor response. Its data wraps a doctor_info object whose profile
 * fields are all kept as strings, including the case and patient counts.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Doctor extends ErrorInfo {
    @JsonProperty("data")
    public DoctorData doctorData;

    /**
     * This class has no ignoreUnknown annotation, so extra keys beside doctor_info follow the
     * ObjectMapper's own unknown-property setting.
     */
    public static class DoctorData {
        @JsonProperty("doctor_info")
        public DoctorMsg doctorMsg;
    }
    
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DoctorMsg implements Serializable {
        @JsonProperty("hiid")
        public String hiId;

        @JsonProperty("did")
        public String id;

        @JsonProperty("parent_id")
        public String parentId;

        @JsonProperty("name")
        public String name;

        @JsonProperty("hospital_name")
        public String hospital;

        @JsonProperty("department_name")
        public String department;

        @JsonProperty("title_name")
        public String titleName; // 职称

        @JsonProperty("skill")
        public String skill; // 擅长领域

        @JsonProperty("medical_case_count")
        public String medicalCaseCount; // 病例数

        @JsonProperty("patient_count")
        public String patientCount; // 患者数

        @JsonProperty("head_pic")
        public String headPic; // 医生头像地址

        @JsonProperty("certify_status")
        public String certifyStatus;

        @JsonProperty("baike_status")
        public String baikeStatus;
    }
}

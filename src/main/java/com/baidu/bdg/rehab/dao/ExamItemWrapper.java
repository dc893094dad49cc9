/*
 * Jackson model for a rehab exam response whose data holds exam items, patient and doctor
 * summaries, and two message strings. Every field starts non-null as an empty object, list or
 * string, so keys missing from the JSON leave usable defaults instead of null.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamItemWrapper extends ErrorInfo {

    @JsonProperty("data")
    public ExamItemData data = new ExamItemData();

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExamItemData {

        /**
         * Defaults to an empty list, so callers can iterate it even when rehab_program_exam is
         * absent.
         */
        @JsonProperty("rehab_program_exam")
        public ArrayList<ExamItem> examItemList = new ArrayList<ExamItem>();

        @JsonProperty("patient_info")
        public PatientInfo patientInfo = new PatientInfo();

        /**
         * DoctorInfo here is the nested class below, with only doctor_name and pic.
         */
        @JsonProperty("doctor_info")
        public DoctorInfo doctorInfo = new DoctorInfo();

        @JsonProperty("top_message")
        public String topMessage = "";

        @JsonProperty("doctor_message")
        public String doctorMessage = "";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PatientInfo {
        @JsonProperty("patient_name")
        public String patientName = "";

        @JsonProperty("pic")
        public String pic = "";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DoctorInfo {
        @JsonProperty("doctor_name")
        public String docterName = "";

        @JsonProperty("pic")
        public String pic = "";
    }

    /**
     * Unlike its sibling classes, this one lacks ignoreUnknown, so unexpected keys inside an exam
     * item follow the ObjectMapper's own setting.
     */
    public static class ExamItem {

        @JsonProperty("id")
        public String id = "";

        @JsonProperty("date")
        public String date = "";

        @JsonProperty("task_type")
        public String taskType = "";

        @JsonProperty("task_detail")
        public String taskDetail = "";

        @JsonProperty("task_title")
        public String taskTitle = "";

        @JsonProperty("ref_id")
        public String refId = "";

        @JsonProperty("patient_category_id")
        public String patientCategoryId = "";

        @JsonProperty("result")
        public String result = "";
    }
}

/*
 * Jackson model for a disease response. It holds the common errno and msg fields plus a data
 * object with a list of diseases, one detailed disease record and a short doctor summary. Every
 * class here ignores unknown JSON keys, and every leaf value is kept as a string.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DiseaseInfo extends ErrorInfo {
    /**
     * Typed data field for this response, bound to the same "data" key the base class declares.
     */
    @JsonProperty("data")
    public DiseaseData data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DiseaseData {
        @JsonProperty("diseases")
        public ArrayList<Disease> diseases;

        @JsonProperty("disease_info")
        public DiseaseInfoDetail diseaseInfo;

        /**
         * Inside this file, DoctorInfo resolves to the nested class below, not the package-level
         * DoctorInfo response type, so only doctor_name and pic are read.
         */
        @JsonProperty("doctor_info")
        public DoctorInfo doctorInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DiseaseInfoDetail {
        @JsonProperty("disease_id")
        public String diseaseID;

        @JsonProperty("disease")
        public String diseaseName;

        @JsonProperty("first_diagnose")
        public String firstDiagnoes;

        @JsonProperty("last_diagnose")
        public String latestDiagnose;

        @JsonProperty("surgery")
        public String surgery;

        @JsonProperty("drug_allergy")
        public String drugAllergy;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DoctorInfo {

        @JsonProperty("doctor_name")
        public String doctorName;

        @JsonProperty("pic")
        public String pic;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Disease {
        @JsonProperty("id")
        public String id;

        @JsonProperty("disease")
        public String disease;

        @JsonProperty("surgery")
        public String surgery;
    }
}

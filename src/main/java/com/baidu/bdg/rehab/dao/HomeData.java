/*
 * Jackson model for a response whose data object carries a daily news entry, a patient profile, a
 * list of doctors and banner ads reused from AdData. The news and patient types are built through
 * @JsonCreator constructors. The doctor type is filled field by field and can contain a parent
 * doctor of the same type. Any object or list absent from the JSON stays null.
 */
package com.baidu.bdg.rehab.dao;

import com.baidu.bdg.rehab.data.AdData;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class HomeData extends ErrorInfo {

    @JsonProperty("data")
    public DataInfo data;
    
    /**
     * This class has no ignoreUnknown annotation, so extra keys in the data object follow the
     * ObjectMapper's own setting.
     */
    public static final class DataInfo {

        @JsonProperty("daily_news")
        public DailyNews dailyNews;

        @JsonProperty("patient_info")
        public PatientInfo patientInfo;

        @JsonProperty("doctors_info")
        public ArrayList<DocterInfo> doctorArray;
        
        @JsonProperty("banners")
        public ArrayList<AdData.Ad> banners;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static final class DailyNews {
            public final String nid;
            public final String title;
            public final String createAt;
            public final String url;

            @JsonCreator
            public DailyNews(
                    @JsonProperty("nid") final String nid,
                    @JsonProperty("title") final String title,
                    @JsonProperty("create_at") final String createAt,
                    @JsonProperty("url") final String url) {
                this.nid = nid;
                this.title = title;
                this.createAt = createAt;
                this.url = url;
            }
        }
        
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static final class PatientInfo {
        	
        	public PatientInfo(){};
        	
        	/**
        	 * The fields stay public and mutable after construction, and age is kept as text
        	 * alongside birth_date rather than derived from it.
        	 */
        	@JsonCreator
        	public PatientInfo(@JsonProperty("pid") final String pid,
        			@JsonProperty("name") final String name,
        			@JsonProperty("sex") final String sex,
        			@JsonProperty("birth_date") final String birthDate,
        			@JsonProperty("mobile") final String mobile,
        			@JsonProperty("head_pic") final String headPic,
        			@JsonProperty("disease") final String disease,
        			@JsonProperty("age") final String age){
        		this.pid = pid;
        		this.name = name;
        		this.sex = sex;
        		this.birthDate = birthDate;
        		this.mobile = mobile;
        		this.headPic = headPic;
        		this.disease = disease;
        		this.age = age;
        	}
        	
            public String pid;
            public String name;
            public String sex;
            public String birthDate;
            public String mobile;
            public String headPic;
            public String disease;
            public String age;
        }
        
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DocterInfo{
        	
        	@JsonProperty("did")
            public String did;
        	@JsonProperty("passport_id")
            public String passportId;
        	@JsonProperty("parent_id")
            public String parentId;
        	@JsonProperty("name")
            public String name;
        	@JsonProperty("hospital_id")
            public String hospitalId;
        	@JsonProperty("hospital_name")
            public String hospitalName;
        	@JsonProperty("department_id")
            public String departmentId;
        	@JsonProperty("department_name")
            public String departmentName;
        	@JsonProperty("title_id")
            public String titleId;
        	@JsonProperty("title_name")
            public String titleName;
        	@JsonProperty("skill")
            public String skill;
        	@JsonProperty("medical_case_count")
            public String medicalCaseCount;
        	@JsonProperty("patient_count")
            public String patientCount;
        	@JsonProperty("doctor_url")
            public String doctorUrl;
        	@JsonProperty("doctor_say")
            public String doctorSay;
        	@JsonProperty("head_pic")
            public String headPic;
        	@JsonProperty("qr_url")
            public String qrUrl;
        	@JsonProperty("certify_status")
            public String certifyStatus;
        	@JsonProperty("baike_status")
            public String baikeStatus;
        	/**
        	 * Has the same type as its holder, so a parent entry can carry its own parent_info in
        	 * turn; it is null when the key is absent.
        	 */
        	@JsonProperty("parent_info")
            public DocterInfo parentInfo;
        	
        }
    }
}

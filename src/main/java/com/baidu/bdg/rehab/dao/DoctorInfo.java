/*
 * Response whose data is a single DoctorList.DoctorInfo, reusing the list entry shape for one
 * doctor.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DoctorInfo extends ErrorInfo {
    @JsonProperty("data")
    public DoctorList.DoctorInfo data;
}

/*
 * Request body for creating a medical case: a type, an option_pic string and the CaseItemData
 * entries, serialized by Jackson.
 */
package com.baidu.bdg.rehab.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class MedicalCaseInput {
    @JsonProperty("type")
    public String type;

    @JsonProperty("option_pic")
    public String optionPic;

    @JsonProperty("items")
    public ArrayList<CaseItemData> items;
}

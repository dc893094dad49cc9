/*
 * Represents one medical-case field whose value shape depends on fieldType: types "1" and "2" hold
 * a string, and type "3" holds a list of string maps. Jackson reads the type from JSON, the copy
 * constructor copies it deeply, and it passes between components as a Parcelable. Parceling and
 * copying branch on fieldType or on the runtime class of fieldValue.
 */
package com.baidu.bdg.rehab.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true )
public class CaseItemData implements Parcelable {

    @JsonProperty("medical_case_item_id")
    public String medicalCaseItemId = "";

    @JsonProperty("field_type")
    public String fieldType = "";

    @JsonProperty("field_name")
    public String fieldName = "";

    /**
     * 如果是type 3 的列表 , 当作 ArrayList<HashMap<String,String>> 处理
     */
    @JsonProperty("field_value")
    public Object fieldValue;

    /**
     * Mirrors writeToParcel. It reads three strings, then a string for types "1" and "2", a list
     * for "3", and nothing for any other type. The reader therefore must see the same fieldType
     * the writer did.
     */
    private CaseItemData(Parcel in) {
        medicalCaseItemId = in.readString();
        fieldType = in.readString();
        fieldName = in.readString();

        if (fieldType.equals("1") || fieldType.equals("2")) {
            fieldValue = in.readString();
        } else if (fieldType.equals("3")) {
            fieldValue = in.readArrayList(LinkedHashMap.class.getClassLoader());
        }
    }

    public CaseItemData() {
    }

    /**
     * Makes a deep copy: strings are duplicated and each list entry becomes a fresh HashMap, so
     * editing the copy's maps leaves src untouched. Every list element must be a Map. Any other
     * fieldValue class leaves the copy's value null.
     */
    public CaseItemData(CaseItemData src) {
        medicalCaseItemId = new String(src.medicalCaseItemId);
        fieldType = new String(src.fieldType);
        fieldName = new String(src.fieldName);
        if (src.fieldValue != null) {
            if (src.fieldValue instanceof String) {
                fieldValue = new String((String)src.fieldValue);
            } else if (src.fieldValue instanceof ArrayList) {
                fieldValue = new ArrayList<HashMap<String, String>>();
                for (int i = 0; i < ((ArrayList<?>)src.fieldValue).size(); i++) {
                    HashMap<String, String> newMap = new HashMap<String, String>(
                                (Map<String, String>) ((ArrayList<?>)src.fieldValue).get(i));
                    ((ArrayList<HashMap<String, String>>)fieldValue).add(newMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medicalCaseItemId);
        dest.writeString(fieldType);
        dest.writeString(fieldName);

        // Types "1" and "2" always write exactly one string, using "" for null, so the reader's
        // readString stays aligned.
        if (fieldType.equals("1") || fieldType.equals("2")) {
            if (null != fieldValue) {
                dest.writeString(String.valueOf(fieldValue));
            } else {
                dest.writeString("");
            }
        } else if (fieldType.equals("3")) {
            // A non-list value for type "3" is written as a null list, which reads back as null.
            if (fieldValue instanceof ArrayList) {
                dest.writeList((ArrayList<HashMap<String, String>>) fieldValue);
            } else {
                dest.writeList(null);
            }
        }
    }

    public static final Parcelable.Creator<CaseItemData> CREATOR = new Parcelable.Creator<CaseItemData>() {
        @Override
        public CaseItemData createFromParcel(Parcel source) {
            return new CaseItemData(source);
        }

        @Override
        public CaseItemData[] newArray(int size) {
            return new CaseItemData[size];
        }
    };
}

/*
 * Deserializes a single medical-case response and lets its "data" payload travel between Android
 * components as a Parcelable. MedicalCaseData holds its identifiers as strings, a list of picture
 * urls and two lists of CaseItemData, "items" and "user", whose own parceling handles each field
 * value. writeToParcel and the private Parcel constructor must stay in step: seven strings in
 * fixed order, then picUrl, items and user as lists.
 */
package com.baidu.bdg.rehab.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * "errno": 0, "errmsg": "", "data": { "medical_case_id": 1, "type": 1,
 * "creater": 1, "create_at": 11, "pid": 1, "did": 1, "pic_url":
 * [...], "items": [ { "field_type": "1", "field_name":
 * "name", "field_value": "病案备注" }, { "field_type": "1", "field_name":
 * "birthday", "field_value": "2011-12-23" } ] }
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalCase extends ErrorInfo {
    public static class MedicalCaseData implements Parcelable {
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
        /**
         * 发布类型 , 0代表医生发布 , 1代表病人发布
         */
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
        public ArrayList<String> picUrl;

        /**
         * 创建病案的字段信息
         */
        @JsonProperty("items")
        public ArrayList<CaseItemData> items;

        /**
         * 病人特有的信息
         */
        @JsonProperty("user")
        public ArrayList<CaseItemData> user;


        /**
         * Reads back exactly what writeToParcel wrote. A new field must be added at the same
         * position in both methods, or every later value shifts.
         */
        private MedicalCaseData(Parcel in) {
            medicalCaseId = in.readString();
            connId = in.readString();
            type = in.readString();
            creater = in.readString();
            createAt = in.readString();
            pid = in.readString();
            did = in.readString();

            picUrl = in.readArrayList(String.class.getClassLoader());
            // Passing the CaseItemData class loader lets the parcel locate CaseItemData.CREATOR
            // when it rebuilds each item.
            items = in.readArrayList(CaseItemData.class.getClassLoader());
            user = in.readArrayList(CaseItemData.class.getClassLoader());
        }

        /**
         * Jackson needs this no-argument constructor to instantiate the payload.
         */
        public MedicalCaseData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by name to unparcel the payload, and it delegates to the
         * private Parcel constructor.
         */
        public static final Parcelable.Creator<MedicalCaseData> CREATOR = new Parcelable.Creator<MedicalCaseData>() {
            @Override
            public MedicalCaseData createFromParcel(Parcel source) {
                return new MedicalCaseData(source);
            }

            @Override
            public MedicalCaseData[] newArray(int size) {
                return new MedicalCaseData[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(medicalCaseId);
            dest.writeString(connId);
            dest.writeString(type);
            dest.writeString(creater);
            dest.writeString(createAt);
            dest.writeString(pid);
            dest.writeString(did);

            // writeList accepts null lists, so absent pictures or items survive the round trip as
            // null.
            dest.writeList(picUrl);
            dest.writeList(items);
            dest.writeList(user);
        }
    }

    @JsonProperty("data")
    public MedicalCaseData data;
}

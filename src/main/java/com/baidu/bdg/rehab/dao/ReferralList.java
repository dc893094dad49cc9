/*
 * Deserializes a referral-list response. Besides what ErrorInfo carries, "data" holds a map from
 * string keys to each day's morning and afternoon availability, plus one booked-info record.
 * Unknown JSON keys are ignored on the outer class and on the per-day entries.
 */
package com.baidu.bdg.rehab.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferralList extends ErrorInfo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReferralOneDayInfo {
        @JsonProperty("am_left")
        public String amLeft;

        @JsonProperty("pm_left")
        public String pmLeft;

        /**
         * Jackson builds each entry through this constructor, so a day missing "am_left" or
         * "pm_left" reports "0" rather than null.
         */
        public ReferralOneDayInfo() {
            amLeft = "0";
            pmLeft = "0";
        }
    }

    public static class BookedInfo {
        @JsonProperty("booked")
        public String booked;

        @JsonProperty("date")
        public String date;

        @JsonProperty("am_pm")
        public String amPm;
        
        /**
         * These defaults stand when a key is absent: booked and amPm read "0", and date reads
         * empty.
         */
        public BookedInfo() {
            booked = "0";
            date = "";
            amPm = "0";
        }
    }

    public static class Data {
        @JsonProperty("referral_list")
        public HashMap<String, ReferralOneDayInfo> referralList;

        @JsonProperty("booked_info")
        public BookedInfo bookedInfo;
    }

    @JsonProperty("data")
    public Data data;
}

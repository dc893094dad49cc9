/*
 * Deserializes home notices as a list of string-keyed maps, leaving each value untyped for callers
 * to cast.
 */
package com.baidu.bdg.rehab.data;

import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeNoticeList extends ErrorInfo {
    @JsonProperty("data")
    public ArrayList<HashMap<String,Object>> data;
}

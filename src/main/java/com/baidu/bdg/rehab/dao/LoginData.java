/*
 * Adds a cookie string, empty by default, to the common response fields.
 */
package com.baidu.bdg.rehab.dao;

public class LoginData extends ErrorInfo {
    public String cookie = "";
}

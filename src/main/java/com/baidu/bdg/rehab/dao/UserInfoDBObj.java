/*
 * Plain storage record of a user's picture path, mobile, name, sex and birthday.
 */
package com.baidu.bdg.rehab.dao;

public class UserInfoDBObj extends DBObject {
    public String picPath;
    public String mobile;
    public String name;
    public String sex;
    public String birthDay;
}

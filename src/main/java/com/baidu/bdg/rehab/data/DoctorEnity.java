package com.baidu.bdg.rehab.data;

/**
 * One row of the doctor conversation list: who the doctor is, a line of text, the time of the
 * latest news and the unread count shown in the badge.
 */
public class DoctorEnity {
    private String name;
    private String titleName;
    private String description;
    private String url;
    private String time = "";
    private String count = "";

    public DoctorEnity(String name, String titleName, String description, String url) {
        this.name = name;
        this.titleName = titleName;
        this.description = description;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * A String, so that it is shown as text and not taken for a resource id.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * There is news while the unread count is above zero.
     */
    public boolean isHaveNews() {
        try {
            return Integer.parseInt(count) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

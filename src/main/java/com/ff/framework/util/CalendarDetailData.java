/*
 * Plain data holder for one detail entry of a calendar day: a hex color string, a course type, an
 * address, start and end times as longs, a course name and a transaction id. CalendarUtils fills
 * these entries with fixed values and attaches them in lists to each CalendarData cell. Unset
 * fields stay null or 0.
 */
package com.ff.framework.util;

/**
 * 显示带有详细数据信息的时间表
 * */
public class CalendarDetailData {


    private String hex_color;
    private int course_type;
    private String address;
    private long from_time;
    private  String  CourseName;
    private long to_time;
    private int transaction_id;

    public String getHex_color() {
        return hex_color;
    }

    public void setHex_color(String hex_color) {
        this.hex_color = hex_color;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getFrom_time() {
        return from_time;
    }

    public void setFrom_time(long from_time) {
        this.from_time = from_time;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        // The capitalized field differs in case from the parameter, so this assignment reaches the
        // field without this.
        CourseName = courseName;
    }

    public int getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }

    public long getTo_time() {
        return to_time;
    }

    public void setTo_time(long to_time) {
        this.to_time = to_time;
    }
}

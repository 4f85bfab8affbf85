/*
 * Holds a date string and the course entries for that date as a list of CalendarDetailData. The
 * nested static CoursTableInfoBean is a separate holder for one course slot. The outer list is
 * typed to CalendarDetailData rather than to this nested class, and nothing here converts between
 * the two.
 */
package com.mirero.ffeducation.http.bean.timetable;

import com.ff.framework.util.CalendarDetailData;

import java.util.List;

public class FFScheduleBean {

    private String date;
    /**
     * Null until it is set, so callers should check it before iterating.
     */
    private List<CalendarDetailData> coursTableInfo;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<CalendarDetailData> getCoursTableInfo() {
        return coursTableInfo;
    }

    public void setCoursTableInfo(List<CalendarDetailData> coursTableInfo) {
        this.coursTableInfo = coursTableInfo;
    }

    public static class CoursTableInfoBean {

        private String address;
        /**
         * from_time and to_time are longs, and nothing checks that from_time comes before to_time.
         */
        private long from_time;
        /**
         * A capitalised field name; its accessors are still getCourseName and setCourseName.
         */
        private String CourseName;
        private int transaction_id;
        private int course_type;
        private long to_time;
        /**
         * Kept as the raw string; nothing here parses it or checks it as a colour.
         */
        private String hex_color;

        public String getHex_color() {
            return hex_color;
        }

        public void setHex_color(String hex_color) {
            this.hex_color = hex_color;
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

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public int getTransaction_id() {
            return transaction_id;
        }

        public void setTransaction_id(int transaction_id) {
            this.transaction_id = transaction_id;
        }

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public long getTo_time() {
            return to_time;
        }

        public void setTo_time(long to_time) {
            this.to_time = to_time;
        }

    }
}

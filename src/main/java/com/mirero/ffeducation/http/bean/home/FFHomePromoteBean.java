/*
 * Bundles three groups of entries, held in fields named for courses, teachers and organizations.
 * Each group is a separate nested class with the same five fields: total, rowNum, pageNum, an
 * image prefix and a list of entries. Each group also declares its own nested ListBean, so the
 * three entry types share a simple name but are distinct classes with different fields. Data moves
 * only through setters and getters; nothing computes, validates or links the groups. All three
 * groups start null, so a caller must check each getter before reading a group's list.
 */
package com.mirero.ffeducation.http.bean.home;

import java.util.List;

public class FFHomePromoteBean {


    /**
     * Null until setCourseRecommends is called, like the two group fields below it.
     */
    private CourseRecommendsBean courseRecommends;
    private TeacherRecommendsBean teacherRecommends;
    private OrgRecommendsBean orgRecommends;

    /**
     * Returns the stored group object itself, so changes made through the returned object alter
     * this bean's group.
     */
    public CourseRecommendsBean getCourseRecommends() {
        return courseRecommends;
    }

    public void setCourseRecommends(CourseRecommendsBean courseRecommends) {
        this.courseRecommends = courseRecommends;
    }

    public TeacherRecommendsBean getTeacherRecommends() {
        return teacherRecommends;
    }

    public void setTeacherRecommends(TeacherRecommendsBean teacherRecommends) {
        this.teacherRecommends = teacherRecommends;
    }

    public OrgRecommendsBean getOrgRecommends() {
        return orgRecommends;
    }

    public void setOrgRecommends(OrgRecommendsBean orgRecommends) {
        this.orgRecommends = orgRecommends;
    }

    /**
     * total, rowNum and pageNum are stored as given, and nothing checks them against each other or
     * against the size of list. For example, total 20 with a three-item list is accepted as is.
     */
    public static class OrgRecommendsBean {

        private int total;
        private int rowNum;
        private int pageNum;
        private String imagePrefix;
        /**
         * Inside this class, ListBean resolves to OrgRecommendsBean.ListBean, not to the teacher
         * or course entry type. The list starts null, and setList stores the caller's list object
         * itself, so later changes to that list show through getList.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRowNum() {
            return rowNum;
        }

        public void setRowNum(int rowNum) {
            this.rowNum = rowNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getImagePrefix() {
            return imagePrefix;
        }

        public void setImagePrefix(String imagePrefix) {
            this.imagePrefix = imagePrefix;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the list reference, so passing null makes getList return null again.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entry type for the organization group. It has two int identifiers, five String fields
         * and an int level_type, and each is read and written only through its own accessor pair.
         */
        public static class ListBean {

            private int customer_number;
            private int organization_number;
            private String short_name;
            private String image_name;
            private String intro;
            private String full_name;
            private String short_intro;
            private int level_type;

            public int getCustomer_number() {
                return customer_number;
            }

            public void setCustomer_number(int customer_number) {
                this.customer_number = customer_number;
            }

            public int getOrganization_number() {
                return organization_number;
            }

            public void setOrganization_number(int organization_number) {
                this.organization_number = organization_number;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getImage_name() {
                return image_name;
            }

            public void setImage_name(String image_name) {
                this.image_name = image_name;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public String getShort_intro() {
                return short_intro;
            }

            public void setShort_intro(String short_intro) {
                this.short_intro = short_intro;
            }

            public int getLevel_type() {
                return level_type;
            }

            public void setLevel_type(int level_type) {
                this.level_type = level_type;
            }
        }
    }

    /**
     * Has the same five fields and accessors as OrgRecommendsBean, but its list holds
     * TeacherRecommendsBean.ListBean entries. Code written for one group's entries cannot be
     * passed another group's list, because the element types differ.
     */
    public static class TeacherRecommendsBean {

        private int total;
        private int rowNum;
        private int pageNum;
        private String imagePrefix;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRowNum() {
            return rowNum;
        }

        public void setRowNum(int rowNum) {
            this.rowNum = rowNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getImagePrefix() {
            return imagePrefix;
        }

        public void setImagePrefix(String imagePrefix) {
            this.imagePrefix = imagePrefix;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the list reference without copying, as the other two groups do.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entry type for the teacher group. Unlike the organization entry it has no
         * organization_number, and its level is a double while its other numbers are ints.
         */
        public static class ListBean {

            private int teaching_age;
            private String teaching_phase;
            private int sex_type;
            private int customer_number;
            /**
             * A double, so fractional values such as 4.5 are kept; an unset entry reads 0.0.
             */
            private double level;
            private String course_category_names;
            private String real_name;
            private int transaction_id;
            /**
             * Stored as a plain String, and the bean does not join it with imagePrefix.
             */
            private String idc_image;

            public int getTeaching_age() {
                return teaching_age;
            }

            public void setTeaching_age(int teaching_age) {
                this.teaching_age = teaching_age;
            }

            public String getTeaching_phase() {
                return teaching_phase;
            }

            public void setTeaching_phase(String teaching_phase) {
                this.teaching_phase = teaching_phase;
            }

            public int getSex_type() {
                return sex_type;
            }

            public void setSex_type(int sex_type) {
                this.sex_type = sex_type;
            }

            public int getCustomer_number() {
                return customer_number;
            }

            public void setCustomer_number(int customer_number) {
                this.customer_number = customer_number;
            }

            public double getLevel() {
                return level;
            }

            public void setLevel(double level) {
                this.level = level;
            }

            public String getCourse_category_names() {
                return course_category_names;
            }

            public void setCourse_category_names(String course_category_names) {
                this.course_category_names = course_category_names;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public int getTransaction_id() {
                return transaction_id;
            }

            public void setTransaction_id(int transaction_id) {
                this.transaction_id = transaction_id;
            }

            public String getIdc_image() {
                return idc_image;
            }

            public void setIdc_image(String idc_image) {
                this.idc_image = idc_image;
            }
        }
    }





    /**
     * Has the same group shape as the other two, but its entries below are the only ones whose
     * fields use camelCase names.
     */
    public static class CourseRecommendsBean {

        private int total;
        private int rowNum;
        private int pageNum;
        private String imagePrefix;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRowNum() {
            return rowNum;
        }

        public void setRowNum(int rowNum) {
            this.rowNum = rowNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getImagePrefix() {
            return imagePrefix;
        }

        public void setImagePrefix(String imagePrefix) {
            this.imagePrefix = imagePrefix;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entry type for the course group, and it mixes numeric types: viewCount is a float,
         * courseCount and two prices are doubles, and four more prices are Strings. The setter
         * parameter names here use underscores, but each setter writes the camelCase field that
         * its own name matches.
         */
        public static class ListBean {

            private String title;
            /**
             * A float stores whole numbers exactly only up to 16,777,216, so beyond that nearby
             * values round to the same stored number.
             */
            private float viewCount;
            private int courseType;
            private int courseNumber;
            /**
             * Written by setCourseCount, whose parameter is named class_hour. The parameter name
             * does not change which field receives the value.
             */
            private double courseCount;
            private String teachingType;
            private String imageNames;
            /**
             * finalPrice and coursePrice are doubles while the four price fields below are
             * Strings. The bean does not convert between the two forms or keep them consistent, so
             * finalPrice 99.0 and studentFinalPrice "120" can be held together.
             */
            private double finalPrice;
            private double coursePrice;
            private String teacherFinalPrice;
            private String teacherUnitPrice;
            private String studentFinalPrice;
            private String studentUnitPrice;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageNames() {
                return imageNames;
            }

            public void setImageNames(String image_names) {
                this.imageNames = image_names;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int course_type) {
                this.courseType = course_type;
            }

            public int getCourseNumber() {
                return courseNumber;
            }

            public void setCourseNumber(int course_number) {
                this.courseNumber = course_number;
            }


            public float getViewCount() {
                return viewCount;
            }

            public void setViewCount(float view_count) {
                this.viewCount = view_count;
            }

            public String getTeachingType() {
                return teachingType;
            }

            public void setTeachingType(String teaching_type) {
                this.teachingType = teaching_type;
            }

            public double getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(double class_hour) {
                this.courseCount = class_hour;
            }

            public double getCoursePrice() {
                return coursePrice;
            }

            /**
             * Stores the value untouched with no rounding, so a sum such as 0.1 + 0.2 is kept as
             * its nearest binary value, 0.30000000000000004.
             */
            public void setCoursePrice(double coursePrice) {
                this.coursePrice = coursePrice;
            }

            public double getFinalPrice() {
                return finalPrice;
            }

            public void setFinalPrice(double finalPrice) {
                this.finalPrice = finalPrice;
            }

            public String getTeacherFinalPrice() {
                return teacherFinalPrice;
            }

            /**
             * String prices keep whatever text they were set with, including null or non-numeric
             * text, because nothing parses them.
             */
            public void setTeacherFinalPrice(String teacherFinalPrice) {
                this.teacherFinalPrice = teacherFinalPrice;
            }

            public String getTeacherUnitPrice() {
                return teacherUnitPrice;
            }

            public void setTeacherUnitPrice(String teacherUnitPrice) {
                this.teacherUnitPrice = teacherUnitPrice;
            }

            public String getStudentFinalPrice() {
                return studentFinalPrice;
            }

            public void setStudentFinalPrice(String studentFinalPrice) {
                this.studentFinalPrice = studentFinalPrice;
            }

            public String getStudentUnitPrice() {
                return studentUnitPrice;
            }

            public void setStudentUnitPrice(String studentUnitPrice) {
                this.studentUnitPrice = studentUnitPrice;
            }
        }
    }
}

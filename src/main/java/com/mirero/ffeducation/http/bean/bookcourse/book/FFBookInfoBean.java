/*
 * Models one course-detail payload as a tree of serializable beans: the outer object holds five
 * section objects (one-to-one limits, an evaluation page, a teacher profile, a lesson list and
 * base course info) plus a wishlist flag, two price strings, an inventory count and a NIMHelper
 * holder. Data moves only through plain getters and setters; no method computes, validates or
 * copies anything, so each getter returns the value last set, or null, 0, 0.0 or false. Every
 * nested type is static and implements Serializable, so the whole tree serializes together.
 * Nothing keeps the fields repeated across sections in step.
 */
package com.mirero.ffeducation.http.bean.bookcourse.book;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Java computes the serialization version of this class and of each nested class from its
 * structure, so adding, removing or retyping a field makes instances serialized before the change
 * incompatible with the new class.
 */
public class FFBookInfoBean implements Serializable{

    private CourseOnetoone courseOnetoone;
    private CourseEvaluatesListBean courseEvaluatesList;
    private TeacherOrgBean teacherOrg;
    private CourseLessonsListBean courseLessonsList;
    private CourseBaseInfoBean courseBaseInfo;
    /**
     * Held as a String rather than a boolean; nothing here parses it, so callers decide how its
     * text is read, and it is null until set.
     */
    private String wishlistFlag;
    /**
     * toUnitPrice and toFinalPrice are kept as text exactly as set; any arithmetic or formatting
     * needs parsing by the caller, and no relation between the two values is checked.
     */
    private String toUnitPrice;
    private String toFinalPrice;
    /**
     * A plain int that stays 0 when never set, so a 0 read back may mean either a stored 0 or a
     * value that was never provided.
     */
    private int inventoryCount;
    /**
     * The field shares its name with the nested type below; in expressions the simple name
     * NIMHelper resolves to this field, and the accessors spell the type as
     * FFBookInfoBean.NIMHelper, which is unambiguous.
     */
    private NIMHelper NIMHelper;

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public FFBookInfoBean.NIMHelper getNIMHelper() {
        return NIMHelper;
    }

    public void setNIMHelper(FFBookInfoBean.NIMHelper NIMHelper) {
        this.NIMHelper = NIMHelper;
    }

    /**
     * Both fields are public as well as having accessors, so code may write them directly without
     * the setters. FFTeachInfoBean also refers to this type, so changes here alter both beans.
     */
    public static class NIMHelper  implements Serializable{      //可以倒聊天的标志
        public String getNimAccid() {
            return nimAccid;
        }

        public void setNimAccid(String nimAccid) {
            this.nimAccid = nimAccid;
        }

        public String getNimToken() {
            return nimToken;
        }

        public void setNimToken(String nimToken) {
            this.nimToken = nimToken;
        }

        /**
         * Declared after the accessors but behave the same; both are null until assigned, and
         * serializing the enclosing bean writes them along with everything else.
         */
        public String nimAccid;
        public String nimToken;
    }
    public String getWishlistFlag() {
        return wishlistFlag;
    }

    public void setWishlistFlag(String wishlistFlag) {
        this.wishlistFlag = wishlistFlag;
    }

    public String getToUnitPrice() {
        return toUnitPrice;
    }

    public void setToUnitPrice(String toUnitPrice) {
        this.toUnitPrice = toUnitPrice;
    }

    public String getToFinalPrice() {
        return toFinalPrice;
    }

    public void setToFinalPrice(String toFinalPrice) {
        this.toFinalPrice = toFinalPrice;
    }

    public CourseOnetoone getCourseOnetoone() {
        return courseOnetoone;
    }

    public void setCourseOnetoone(CourseOnetoone courseOnetoone) {
        this.courseOnetoone = courseOnetoone;
    }

    public CourseEvaluatesListBean getCourseEvaluatesList() {
        return courseEvaluatesList;
    }

    public void setCourseEvaluatesList(CourseEvaluatesListBean courseEvaluatesList) {
        this.courseEvaluatesList = courseEvaluatesList;
    }

    public TeacherOrgBean getTeacherOrg() {
        return teacherOrg;
    }

    public void setTeacherOrg(TeacherOrgBean teacherOrg) {
        this.teacherOrg = teacherOrg;
    }

    public CourseLessonsListBean getCourseLessonsList() {
        return courseLessonsList;
    }

    public void setCourseLessonsList(CourseLessonsListBean courseLessonsList) {
        this.courseLessonsList = courseLessonsList;
    }

    public CourseBaseInfoBean getCourseBaseInfo() {
        return courseBaseInfo;
    }

    public void setCourseBaseInfo(CourseBaseInfoBean courseBaseInfo) {
        this.courseBaseInfo = courseBaseInfo;
    }

    /**
     * Pairs the course record with an imagePrefix string; the prefix is stored apart from the
     * image names inside CourseInfoBean and nothing in this class joins them.
     */
    public static class CourseBaseInfoBean implements Serializable {//课程基本信息

        private CourseInfoBean courseInfo;
        private String imagePrefix;

        public String getImagePrefix() {
            return imagePrefix;
        }

        public void setImagePrefix(String imagePrefix) {
            this.imagePrefix = imagePrefix;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
        }

        /**
         * Flat course record holding names, prices, location, counts, limits, times and an image
         * list; each accessor reads or writes exactly one field, so no value is ever derived from
         * another.
         */
        public static class CourseInfoBean implements Serializable {

            /**
             * The field starts with a capital letter while its accessors are getCourseName and
             * setCourseName, so code reading fields by name sees CourseName and code using bean
             * introspection sees the property courseName.
             */
            private String CourseName;
            private String imageNames;
            /**
             * unitPrice, finalPrice, one_unit_price and one_final_price are four independent
             * strings; setting one never updates another, nor the toUnitPrice and toFinalPrice
             * strings on the outer bean.
             */
            private String unitPrice;
            private String finalPrice;
            private String description;
            /**
             * The setter keeps the caller's list reference, so later changes to that list show
             * through the getter; an unset list reads back as null, not empty.
             */
            private List<CourseBasicImagesBean> courseBasicImages;
            /**
             * stree, regionSpliceName and the three region numbers sit side by side with no check
             * that the text matches the numbers; CourseLessonsBean keeps its own separate copy of
             * the same set.
             */
            private String stree;
            private String regionSpliceName;
            private int provinceNumber;
            private int cityNumber;
            private int countyNumber;
            /**
             * courseCount and courseNumber are separate ints; neither is computed from the other
             * or from the size of any list.
             */
            private int courseCount;
            private int courseNumber;
            private int courseType;
            private int categoryNumber;
            private int organizationNumber;
            /**
             * A raw int with no named constants here, so the setter accepts any value.
             */
            private int status;
            private String intro;
            /**
             * No check keeps minApplyNumber at or below maxApplyNumber; both default to 0, and
             * CourseOnetoone holds its own independent pair with the same names.
             */
            private int maxApplyNumber;
            private int minApplyNumber;
            /**
             * startTime and endTime are longs stored as given; nothing checks that start comes
             * before end, and both stay 0 when unset.
             */
            private long startTime;
            private long endTime;
            private String one_unit_price;
            private int customerNumber;
            private String one_final_price;
            private int viewCount;

            public int getCustomerNumber() {
                return customerNumber;
            }

            public void setCustomerNumber(int customerNumber) {
                this.customerNumber = customerNumber;
            }

            public String getCourseName() {
                return CourseName;
            }

            public void setCourseName(String CourseName) {
                this.CourseName = CourseName;
            }

            public int getCountyNumber() {
                return countyNumber;
            }

            public void setCountyNumber(int countyNumber) {
                this.countyNumber = countyNumber;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public void setFinalPrice(String finalPrice) {
                this.finalPrice = finalPrice;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public String getOne_unit_price() {
                return one_unit_price;
            }

            public void setOne_unit_price(String one_unit_price) {
                this.one_unit_price = one_unit_price;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getCategoryNumber() {
                return categoryNumber;
            }

            public void setCategoryNumber(int categoryNumber) {
                this.categoryNumber = categoryNumber;
            }

            public int getProvinceNumber() {
                return provinceNumber;
            }

            public void setProvinceNumber(int provinceNumber) {
                this.provinceNumber = provinceNumber;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCityNumber() {
                return cityNumber;
            }

            public void setCityNumber(int cityNumber) {
                this.cityNumber = cityNumber;
            }

            public int getMaxApplyNumber() {
                return maxApplyNumber;
            }

            public void setMaxApplyNumber(int maxApplyNumber) {
                this.maxApplyNumber = maxApplyNumber;
            }

            public String getOne_final_price() {
                return one_final_price;
            }

            public void setOne_final_price(String one_final_price) {
                this.one_final_price = one_final_price;
            }

            public String getRegionSpliceName() {
                return regionSpliceName;
            }

            public void setRegionSpliceName(String regionSpliceName) {
                this.regionSpliceName = regionSpliceName;
            }

            public int getOrganizationNumber() {
                return organizationNumber;
            }

            public void setOrganizationNumber(int organizationNumber) {
                this.organizationNumber = organizationNumber;
            }
            public String getIntro() {
                return intro;
            }
            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getImageNames() {
                return imageNames;
            }

            public void setImageNames(String imageNames) {
                this.imageNames = imageNames;
            }

            public int getMinApplyNumber() {
                return minApplyNumber;
            }

            public void setMinApplyNumber(int minApplyNumber) {
                this.minApplyNumber = minApplyNumber;
            }

            public String getStree() {
                return stree;
            }

            public void setStree(String stree) {
                this.stree = stree;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public int getCourseNumber() {
                return courseNumber;
            }

            public void setCourseNumber(int courseNumber) {
                this.courseNumber = courseNumber;
            }

            public List<CourseBasicImagesBean> getCourseBasicImages() {
                return courseBasicImages;
            }

            public void setCourseBasicImages(List<CourseBasicImagesBean> courseBasicImages) {
                this.courseBasicImages = courseBasicImages;
            }

            /**
             * Describes one image entry of the course with name, description, size, position and
             * audit fields. Its courseNumber is set independently and is not checked against the
             * enclosing CourseInfoBean.
             */
            public static class CourseBasicImagesBean implements Serializable{
                private int courseNumber;
                /**
                 * height and width are plain ints with no range check, so 0 is also what an unset
                 * size reads as.
                 */
                private int height;
                private String createdBy;
                private String description;
                private String imageName;
                /**
                 * updatedAt is a long while createdAt is typed Object, so callers reading
                 * createdAt must test its runtime type before using it.
                 */
                private long updatedAt;
                private int positionType;
                private int width;
                private int transactionId;
                private String updatedBy;
                /**
                 * Because the enclosing beans are Serializable, serializing this entry succeeds
                 * only if the value stored here is itself serializable; the declared type accepts
                 * anything.
                 */
                private Object createdAt;

                public long getUpdatedAt() {
                    return updatedAt;
                }

                public void setUpdatedAt(long updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getTransactionId() {
                    return transactionId;
                }

                public void setTransactionId(int transactionId) {
                    this.transactionId = transactionId;
                }

                public String getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(String createdBy) {
                    this.createdBy = createdBy;
                }

                public String getImageName() {
                    return imageName;
                }

                public void setImageName(String imageName) {
                    this.imageName = imageName;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public Object getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(Object createdAt) {
                    this.createdAt = createdAt;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getPositionType() {
                    return positionType;
                }

                public void setPositionType(int positionType) {
                    this.positionType = positionType;
                }

                public int getCourseNumber() {
                    return courseNumber;
                }

                public void setCourseNumber(int courseNumber) {
                    this.courseNumber = courseNumber;
                }

                public String getUpdatedBy() {
                    return updatedBy;
                }

                public void setUpdatedBy(String updatedBy) {
                    this.updatedBy = updatedBy;
                }

            }
        }
    }

    /**
     * Wraps the lesson list so it travels as one section of the outer bean; an unset list reads
     * back as null rather than empty.
     */
    public static class CourseLessonsListBean implements Serializable{//单课程概要
        private List<CourseLessonsBean> courseLessons;

        public List<CourseLessonsBean> getCourseLessons() {
            return courseLessons;
        }

        public void setCourseLessons(List<CourseLessonsBean> courseLessons) {
            this.courseLessons = courseLessons;
        }

        /**
         * One lesson entry with its own times, teacher and location; the location fields repeat
         * those of CourseInfoBean and are set separately for each lesson.
         */
        public static class CourseLessonsBean implements Serializable {

            private long startTime;

            private String teacherName;
            private long endTime;
            private int provinceNumber;
            private String regionSpliceName;
            private int termNumber;
            /**
             * teacherNumber and teacherName are stored independently; nothing ties one to the
             * other or to the TeacherOrgBean section.
             */
            private int teacherNumber;
            /**
             * priority is only stored; nothing here orders the courseLessons list by it, so list
             * order is whatever the list was given.
             */
            private int priority;
            private int countyNumber;
            private String stree;
            private String name;
            private int cityNumber;

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getProvinceNumber() {
                return provinceNumber;
            }

            public void setProvinceNumber(int provinceNumber) {
                this.provinceNumber = provinceNumber;
            }

            public int getTermNumber() {
                return termNumber;
            }

            public void setTermNumber(int termNumber) {
                this.termNumber = termNumber;
            }

            public int getTeacherNumber() {
                return teacherNumber;
            }

            public void setTeacherNumber(int teacherNumber) {
                this.teacherNumber = teacherNumber;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCountyNumber() {
                return countyNumber;
            }

            public void setCountyNumber(int countyNumber) {
                this.countyNumber = countyNumber;
            }

            public String getStree() {
                return stree;
            }

            public void setStree(String stree) {
                this.stree = stree;
            }

            public int getCityNumber() {
                return cityNumber;
            }

            public void setCityNumber(int cityNumber) {
                this.cityNumber = cityNumber;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getRegionSpliceName() {
                return regionSpliceName;
            }

            public void setRegionSpliceName(String regionSpliceName) {
                this.regionSpliceName = regionSpliceName;
            }
        }
    }

    /**
     * Holds the teacher profile section. Several fields overlap FFTeachInfoBean but with different
     * types, so values cannot be copied across without conversion.
     */
    public static class TeacherOrgBean implements Serializable{//教师信息

        private String realName;
        private String address;
        private String telephone;
        /**
         * A raw int kept under its own name; this class attaches no meaning to its values.
         */
        private int level_type;
        private String image;
        /**
         * opinion and customerNumber are Strings here but ints in FFTeachInfoBean, so anything
         * comparing or copying them between the beans must convert.
         */
        private String opinion;
        private String customerNumber;
        private String intro;
        private int teachingAge;
        /**
         * image, imageName and imagePrefix are three separate strings; nothing here combines them
         * into one value.
         */
        private String imageName;
        private String imagePrefix;
        private int organizationNumber;
        private String fullName;
        private String teachingPhase; //教学阶段
        /**
         * Declared as LinkedList rather than List, so the setter accepts no other List
         * implementation at compile time; the stored list is the caller's own, not a copy.
         */
        private LinkedList<String> courseCategory;
        private String shortIntro;
        private int sexType;
        /**
         * A float with no enforced range, matching the float startLevel in FFTeachInfoBean.
         */
        private float startLevel;
        /**
         * Stored as one String; no splitting or parsing is done here.
         */
        private String bizScopes;

        public int getLevel_type() {
            return level_type;
        }

        public void setLevel_type(int level_type) {
            this.level_type = level_type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBizScopes() {
            return bizScopes;
        }

        public void setBizScopes(String bizScopes) {
            this.bizScopes = bizScopes;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public int getSexType() {
            return sexType;
        }

        public void setSexType(int sexType) {
            this.sexType = sexType;
        }

        public int getTeachingAge() {
            return teachingAge;
        }

        public void setTeachingAge(int teachingAge) {
            this.teachingAge = teachingAge;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public float getStartLevel() {
            return startLevel;
        }

        public void setStartLevel(float startLevel) {
            this.startLevel = startLevel;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public String getTeachingPhase() {
            return teachingPhase;
        }

        public void setTeachingPhase(String teachingPhase) {
            this.teachingPhase = teachingPhase;
        }

        public LinkedList<String> getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(LinkedList<String> courseCategory) {
            this.courseCategory = courseCategory;
        }

        public String getShortIntro() {
            return shortIntro;
        }

        public void setShortIntro(String shortIntro) {
            this.shortIntro = shortIntro;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getImagePrefix() {
            return imagePrefix;
        }

        public void setImagePrefix(String imagePrefix) {
            this.imagePrefix = imagePrefix;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String shortName) {
            this.fullName = shortName;
        }

        public int getOrganizationNumber() {
            return organizationNumber;
        }

        public void setOrganizationNumber(int organizationNumber) {
            this.organizationNumber = organizationNumber;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * Combines one page of evaluations with an imagePrefix; the prefix is kept apart from each
     * entry's headImageName and nothing here joins them.
     */
    public static class CourseEvaluatesListBean implements Serializable {//课程评论

        private String imagePrefix;
        private PageBeanBean pageBean;

        public PageBeanBean getPageBean() {
            return pageBean;
        }

        public void setPageBean(PageBeanBean pageBean) {
            this.pageBean = pageBean;
        }

        public String getImagePrefix() {
            return imagePrefix;
        }

        public void setImagePrefix(String imagePrefix) {
            this.imagePrefix = imagePrefix;
        }

        /**
         * One page of results: the entries plus the total, pageNum and rowNum counters, all set
         * independently.
         */
        public static class PageBeanBean implements Serializable {

            private List<ListBean> list;
            /**
             * Counters are stored as given; nothing checks that rowNum matches list.size() or that
             * the page stays within total. For example, total 25 with a list of 10 entries and
             * rowNum 12 is accepted unchanged.
             */
            private int total;
            private int pageNum;
            private int rowNum;

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getRowNum() {
                return rowNum;
            }

            public void setRowNum(int rowNum) {
                this.rowNum = rowNum;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One evaluation entry with author name, head image name, text, creation time and an
             * anonymity marker.
             */
            public static class ListBean implements Serializable {

                private String nickName;
                private String headImageName;
                private String content;
                /**
                 * createdAt is a long here but an Object in CourseBasicImagesBean, so the two are
                 * not interchangeable.
                 */
                private long createdAt;
                /**
                 * Stored as an int rather than a boolean; this class attaches no meaning to its
                 * values and the field reads 0 when never set.
                 */
                private int isAnonymous;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getHeadImageName() {
                    return headImageName;
                }

                public void setHeadImageName(String headImageName) {
                    this.headImageName = headImageName;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public long getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(long createdAt) {
                    this.createdAt = createdAt;
                }

                public int getIsAnonymous() {
                    return isAnonymous;
                }

                public void setIsAnonymous(int isAnonymous) {
                    this.isAnonymous = isAnonymous;
                }


            }
        }
    }

    /**
     * Holds its own minApplyNumber and maxApplyNumber, separate from the same-named fields in
     * CourseInfoBean; neither pair is checked for min not exceeding max.
     */
    public static class CourseOnetoone implements Serializable {//预约1 对 1端班相关信息
        private int minApplyNumber;
        private int maxApplyNumber;
        /**
         * A plain int that reads 0 when never set.
         */
        private int onetooneNumber;

        public int getMinApplyNumber() {
            return minApplyNumber;
        }

        public void setMinApplyNumber(int minApplyNumber) {
            this.minApplyNumber = minApplyNumber;
        }

        public int getMaxApplyNumber() {
            return maxApplyNumber;
        }

        public void setMaxApplyNumber(int maxApplyNumber) {
            this.maxApplyNumber = maxApplyNumber;
        }

        public int getOnetooneNumber() {
            return onetooneNumber;
        }

        public void setOnetooneNumber(int onetooneNumber) {
            this.onetooneNumber = onetooneNumber;
        }
    }
}

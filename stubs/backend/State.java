/*
 * Stand-in for the app's own backend (IApiService under /educlient/v1/), which can't be had here:
 * the state it holds in memory. The catalogue is seeded from stubs/backend/seed.json; customers,
 * codes, orders, favourites, coupon copies, reviews, feedback and uploads grow as the app calls it.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class Customer {
        public String customerNumber, mobile, password, tokenId, nickName, realName, headImageName, sex, birthday;
        public String inviteCode, inviterNumber;
        public String provinceNumber, cityNumber, countyNumber, stree, regionSpliceName;
        public long createdAt;
        public int couponBadge;
        public String showUnpayReddot = "0", showDoneReddot = "0", showCommentReddot = "0";
        public boolean systemRead, actionRead;
    }

    public static class Category {
        public String categoryNumber, categoryName, iconImageName;
        public int level;
        public List<Category> children = new ArrayList<>();
    }

    public static class Org {
        public String organizationNumber, fullName, brandName, shortIntro, intro, imageName, address, telephone;
        public String bizScopes, type, parentNumber, cityNumber;
        public String nimAccid, nimToken;
        public int levelType;
    }

    public static class Teacher {
        public String customerNumber, realName, image, teachingPhase, intro, cellphoneNumber, teachingCity, opinion;
        public String organizationNumber;
        public String nimAccid, nimToken;
        public int sexType, teachingAge, certification;
        public float level;
        public List<String> certificates = new ArrayList<>();
    }

    /** A lesson on day {@code day} after the day the state was seeded, from/to as "HH:mm". */
    public static class Lesson {
        public String name, from, to;
        public int day;
        public long fromTime, toTime;
    }

    public static class Course {
        public String courseNumber, courseName, imageNames, categoryNumber, teacherNumber, organizationNumber, address, cityNumber;
        public String intro, hexColor;
        public int courseType, inventory, sold, viewCount;
        public double unitPrice, finalPrice, oneUnitPrice, oneFinalPrice;
        public List<Lesson> lessons = new ArrayList<>();
    }

    public static class Coupon {
        public String couponNumber, title, discount, description;
        public double minAmount;
        public int stock, startDay, endDay;
        public long usageStartTime, usageEndTime;
    }

    public static class CouponCopy {
        public String couponNumber, customerNumber;
        public int status;
        public String orderNumber;
    }

    public static class Order {
        public String orderNumber, customerNumber, courseNumber, sellerCustomerNumber, sellerOrganizationNumber;
        public String courseAddress, teachingType, couponNumber, verificationCode, refundNumber, refundReason;
        public int courseType, quantity, orderStatus, payStatus, isReview, verificationStatus;
        public double unitPrice, totalPrice, discount, orderAmount;
        public long createdAt, payDeadline, payTime;
        public String refundSign = "0", refundCancelSign = "0";
    }

    public static class Review {
        public String customerNumber, sellerCustomerNumber, sellerOrganizationNumber, orderNumber, itemNumber, content;
        public double averageScore;
        public int isAnonymous;
        public long createdAt;
    }

    public static class Favourite {
        public String customerNumber, wishlistType, wishTargetNumber;
    }

    public static class Headline {
        public String headlineNumber, title, intro, labelNames, imageName, content, linkType, regionNumber;
        public int viewCount;
    }

    public static class Message {
        public String title, content, imageName, linkUrl;
        public int day, endDay;
        public long createdAt, activityEndTime;
    }

    public static class Region {
        public String regionNumber, regionName;
        public List<Region> childCityRegions = new ArrayList<>();
    }

    // seeded catalogue
    public List<Category> categories = new ArrayList<>();
    public List<Org> organizations = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Headline> headlines = new ArrayList<>();
    public List<Message> systemMessages = new ArrayList<>(), activityMessages = new ArrayList<>();
    public List<Region> regions = new ArrayList<>();
    public List<JsonObject> banners = new ArrayList<>(), refundReasons = new ArrayList<>(), paymentTerms = new ArrayList<>();
    public List<JsonObject> orgCategories = new ArrayList<>();
    public JsonObject appConfig = new JsonObject(), courseFilter = new JsonObject(), teacherFilter = new JsonObject();

    // what grows
    public List<Customer> customers = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Favourite> favourites = new ArrayList<>();
    public List<CouponCopy> couponCopies = new ArrayList<>();
    public List<Review> reviews = new ArrayList<>();
    public List<JsonObject> feedback = new ArrayList<>();
    /** last code per "mobile/sendType" */
    public Map<String, String> codes = new HashMap<>();
    public Map<String, byte[]> uploads = new HashMap<>();
    public int serial = 1000;

    /** Turns the seed's day offsets into times, counted from today's midnight. */
    void settle() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis(), day = 86_400_000L;
        for (Course course : courses)
            for (Lesson l : course.lessons) {
                l.fromTime = today + l.day * day + minutes(l.from) * 60_000L;
                l.toTime = today + l.day * day + minutes(l.to) * 60_000L;
            }
        for (Coupon k : coupons) {
            k.usageStartTime = today + k.startDay * day;
            k.usageEndTime = today + (k.endDay + 1) * day - 1;
        }
        for (Message m : systemMessages) m.createdAt = today + m.day * day + 36_000_000L;
        for (Message m : activityMessages) {
            m.createdAt = today + m.day * day + 36_000_000L;
            m.activityEndTime = today + (m.endDay + 1) * day - 1;
        }
        for (Review r : reviews) r.createdAt = today - 86_400_000L;
        // each teacher and organisation has an IM account, which the app's chat buttons talk to
        for (Teacher t : teachers) {
            t.nimAccid = "im" + t.customerNumber;
            t.nimToken = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        for (Org o : organizations) {
            o.nimAccid = "imorg" + o.organizationNumber;
            o.nimToken = java.util.UUID.randomUUID().toString().replace("-", "");
        }
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    public Customer customerByMobile(String mobile) {
        for (Customer c : customers) if (c.mobile != null && c.mobile.equals(mobile)) return c;
        return null;
    }

    public Customer customer(String number) {
        for (Customer c : customers) if (c.customerNumber.equals(number)) return c;
        return null;
    }

    public Order order(String number) {
        for (Order o : orders) if (o.orderNumber.equals(number)) return o;
        return null;
    }

    public Course course(String number) {
        for (Course c : courses) if (c.courseNumber.equals(number)) return c;
        return null;
    }

    public Teacher teacher(String number) {
        for (Teacher t : teachers) if (t.customerNumber.equals(number)) return t;
        return null;
    }

    public Org org(String number) {
        for (Org o : organizations) if (o.organizationNumber.equals(number)) return o;
        return null;
    }

    public Coupon coupon(String number) {
        for (Coupon c : coupons) if (c.couponNumber.equals(number)) return c;
        return null;
    }

    public boolean isFavourite(String customerNumber, String type, String target) {
        for (Favourite f : favourites)
            if (f.customerNumber.equals(customerNumber) && f.wishlistType.equals(type) && f.wishTargetNumber.equals(target)) return true;
        return false;
    }
}

/*
 * Stand-in for the app's own backend, which can't be had here: the endpoints of IApiService, each
 * reply computed from the request and the State (see BackendServer).
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

class Api {

    static class NotFound extends RuntimeException {
    }

    static final Random RANDOM = new Random();
    static final String NOT_REGISTERED = "该手机号未注册";
    static final String REGISTERED = "该手机号已注册";

    final BackendServer server;
    final State s;
    final Req r;

    Api(BackendServer server, State s, Req r) {
        this.server = server;
        this.s = s;
        this.r = r;
    }

    static Object call(BackendServer server, State s, Req r) {
        return new Api(server, s, r).dispatch();
    }

    Object dispatch() {
        switch (r.method + " " + r.path) {
            case "GET customer/login": return login();
            case "GET customer/verifycode": return verifyCode();
            case "GET customer/checkVerifycode": return checkVerifyCode();
            case "POST customer/register": return register();
            case "PUT customer/resetPasword": return resetPassword();
            case "GET customer/profiles": return profiles();
            case "POST customer/profiles": return updateProfiles();
            case "GET customer/invitedFreindsCounts": return map("inviteCodeCount", "" + invited(customer()).size());
            case "GET customer/invitations": return invitations();
            case "POST upload/file": return upload();
            case "POST home/feedback": return feedback();
            case "GET home/appconfig": return s.appConfig;
            case "GET home/banners": return map("imagePrefix", server.imagePrefix(), "adResourceList", s.banners);
            case "GET home/courseBalls": return courseBalls();
            case "GET home/recommends": return recommends();
            case "GET home/learnHeadlines": return headlines();
            case "PUT home/learnHeadlines": return readHeadline();
            case "GET home/cityRegions": return regions();
            case "GET home/cityRegionExplore": return regionExplore();
            case "GET customerHome/courseRefundMaster": return refundMaster();
            case "GET course/categoryTree": return map("allSubject", subjectTree(s.categories));
            case "GET course/filtrateOptions": return filter(s.courseFilter);
            case "GET teacher/filtrateOptions": return filter(s.teacherFilter);
            case "GET sousuo/xcourses": return courseSearch();
            case "GET sousuo/xteachers": return teacherSearch();
            case "GET sousuo/xorganizations": return orgSearch();
            case "GET sousuo/scourses": return wordSearch("course");
            case "GET sousuo/steachers": return wordSearch("teacher");
            case "GET sousuo/sorganizations": return wordSearch("org");
            case "GET course/course": return courseInfo();
            case "GET order/check": return orderCheck();
            case "GET teacher/courses": return teacherCourses();
            case "GET course/monthSchedules":
            case "GET course/dailySchedules": return schedules();
            case "GET teacher/profiles": return teacherInfo();
            case "GET review/sellerScore": return map("startLevel", String.valueOf(score(r.p("customerNumber"), r.p("organizationNumber"))));
            case "GET organization/categories": return map("list", s.orgCategories);
            case "GET organization/profiles": return orgInfo();
            case "GET organization/stores": return stores();
            case "GET organization/courses": return orgCourses();
            case "GET review/reviews": return reviews();
            case "POST review/review": return saveReview();
            case "PUT wish/favorites": return toggleFavourite();
            case "GET wish/favoritesForCourse": return favourites("0");
            case "GET wish/favoritesForTeacher": return favourites("1");
            case "GET wish/favoritesForOrganization": return favourites("2");
            case "GET order/confirmation": return confirmation();
            case "POST order/checkout": return checkout();
            case "GET order/paymentTerms": return paymentTerms();
            case "POST order/payment": return payment();
            case "GET order/paymentResult": return payResult(true);
            case "GET order/payResult": return payResult(false);
            case "GET order/order": return orderInfo(myOrder());
            case "PUT order/cancelation": return cancel();
            case "GET order/refundReasons": return s.refundReasons;
            case "POST order/refundApply": return refundApply();
            case "PUT order/cancelRefundApply": return cancelRefund();
            case "GET order/orders": return orders();
            case "GET order/orderReddot": return orderDots();
            case "PUT order/orderReddot": return clearOrderDot();
            case "GET order/verification": return verification();
            case "GET coupon/coupons": return myCoupons();
            case "GET coupon/receive": return couponCentre();
            case "POST coupon/receive": return receiveCoupon();
            case "GET coupon/redBadge": return customer().couponBadge;
            case "PUT coupon/redBadge": customer().couponBadge = 0; return "ok";
            case "GET message/systems": return messages(false);
            case "GET message/actions": return messages(true);
            case "GET message/systemRedDot": return messageDot(false);
            case "GET message/actionRedDot": return messageDot(true);
            default: throw new NotFound();
        }
    }

    // ---- helpers

    static final int ROWS = 10;
    static final long PAY_WINDOW = 30 * 60_000L;

    int pageNum() {
        return Math.max(1, r.i("pageNum", r.i("pageNo", r.i("pageIndex", 1))));
    }

    /** One page of the list: {total, pageNum, rowNum, list}. */
    Map<String, Object> page(List<?> all) {
        int n = pageNum(), from = Math.min(all.size(), (n - 1) * ROWS);
        return map("total", all.size(), "pageNum", n, "rowNum", ROWS,
                "list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + ROWS))));
    }

    Map<String, Object> listReply(List<?> all) {
        return map("imagePrefix", server.imagePrefix(), "pageBean", page(all));
    }

    static boolean has(String commaKeys, String key) {
        for (String k : commaKeys.split(",")) if (k.trim().equals(key)) return true;
        return false;
    }

    /** A comma list of selected filter keys: empty or "0" (the first, "any") selects everything. */
    static boolean any(String commaKeys) {
        return commaKeys == null || commaKeys.trim().isEmpty() || has(commaKeys, "0");
    }

    State.Category category(String number) {
        List<State.Category> todo = new ArrayList<>(s.categories);
        while (!todo.isEmpty()) {
            State.Category c = todo.remove(0);
            if (c.categoryNumber.equals(number)) return c;
            todo.addAll(c.children);
        }
        return null;
    }

    /** Whether the category {@code number} is {@code within} itself or one of its ancestors. */
    boolean inCategory(String number, String within) {
        if (within == null || within.isEmpty() || "0".equals(within)) return true;
        State.Category top = category(within);
        if (top == null) return false;
        List<State.Category> todo = new ArrayList<>();
        todo.add(top);
        while (!todo.isEmpty()) {
            State.Category c = todo.remove(0);
            if (c.categoryNumber.equals(number)) return true;
            todo.addAll(c.children);
        }
        return false;
    }

    String categoryName(State.Course c) {
        State.Category k = category(c.categoryNumber);
        return k == null ? "" : k.categoryName;
    }

    long start(State.Course c) {
        long t = Long.MAX_VALUE;
        for (State.Lesson l : c.lessons) t = Math.min(t, l.fromTime);
        return c.lessons.isEmpty() ? 0 : t;
    }

    long end(State.Course c) {
        long t = 0;
        for (State.Lesson l : c.lessons) t = Math.max(t, l.toTime);
        return t;
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static Object time(long ms, String pattern) {
        return pattern == null ? (Object) ms : new SimpleDateFormat(pattern, Locale.US).format(ms);
    }

    State.Teacher teacherOf(State.Course c) {
        State.Teacher t = s.teacher(c.teacherNumber);
        return t == null ? new State.Teacher() : t;
    }

    List<State.Course> coursesOf(String teacher, String org) {
        List<State.Course> list = new ArrayList<>();
        for (State.Course c : s.courses) {
            State.Org o = s.org(c.organizationNumber);
            boolean inOrg = org != null && (c.organizationNumber.equals(org) || o != null && org.equals(o.parentNumber));
            if (teacher != null && c.teacherNumber.equals(teacher) || inOrg) list.add(c);
        }
        return list;
    }

    String courseCategories(State.Teacher t) {
        StringBuilder b = new StringBuilder();
        for (State.Course c : coursesOf(t.customerNumber, null)) {
            String name = categoryName(c);
            if (!("," + b + ",").contains("," + name + ",")) b.append(b.length() == 0 ? "" : ",").append(name);
        }
        return b.toString();
    }

    /** A course row (FFBookBean and FFBookSearchBean items); times as ms, or in the given pattern. */
    Map<String, Object> courseItem(State.Course c, String pattern) {
        boolean one = c.courseType == 1;
        return map("courseNumber", c.courseNumber, "courseName", c.courseName, "imageNames", c.imageNames,
                "categoryName", categoryName(c), "courseType", c.courseType, "courseCount", c.lessons.size(),
                "unitPrice", money(c.unitPrice), "finalPrice", money(c.finalPrice),
                "one_unit_price", money(c.unitPrice), "one_final_price", money(c.finalPrice),
                "lowestPrice", one ? 1 : 0, "viewCount", c.viewCount,
                "registered_quantity", c.sold, "total_quantity", c.sold + c.inventory,
                "alreadyBuy", c.sold, "maxApplyNumber", c.sold + c.inventory,
                "startTime", time(start(c), pattern), "endTime", time(end(c), pattern));
    }

    List<Object> courseItems(List<State.Course> list, String pattern) {
        List<Object> out = new ArrayList<>();
        for (State.Course c : list) out.add(courseItem(c, pattern));
        return out;
    }

    /** A teacher row (FFTeachBean items); its courses' times as ms, or in the given pattern. */
    Map<String, Object> teacherItem(State.Teacher t, String pattern) {
        String categories = courseCategories(t);
        return map("customerNumber", t.customerNumber, "realName", t.realName, "image", t.image, "sexType", t.sexType,
                "level", score(t.customerNumber, null), "teachingAge", t.teachingAge, "teachingPhase", t.teachingPhase,
                "courseCategory", categories, "courseCategoryNames", categories,
                "courseList", courseItems(coursesOf(t.customerNumber, null), pattern));
    }

    Map<String, Object> orgItem(State.Org o) {
        return map("organizationNumber", o.organizationNumber, "full_name", o.fullName, "fullName", o.fullName,
                "imageName", o.imageName, "shortIntro", o.shortIntro, "bizScopes", o.bizScopes, "level_type", o.levelType,
                "address", o.address);
    }

    /** Average review score of a teacher or an organisation (with its stores); the seeded level if none. */
    float score(String teacher, String org) {
        double sum = 0;
        int n = 0;
        for (State.Review v : s.reviews) {
            State.Org o = s.org(v.sellerOrganizationNumber);
            boolean inOrg = org != null && (org.equals(v.sellerOrganizationNumber) || o != null && org.equals(o.parentNumber));
            if (teacher != null && teacher.equals(v.sellerCustomerNumber) || inOrg) {
                sum += v.averageScore;
                n++;
            }
        }
        if (n > 0) return (float) (Math.round(sum / n * 10) / 10.0);
        State.Teacher t = teacher == null ? null : s.teacher(teacher);
        return t == null ? 5f : t.level;
    }

    /** "1" when the viewer (loginCustomerNumber, else the other key given, else the token's) favours the target. */
    String flag(String type, String target, String otherKey) {
        String v = r.p("loginCustomerNumber", otherKey == null ? "" : r.p(otherKey, ""));
        if (v.isEmpty() && r.caller != null) v = r.caller.customerNumber;
        return s.isFavourite(v, type, target) ? "1" : "0";
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String next() {
        return String.valueOf(++s.serial);
    }

    State.Customer customer() {
        String number = r.p("customerNumber");
        State.Customer c = number == null || number.isEmpty() ? r.caller : s.customer(number);
        if (c == null) throw new Fail("请先登录");
        return c;
    }

    void checkCode(String mobile, String sendType, String code) {
        String expected = s.codes.get(mobile + "/" + sendType);
        if (expected == null || !expected.equals(code)) throw new Fail("验证码错误");
    }

    void checkPasswords(String password, String again) {
        if (password == null || password.length() < 6 || password.length() > 20) throw new Fail("密码须为6-20位");
        if (again != null && !again.equals(password)) throw new Fail("两次输入的密码不一致");
    }

    Map<String, Object> session(State.Customer c) {
        c.tokenId = UUID.randomUUID().toString().replace("-", "");
        return map("tokenId", c.tokenId, "customerId", c.customerNumber, "nimToken", c.tokenId, "nimAccid", "im" + c.customerNumber);
    }

    // ---- customer

    Object login() {
        String mobile = r.need("mobile", "请输入手机号");
        State.Customer c = s.customerByMobile(mobile);
        if (c == null) throw new Fail(NOT_REGISTERED);
        if ("1".equals(r.p("loginType"))) {
            checkCode(mobile, "1", r.p("verifyCode"));
            s.codes.remove(mobile + "/1");
        } else if (!c.password.equals(r.p("password"))) {
            throw new Fail("密码错误");
        }
        return session(c);
    }

    Object verifyCode() {
        String mobile = r.need("mobile", "请输入手机号");
        String sendType = r.p("sendType", "1");
        boolean known = s.customerByMobile(mobile) != null;
        if ("0".equals(sendType) && known) throw new Fail(REGISTERED);
        if (!"0".equals(sendType) && !known) throw new Fail(NOT_REGISTERED);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.codes.put(mobile + "/" + sendType, code);
        return "ok";
    }

    Object checkVerifyCode() {
        checkCode(r.need("mobile", "请输入手机号"), "0", r.p("verificationCode"));
        return "ok";
    }

    Object register() {
        String mobile = r.need("mobile", "请输入手机号");
        if (s.customerByMobile(mobile) != null) throw new Fail(REGISTERED);
        checkCode(mobile, "0", r.p("verificationCode"));
        checkPasswords(r.p("password"), r.p("passwordAgain"));
        String invitation = r.p("invitationCode", "");
        State.Customer inviter = null;
        if (!invitation.isEmpty()) {
            for (State.Customer c : s.customers) if (invitation.equals(c.inviteCode)) inviter = c;
            if (inviter == null) throw new Fail("邀请码不存在");
        }
        s.codes.remove(mobile + "/0");
        State.Customer c = new State.Customer();
        c.customerNumber = next();
        c.mobile = mobile;
        c.password = r.p("password");
        c.nickName = "学员" + mobile.substring(Math.max(0, mobile.length() - 4));
        c.inviteCode = "I" + c.customerNumber;
        c.inviterNumber = inviter == null ? null : inviter.customerNumber;
        c.createdAt = System.currentTimeMillis();
        s.customers.add(c);
        return session(c);
    }

    Object resetPassword() {
        String mobile = r.need("mobile", "请输入手机号");
        State.Customer c = s.customerByMobile(mobile);
        if (c == null) throw new Fail(NOT_REGISTERED);
        checkCode(mobile, "2", r.p("verifyCode"));
        checkPasswords(r.p("password"), r.p("passwordAgain"));
        s.codes.remove(mobile + "/2");
        c.password = r.p("password");
        return "ok";
    }

    Object profiles() {
        State.Customer c = customer();
        return map("imagePrefix", server.imagePrefix(), "customerBaseInfo", map(
                "customerNumber", c.customerNumber, "nickName", c.nickName, "realName", c.realName,
                "cellphoneNumber", c.mobile, "headImageName", c.headImageName, "sex", c.sex, "birthday", c.birthday,
                "inviteCode", c.inviteCode, "createdAt", c.createdAt, "regionSpliceName", c.regionSpliceName, "stree", c.stree));
    }

    Object updateProfiles() {
        State.Customer c = customer();
        for (String key : r.body.keySet()) {
            String v = r.p(key);
            switch (key) {
                case "nickName": c.nickName = v; break;
                case "realName": c.realName = v; break;
                case "headImageName": c.headImageName = v; break;
                case "sex": c.sex = v; break;
                case "birthday": c.birthday = v; break;
                case "provinceNumber": c.provinceNumber = v; break;
                case "cityNumber": c.cityNumber = v; break;
                case "countyNumber": c.countyNumber = v; break;
                case "stree": c.stree = v; break;
                case "regionSpliceName": c.regionSpliceName = v; break;
                case "inviteCode":
                    if ("NaN".equals(v)) break;
                    if (c.inviterNumber != null) throw new Fail("邀请码只能填写一次");
                    State.Customer inviter = null;
                    for (State.Customer o : s.customers) if (v.equals(o.inviteCode) && o != c) inviter = o;
                    if (inviter == null) throw new Fail("邀请码不存在");
                    c.inviterNumber = inviter.customerNumber;
                    break;
                default:
            }
        }
        return "ok";
    }

    Object invitations() {
        List<Object> list = new ArrayList<>();
        for (State.Customer c : invited(customer()))
            list.add(map("headImageName", c.headImageName, "nickName", c.nickName, "createdAt", c.createdAt));
        return map("imagePrefix", server.imagePrefix(), "customerInvitations", list);
    }

    List<State.Customer> invited(State.Customer inviter) {
        List<State.Customer> list = new ArrayList<>();
        for (State.Customer c : s.customers) if (inviter.customerNumber.equals(c.inviterNumber)) list.add(c);
        return list;
    }

    /** Keeps the first file of a multipart body and serves it under /img/. */
    Object upload() {
        String type = r.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) throw new Fail("请选择文件");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int head = body.indexOf(boundary);
        int data = head < 0 ? -1 : body.indexOf("\r\n\r\n", head);
        int stop = data < 0 ? -1 : body.indexOf("\r\n" + boundary, data + 4);
        if (stop < 0) throw new Fail("请选择文件");
        String headers = body.substring(head, data);
        int dot = headers.indexOf("filename=\"");
        String ext = ".png";
        if (dot >= 0) {
            String name = headers.substring(dot + 10, headers.indexOf('"', dot + 10));
            if (name.lastIndexOf('.') >= 0) ext = name.substring(name.lastIndexOf('.'));
        }
        String fileName = "upload_" + next() + ext;
        s.uploads.put(fileName, body.substring(data + 4, stop).getBytes(StandardCharsets.ISO_8859_1));
        return map("filePathPrefix", server.imagePrefix(), "fileName", fileName);
    }

    Object feedback() {
        State.Customer c = customer();
        String content = r.need("content", "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("customerNumber", c.customerNumber);
        f.addProperty("content", content);
        f.addProperty("createdAt", System.currentTimeMillis());
        s.feedback.add(f);
        return "ok";
    }

    // ---- home

    Object courseBalls() {
        List<Object> list = new ArrayList<>();
        for (State.Category top : s.categories)
            for (State.Category c : top.children)
                list.add(map("category_name", c.categoryName, "icon_image_name", c.iconImageName,
                        "category_number", c.categoryNumber, "level", c.level));
        return map("imagePrefix", server.imagePrefix(), "courseBallsList", list);
    }

    Object recommends() {
        List<Object> teachers = new ArrayList<>(), orgs = new ArrayList<>();
        for (State.Teacher t : s.teachers)
            teachers.add(map("customer_number", t.customerNumber, "real_name", t.realName, "idc_image", t.image,
                    "sex_type", t.sexType, "teaching_age", t.teachingAge, "teaching_phase", t.teachingPhase,
                    "level", score(t.customerNumber, null), "course_category_names", courseCategories(t),
                    "transaction_id", t.customerNumber));
        for (State.Org o : s.organizations)
            orgs.add(map("organization_number", o.organizationNumber, "customer_number", 0, "full_name", o.fullName,
                    "short_name", o.brandName, "image_name", o.imageName, "intro", o.intro, "short_intro", o.shortIntro,
                    "level_type", o.levelType));
        List<Object> courses = new ArrayList<>();
        for (State.Course c : s.courses) {
            Map<String, Object> m = courseItem(c, null);
            m.put("title", c.courseName);
            m.put("coursePrice", money(c.unitPrice));
            m.put("teachingType", "1");
            m.put("studentUnitPrice", money(c.finalPrice));
            m.put("teacherFinalPrice", money(c.finalPrice));
            courses.add(m);
        }
        String prefix = server.imagePrefix();
        return map("teacherRecommends", map("total", teachers.size(), "pageNum", 1, "rowNum", teachers.size(), "imagePrefix", prefix, "list", teachers),
                "orgRecommends", map("total", orgs.size(), "pageNum", 1, "rowNum", orgs.size(), "imagePrefix", prefix, "list", orgs),
                "courseRecommends", map("total", courses.size(), "pageNum", 1, "rowNum", courses.size(), "imagePrefix", prefix, "list", courses));
    }

    Object headlines() {
        List<Object> list = new ArrayList<>();
        for (State.Headline h : s.headlines)
            list.add(map("headline_number", h.headlineNumber, "title", h.title, "intro", h.intro, "label_names", h.labelNames,
                    "image_name", h.imageName, "link_url", server.pageUrl() + "headline/" + h.headlineNumber,
                    "view_count", h.viewCount, "link_type", h.linkType, "region_number", h.regionNumber));
        Map<String, Object> page = page(list);
        return map("imagePrefix", server.imagePrefix(), "learningHeadlieList", page.get("list"), "total", list.size());
    }

    /** The page a headline's link_url names: its title and content; null for an unknown headline. */
    static String headlinePage(State s, String number) {
        for (State.Headline h : s.headlines)
            if (h.headlineNumber.equals(number))
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + h.title + "</title></head><body><h1>"
                        + h.title + "</h1><p>" + h.content + "</p></body></html>";
        return null;
    }

    Object readHeadline() {
        String number = r.need("headlineNumber", "头条不存在");
        for (State.Headline h : s.headlines)
            if (h.headlineNumber.equals(number)) {
                h.viewCount++;
                return map("headlineNumber", number, "viewCount", h.viewCount);
            }
        throw new Fail("头条不存在");
    }

    Object regions() {
        String number = r.p("regionNumber", r.p("cityNumber", ""));
        return number.isEmpty() ? s.regions : regionExplore();
    }

    /** The province holding the region (a city or a province), cut down to that branch. */
    Object regionExplore() {
        String number = r.p("regionNumber", r.p("cityNumber", r.p("cityNum", "")));
        for (State.Region p : s.regions) {
            if (p.regionNumber.equals(number)) return java.util.Collections.singletonList(p);
            for (State.Region c : p.childCityRegions)
                if (c.regionNumber.equals(number)) {
                    State.Region cut = new State.Region();
                    cut.regionNumber = p.regionNumber;
                    cut.regionName = p.regionName;
                    cut.childCityRegions.add(c);
                    return java.util.Collections.singletonList(cut);
                }
        }
        throw new Fail("未找到该城市");
    }

    Object refundMaster() {
        State.Customer c = customer();
        String dot = "0";
        for (State.Order o : s.orders) if (o.customerNumber.equals(c.customerNumber) && o.orderStatus == 7) dot = "1";
        return map("isShowReddot", dot);
    }

    // ---- catalogue

    List<Object> subjectTree(List<State.Category> list) {
        List<Object> out = new ArrayList<>();
        for (State.Category c : list)
            out.add(map("categoryNumber", c.categoryNumber, "categoryName", c.categoryName, "level", c.level,
                    "childCourseCategoryBean", subjectTree(c.children)));
        return out;
    }

    Object filter(JsonObject options) {
        JsonObject f = options.deepCopy();
        JsonArray list = new JsonArray();
        list.add(BackendServer.GSON.toJsonTree(map("categoryNumber", 0, "categoryName", "全部", "level", 0)));
        for (State.Category top : s.categories) {
            list.add(BackendServer.GSON.toJsonTree(map("categoryNumber", top.categoryNumber, "categoryName", top.categoryName, "level", top.level)));
            for (State.Category c : top.children)
                list.add(BackendServer.GSON.toJsonTree(map("categoryNumber", c.categoryNumber, "categoryName", c.categoryName, "level", c.level)));
        }
        f.add("courseCategoryNnumber", list);
        return f;
    }

    Object courseSearch() {
        String type = r.p("courseType", "0"), prices = r.p("couseprice"), counts = r.p("classTime");
        String category = r.p("categoryLevel", "0").equals("0") ? "0" : r.p("courseCategoryNnumber", "0");
        List<State.Course> list = new ArrayList<>();
        for (State.Course c : s.courses) {
            double price = c.finalPrice;
            int n = c.lessons.size();
            boolean priceOk = any(prices) || has(prices, "1") && price < 500 || has(prices, "2") && price >= 500 && price <= 1500
                    || has(prices, "3") && price > 1500;
            boolean countOk = any(counts) || has(counts, "1") && n < 3 || has(counts, "2") && n >= 3;
            if ((type.equals("0") || type.equals("" + (c.courseType + 1))) && priceOk && countOk && inCategory(c.categoryNumber, category))
                list.add(c);
        }
        String sort = r.p("sort", "0");
        Comparator<State.Course> order = Comparator.comparing(c -> Integer.parseInt(c.courseNumber));
        if (sort.equals("1")) order = Comparator.comparingDouble(c -> c.finalPrice);
        if (sort.equals("2")) order = Comparator.comparingDouble(c -> -c.finalPrice);
        if (sort.equals("3")) order = Comparator.comparingInt(c -> -c.viewCount);
        list.sort(order);
        List<Object> out = new ArrayList<>();
        for (State.Course c : list) {
            Map<String, Object> m = courseItem(c, "yyyy-MM-dd'T'HH:mm:ss.SSS");
            m.put("lowestPrice", (int) c.finalPrice); // the course list reads it as the lowest price
            out.add(m);
        }
        return listReply(out);
    }

    Object teacherSearch() {
        String cert = r.p("certification"), ages = r.p("teachingAge"), sexes = r.p("sexType");
        String category = r.p("categoryLevel", "0").equals("0") ? "0" : r.p("courseCategoryNnumbers", "0");
        List<State.Teacher> list = new ArrayList<>();
        for (State.Teacher t : s.teachers) {
            int age = t.teachingAge;
            boolean ageOk = any(ages) || has(ages, "1") && age < 5 || has(ages, "2") && age >= 5 && age <= 10 || has(ages, "3") && age > 10;
            boolean certOk = any(cert) || has(cert, "1") && t.certification == 1;
            boolean sexOk = any(sexes) || has(sexes, "" + t.sexType);
            boolean categoryOk = false;
            for (State.Course c : coursesOf(t.customerNumber, null)) categoryOk |= inCategory(c.categoryNumber, category);
            if (ageOk && certOk && sexOk && (categoryOk || "0".equals(category))) list.add(t);
        }
        String sort = "true".equals(r.p("rank")) ? "2" : r.p("sort", "0");
        Comparator<State.Teacher> order = Comparator.comparing(t -> Integer.parseInt(t.customerNumber));
        if (sort.equals("1")) order = Comparator.comparingInt(t -> -t.teachingAge);
        if (sort.equals("2")) order = Comparator.comparingDouble(t -> -score(t.customerNumber, null));
        list.sort(order);
        List<Object> out = new ArrayList<>();
        for (State.Teacher t : list) out.add(teacherItem(t, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        return listReply(out);
    }

    Object orgSearch() {
        String type = r.p("type", "8");
        List<Object> out = new ArrayList<>();
        for (State.Org o : s.organizations)
            if (o.levelType == 1 && (type.equals("8") || type.equals(o.type))) out.add(orgItem(o));
        return listReply(out);
    }

    /** Keyword search: the words, their tokens and one page of matching rows. */
    Object wordSearch(String kind) {
        String word = r.p("words", r.p("keyword", "")).trim();
        List<Object> out = new ArrayList<>();
        if (kind.equals("course")) {
            for (State.Course c : s.courses)
                if ((c.courseName + categoryName(c) + c.intro).contains(word)) out.add(courseItem(c, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        } else if (kind.equals("teacher")) {
            for (State.Teacher t : s.teachers)
                if ((t.realName + courseCategories(t) + t.teachingPhase).contains(word)) {
                    Map<String, Object> m = teacherItem(t, null);
                    m.put("level", String.valueOf(m.get("level")));
                    m.remove("courseList");
                    out.add(m);
                }
        } else {
            for (State.Org o : s.organizations)
                if ((o.fullName + o.bizScopes + o.shortIntro).contains(word)) out.add(orgItem(o));
        }
        List<String> tokens = new ArrayList<>();
        if (!word.isEmpty()) tokens.add(word);
        return map("imagePrefix", server.imagePrefix(), "words", map("word", word, "tokens", tokens), "pageBean", page(out));
    }

    Object courseInfo() {
        State.Course c = s.course(r.p("courseNum", r.p("courseNumber", "")));
        if (c == null) throw new Fail("课程不存在");
        c.viewCount++;
        State.Teacher t = teacherOf(c);
        State.Org o = s.org(c.organizationNumber);
        boolean one = c.courseType == 1;
        List<Object> images = new ArrayList<>();
        images.add(map("courseNumber", c.courseNumber, "imageName", c.imageNames, "width", 750, "height", 500));
        Map<String, Object> info = map("CourseName", c.courseName, "courseNumber", c.courseNumber, "courseType", c.courseType,
                "imageNames", c.imageNames, "courseBasicImages", images, "description", c.intro, "intro", c.intro,
                "unitPrice", money(c.unitPrice), "finalPrice", money(c.finalPrice),
                "one_unit_price", one ? money(c.unitPrice) : "0", "one_final_price", one ? money(c.finalPrice) : "0",
                "courseCount", c.lessons.size(), "categoryNumber", c.categoryNumber, "organizationNumber", c.organizationNumber,
                "customerNumber", c.teacherNumber, "status", 1, "maxApplyNumber", c.sold + c.inventory, "minApplyNumber", 1,
                "startTime", start(c), "endTime", end(c), "viewCount", c.viewCount, "stree", c.address,
                "cityNumber", c.cityNumber, "provinceNumber", 310000, "countyNumber", 0, "regionSpliceName", "");
        List<Object> lessons = new ArrayList<>();
        int i = 0;
        for (State.Lesson l : c.lessons)
            lessons.add(map("name", l.name, "startTime", l.fromTime, "endTime", l.toTime, "teacherName", t.realName,
                    "teacherNumber", t.customerNumber, "priority", ++i, "termNumber", 1, "stree", c.address,
                    "regionSpliceName", "", "cityNumber", c.cityNumber));
        Map<String, Object> teacherOrg = map("realName", t.realName, "image", t.image, "customerNumber", t.customerNumber,
                "intro", t.intro, "teachingAge", t.teachingAge, "teachingPhase", t.teachingPhase, "sexType", t.sexType,
                "opinion", t.opinion, "startLevel", score(t.customerNumber, null), "courseCategory", courseCategories(t).split(","),
                "imagePrefix", server.imagePrefix(), "address", o == null ? c.address : o.address,
                "telephone", o == null ? "" : o.telephone, "level_type", o == null ? 0 : o.levelType,
                "imageName", o == null ? "" : o.imageName, "organizationNumber", c.organizationNumber,
                "fullName", o == null ? "" : o.fullName, "shortIntro", o == null ? "" : o.shortIntro,
                "bizScopes", o == null ? "" : o.bizScopes);
        List<Object> reviews = reviewItems(null, null, c.courseNumber);
        return map("courseBaseInfo", map("imagePrefix", server.imagePrefix(), "courseInfo", info),
                "courseLessonsList", map("courseLessons", lessons), "teacherOrg", teacherOrg,
                "courseEvaluatesList", map("imagePrefix", server.imagePrefix(), "pageBean", page(reviews)),
                "courseOnetoone", map("minApplyNumber", 1, "maxApplyNumber", Math.max(1, c.inventory), "onetooneNumber", c.courseNumber),
                "wishlistFlag", flag("0", c.courseNumber, "customerNumber"), "toUnitPrice", money(c.unitPrice), "toFinalPrice", money(c.finalPrice),
                "inventoryCount", c.inventory, "NIMHelper", map("nimAccid", o == null ? "" : o.nimAccid, "nimToken", o == null ? "" : o.nimToken));
    }

    /** "ok" when the customer may book the course: seats are left and no unpaid order for it waits. */
    Object orderCheck() {
        State.Customer me = customer();
        State.Course c = s.course(r.p("courseNum", r.p("courseNumber", r.p("itemNumber", ""))));
        if (c == null) throw new Fail("课程不存在");
        if (c.inventory <= 0) throw new Fail("名额已满");
        for (State.Order o : s.orders)
            if (o.customerNumber.equals(me.customerNumber) && o.courseNumber.equals(c.courseNumber) && unpaid(o))
                throw new Fail("您有该课程的待支付订单");
        return "ok";
    }

    Object teacherCourses() {
        String teacher = r.p("teacherNumber", r.p("customerNumber", ""));
        return listReply(courseItems(coursesOf(teacher, null), null));
    }

    /** The lessons of the customer's paid courses, one entry per day that has any. */
    Object schedules() {
        String number = r.p("customerNumber", "");
        List<Object> days = new ArrayList<>();
        if (number.isEmpty() || s.customer(number) == null) return days;
        Calendar from = Calendar.getInstance();
        String begin = r.p("beginDate", r.p("date", ""));
        try {
            if (!begin.isEmpty()) from.setTime(new SimpleDateFormat("y-M-d", Locale.US).parse(begin));
        } catch (ParseException e) {
            throw new Fail("日期格式错误");
        }
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        long start = from.getTimeInMillis();
        from.add(Calendar.DAY_OF_MONTH, r.i("dayNum", 31));
        long stop = from.getTimeInMillis();
        TreeMap<String, List<Object>> byDay = new TreeMap<>();
        for (State.Order o : s.orders) {
            State.Course c = s.course(o.courseNumber);
            if (!o.customerNumber.equals(number) || (o.orderStatus != 5 && o.orderStatus != 6) || c == null) continue;
            for (State.Lesson l : c.lessons)
                if (l.fromTime >= start && l.fromTime < stop)
                    byDay.computeIfAbsent((String) time(l.fromTime, "yyyy-MM-dd"), k -> new ArrayList<>()).add(map(
                            "CourseName", c.courseName, "address", o.courseAddress == null || o.courseAddress.isEmpty() ? c.address : o.courseAddress,
                            "from_time", l.fromTime, "to_time", l.toTime, "hex_color", c.hexColor,
                            "course_type", c.courseType, "transaction_id", c.courseNumber));
        }
        for (Map.Entry<String, List<Object>> e : byDay.entrySet()) days.add(map("date", e.getKey(), "coursTableInfo", e.getValue()));
        return days;
    }

    Object teacherInfo() {
        State.Teacher t = s.teacher(r.p("teacherNumber", r.p("customerNumber", "")));
        if (t == null) throw new Fail("老师不存在");
        List<Object> certificates = new ArrayList<>();
        for (String name : t.certificates) certificates.add(map("certificationName", name));
        String categories = courseCategories(t);
        return map("imagePrefix", server.imagePrefix(), "customerNumber", t.customerNumber, "realName", t.realName,
                "image", t.image, "sexType", t.sexType, "teachingAge", t.teachingAge, "intro", t.intro,
                "startLevel", score(t.customerNumber, null), "opinion", t.opinion, "teachingPhase", t.teachingPhase,
                "cellphoneNumber", t.cellphoneNumber, "teachingCity", t.teachingCity,
                "courseCategory", categories.isEmpty() ? new String[0] : categories.split(","),
                "certificates", certificates, "wishlistFlag", flag("1", t.customerNumber, null),
                "NIMHelper", map("nimAccid", t.nimAccid, "nimToken", t.nimToken));
    }

    Object orgInfo() {
        State.Org o = s.org(r.p("organizationNumber", r.p("storeNumber", r.p("outletNumber", ""))));
        if (o == null) throw new Fail("机构不存在");
        Map<String, Object> m = orgItem(o);
        m.remove("full_name");
        m.put("intro", o.intro);
        m.put("imagePrefix", server.imagePrefix());
        m.put("brandName", o.brandName);
        m.put("telephone", o.telephone);
        m.put("wishlistFlag", flag("2", o.organizationNumber, "customerNumber"));
        return m;
    }

    Object stores() {
        String parent = r.p("outletNumber", r.p("organizationNumber", ""));
        List<Object> list = new ArrayList<>();
        for (State.Org o : s.organizations)
            if (parent.equals(o.parentNumber))
                list.add(map("organizationNumber", o.organizationNumber, "fullName", o.fullName, "imageName", o.imageName, "address", o.address));
        return listReply(list);
    }

    Object orgCourses() {
        String type = r.p("courseType", "");
        List<State.Course> list = new ArrayList<>();
        for (State.Course c : coursesOf(null, r.p("outletNumber", r.p("organizationNumber", ""))))
            if (type.isEmpty() || type.equals("" + c.courseType)) list.add(c);
        return listReply(courseItems(list, null));
    }

    // ---- reviews and favourites

    List<Object> reviewItems(String teacher, String org, String item) {
        List<Object> list = new ArrayList<>();
        for (int i = s.reviews.size() - 1; i >= 0; i--) {
            State.Review v = s.reviews.get(i);
            State.Org o = s.org(v.sellerOrganizationNumber);
            boolean match = teacher != null ? teacher.equals(v.sellerCustomerNumber)
                    : org != null ? org.equals(v.sellerOrganizationNumber) || o != null && org.equals(o.parentNumber)
                    : item != null && item.equals(v.itemNumber);
            State.Customer author = s.customer(v.customerNumber);
            if (match) list.add(map("content", v.content, "createdAt", v.createdAt, "isAnonymous", v.isAnonymous,
                    "nickName", author == null ? "" : author.nickName, "headImageName", author == null || author.headImageName == null ? "" : author.headImageName,
                    "averageScore", v.averageScore));
        }
        return list;
    }

    Object reviews() {
        return listReply(reviewItems(r.p("customerNumber"), r.p("organizationNumber"), r.p("itemNumber")));
    }

    Object saveReview() {
        State.Customer c = customer();
        State.Order o = s.order(r.need("orderNumber", "订单不存在"));
        if (o == null || !o.customerNumber.equals(c.customerNumber)) throw new Fail("订单不存在");
        if ((o.orderStatus != 5 && o.orderStatus != 6) || o.isReview == 1) throw new Fail("该订单不可评价");
        State.Review v = new State.Review();
        v.customerNumber = c.customerNumber;
        v.sellerCustomerNumber = r.p("sellerCustomerNumber", o.sellerCustomerNumber);
        v.sellerOrganizationNumber = r.p("sellerOrganizationNumber", o.sellerOrganizationNumber);
        v.orderNumber = o.orderNumber;
        v.itemNumber = r.p("itemNumber", o.courseNumber);
        v.content = r.p("content", "");
        try {
            v.averageScore = Double.parseDouble(r.p("averageScore", "5"));
        } catch (NumberFormatException e) {
            throw new Fail("评分错误");
        }
        v.isAnonymous = r.i("isAnonymous", 0);
        v.createdAt = System.currentTimeMillis();
        s.reviews.add(v);
        o.isReview = 1;
        c.showCommentReddot = "0";
        return "ok";
    }

    /** Adds or removes a favourite; answers with null data, the one success the screens recognise. */
    Object toggleFavourite() {
        State.Customer c = customer();
        String type = r.need("wishlistType", "收藏类型错误"), target = r.need("wishTargetNumber", "收藏对象不存在");
        boolean known = type.equals("0") ? s.course(target) != null : type.equals("1") ? s.teacher(target) != null
                : type.equals("2") && s.org(target) != null;
        if (!known) throw new Fail("收藏对象不存在");
        s.favourites.removeIf(f -> f.customerNumber.equals(c.customerNumber) && f.wishlistType.equals(type) && f.wishTargetNumber.equals(target));
        if ("0".equals(r.p("type", "0"))) {
            State.Favourite f = new State.Favourite();
            f.customerNumber = c.customerNumber;
            f.wishlistType = type;
            f.wishTargetNumber = target;
            s.favourites.add(f);
        }
        return null;
    }

    Object favourites(String type) {
        State.Customer c = customer();
        List<Object> list = new ArrayList<>();
        for (State.Favourite f : s.favourites) {
            if (!f.customerNumber.equals(c.customerNumber) || !f.wishlistType.equals(type)) continue;
            if (type.equals("0")) list.add(courseItem(s.course(f.wishTargetNumber), null));
            if (type.equals("1")) list.add(teacherItem(s.teacher(f.wishTargetNumber), null));
            if (type.equals("2")) list.add(orgItem(s.org(f.wishTargetNumber)));
        }
        return listReply(list);
    }

    // ---- orders

    boolean unpaid(State.Order o) {
        return o.orderStatus == 0 && o.payDeadline > System.currentTimeMillis();
    }

    State.CouponCopy copy(String customer, String coupon) {
        for (State.CouponCopy k : s.couponCopies)
            if (k.customerNumber.equals(customer) && k.couponNumber.equals(coupon)) return k;
        return null;
    }

    /** A coupon copy the customer may spend on this amount now. */
    boolean usable(State.CouponCopy k, double amount) {
        State.Coupon t = s.coupon(k.couponNumber);
        long now = System.currentTimeMillis();
        return k.status == 0 && t != null && t.usageStartTime <= now && now <= t.usageEndTime && amount >= t.minAmount;
    }

    State.Order myOrder() {
        String number = r.p("orderNumber", r.p("originalOrderNumber", ""));
        State.Order o = s.order(number);
        if (o == null) for (State.Order x : s.orders) if (number.equals(x.refundNumber) || r.p("refundNumber", "-").equals(x.refundNumber)) o = x;
        String customer = r.p("customerNumber", r.caller == null ? "" : r.caller.customerNumber);
        if (o == null || !customer.isEmpty() && !customer.equals(o.customerNumber)) throw new Fail("订单不存在");
        return o;
    }

    /** The pre-order summary: price × count less the chosen or the best coupon, address and seats. */
    Object confirmation() {
        State.Customer me = s.customer(r.p("customerNumber", r.p("loginCustomerNumber", "")));
        if (me == null) throw new Fail("请先登录");
        State.Course c = s.course(r.p("courseNum", ""));
        if (c == null) throw new Fail("课程不存在");
        State.Teacher t = teacherOf(c);
        boolean one = c.courseType == 1;
        int count = one ? Math.max(1, r.i("courseCount", 1)) : c.lessons.size();
        double total = one ? c.finalPrice * count : c.finalPrice;
        String chosen = r.p("couponNumber", "");
        State.CouponCopy coupon = null;
        boolean anyUsable = false;
        for (State.CouponCopy k : s.couponCopies) {
            if (!k.customerNumber.equals(me.customerNumber) || !usable(k, total)) continue;
            anyUsable = true;
            if (chosen.isEmpty() ? coupon == null || Double.parseDouble(s.coupon(k.couponNumber).discount) > Double.parseDouble(s.coupon(coupon.couponNumber).discount)
                    : chosen.equals(k.couponNumber)) coupon = k;
        }
        State.Coupon template = coupon == null ? null : s.coupon(coupon.couponNumber);
        double discount = template == null ? 0 : Math.min(total, Double.parseDouble(template.discount));
        Map<String, Object> orderInfo = map("organizationNumber", c.organizationNumber, "customerNumber", c.teacherNumber,
                "courseNumber", c.courseNumber, "courseName", c.courseName, "courseCount", "" + count, "courseType", "" + c.courseType,
                "courseCategory", categoryName(c), "realName", t.realName, "image", t.image, "teachingAge", "" + t.teachingAge,
                "startLevel", "" + score(t.customerNumber, null), "startTime", "" + start(c), "endTime", "" + end(c),
                "unitPrice", money(c.unitPrice), "finalPrice", money(c.finalPrice), "totalPrice", money(total));
        Map<String, Object> address = !"0".equals(r.p("teachingType")) || me.stree == null && me.regionSpliceName == null ? null : map("stree", me.stree,
                "regionSpliceName", me.regionSpliceName, "provinceNumber", me.provinceNumber, "cityNumber", me.cityNumber,
                "countyNumber", me.countyNumber);
        return map("imagePrefix", server.imagePrefix(), "orderInfo", orderInfo, "addressInfo", address,
                "maxCouponInfo", template == null ? null : map("couponNumber", template.couponNumber, "title", template.title, "discount", discount),
                "couponSelSign", template != null ? "1" : anyUsable ? "2" : "0", "updateSign", "0",
                "inventorySign", c.inventory > 0 ? "1" : "0", "inventoryMessage", c.inventory > 0 ? "" : "该课程名额已满",
                "orderAmount", discount >= total ? "0" : money(total - discount));
    }

    /** Creates an unpaid order (a free one is paid at once), spends the coupon and takes a seat. */
    Object checkout() {
        State.Customer me = customer();
        State.Course c = s.course(r.need("itemNumber", "课程不存在"));
        if (c == null) throw new Fail("课程不存在");
        if (c.inventory <= 0) throw new Fail("该课程名额已满");
        int count = c.courseType == 1 ? Math.max(1, r.i("quantity", 1)) : c.lessons.size();
        double total = c.courseType == 1 ? c.finalPrice * count : c.finalPrice;
        State.CouponCopy coupon = null;
        String couponNumber = r.p("couponNumber", "");
        if (!couponNumber.isEmpty() && !"0".equals(couponNumber)) {
            coupon = copy(me.customerNumber, couponNumber);
            if (coupon == null || !usable(coupon, total)) throw new Fail("优惠券不可用");
        }
        State.Order o = new State.Order();
        o.orderNumber = String.valueOf(2_000_001 + s.orders.size());
        o.customerNumber = me.customerNumber;
        o.courseNumber = c.courseNumber;
        o.sellerCustomerNumber = c.teacherNumber;
        o.sellerOrganizationNumber = c.organizationNumber;
        o.courseAddress = r.p("courseAddress", c.address);
        o.courseType = c.courseType;
        o.teachingType = r.p("teachingType", "1");
        o.quantity = count;
        o.unitPrice = c.finalPrice;
        o.totalPrice = total;
        o.discount = coupon == null ? 0 : Math.min(total, Double.parseDouble(s.coupon(coupon.couponNumber).discount));
        o.orderAmount = total - o.discount;
        o.createdAt = System.currentTimeMillis();
        o.payDeadline = o.createdAt + PAY_WINDOW;
        o.verificationCode = String.format("%08d", RANDOM.nextInt(100_000_000));
        if (coupon != null) {
            coupon.status = 2;
            coupon.orderNumber = o.orderNumber;
            o.couponNumber = coupon.couponNumber;
        }
        c.inventory--;
        c.sold++;
        if (o.orderAmount <= 0) {
            o.orderStatus = 5;
            o.payStatus = 1;
            o.payTime = o.createdAt;
            me.showDoneReddot = "1";
            me.showCommentReddot = "1";
        }
        s.orders.add(o);
        return map("orderNumber", o.orderNumber, "orderAmount", money(o.orderAmount));
    }

    Object paymentTerms() {
        State.Order o = myOrder();
        State.Course c = s.course(o.courseNumber);
        return map("order", map("orderNumber", o.orderNumber, "courseName", c.courseName, "orderAmount", o.orderAmount,
                "remainDate", Math.max(0, o.payDeadline - System.currentTimeMillis())), "paymentTerms", s.paymentTerms);
    }

    /** Hands the pay parameters of the chosen term to the app; the payment itself is billing's. */
    Object payment() {
        State.Order o = myOrder();
        if (o.orderStatus != 0) throw new Fail("订单状态已变更");
        if (!unpaid(o)) throw new Fail("订单已超时，请重新下单");
        String term = r.need("paytermsNumber", "请选择支付方式");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (term.equals("1"))
            return map("payParams", map("appid", "wx-stand-in", "partnerid", "1900000001", "prepayid", "wx" + o.orderNumber,
                    "noncestr", nonce, "timestamp", "" + System.currentTimeMillis() / 1000, "package", "Sign=WXPay",
                    "sign", Integer.toHexString((o.orderNumber + nonce).hashCode())));
        if (term.equals("2"))
            return map("payParams", map("appId", "ff-pay-stand-in", "merchantCode", "M10001", "merchantId", "10001",
                    "outTradeNo", o.orderNumber, "billOrderNo", "B" + o.orderNumber));
        throw new Fail("不支持的支付方式");
    }

    Object payResult(boolean full) {
        State.Order o = myOrder();
        String result = o.payStatus == 1 ? "PAYED" : "NOTPAY";
        if (!full) return map("result", result);
        State.Course c = s.course(o.courseNumber);
        return map("result", result, "orderNumber", o.orderNumber, "orderStatus", o.orderStatus, "payStatus", o.payStatus,
                "orderAmount", o.orderAmount, "courseName", c.courseName, "courseNumber", c.courseNumber, "payTime", o.payTime);
    }

    Object orderInfo(State.Order o) {
        State.Course c = s.course(o.courseNumber);
        State.Teacher t = teacherOf(c);
        State.Org org = s.org(o.sellerOrganizationNumber);
        State.Customer buyer = s.customer(o.customerNumber);
        State.Coupon coupon = o.couponNumber == null ? null : s.coupon(o.couponNumber);
        return map("orderNumber", o.orderNumber, "orderStatus", o.orderStatus, "payStatus", o.payStatus, "isReview", o.isReview,
                "unitPrice", o.unitPrice, "extendedPrice", o.totalPrice, "finalPrice", o.orderAmount, "orderAmount", o.orderAmount,
                "discountAmount", o.discount, "couponNumber", o.couponNumber, "quantity", o.quantity, "price", o.orderAmount,
                "courseNumber", c.courseNumber, "itemNumber", c.courseNumber, "title", c.courseName, "imageNames", c.imageNames,
                "categoryNumber", c.categoryNumber, "itemType", 1, "orderType", c.courseType, "sourceType", 1,
                "fromTime", start(c), "toTime", end(c), "createdAt", o.createdAt,
                "times", Math.max(0, o.payDeadline - System.currentTimeMillis()),
                "sellerOrganizationNumber", o.sellerOrganizationNumber, "organizationName", org == null ? "" : org.fullName,
                "sellerCustomerNumber", o.sellerCustomerNumber, "sellerCustomerName", t.realName, "realName", t.realName,
                "sellerCustomerCellphone", t.cellphoneNumber, "customerNumber", o.customerNumber,
                "buyCustomerNumber", o.customerNumber, "buyCustomerName", buyer.realName == null ? buyer.nickName : buyer.realName,
                "buyCustomerCellphone", buyer.mobile, "cellphoneNumber", buyer.mobile, "courseAddress", o.courseAddress,
                "payTermsName", o.payStatus == 1 ? "已支付" : "", "couponTitle", coupon == null ? "" : coupon.title,
                "cancelSign", o.orderStatus == 0 ? "0" : "1", "refundSign", o.refundSign, "refundCancelSign", o.refundCancelSign,
                "refundNumber", o.refundNumber, "refundStatus", o.orderStatus == 7 ? "0" : o.orderStatus == 8 ? "1" : "",
                "refundCreatedAt", o.refundNumber == null ? 0 : o.createdAt,
                "verificationCode", o.payStatus == 1 ? o.verificationCode : "", "verificationStatus", "" + o.verificationStatus,
                "NIMHelper", map("nimAccid", org == null ? "" : org.nimAccid, "nimToken", org == null ? "" : org.nimToken));
    }

    /** Cancels an unpaid order: the seat and the coupon come back. */
    Object cancel() {
        State.Order o = myOrder();
        if (o.orderStatus != 0) throw new Fail("该订单不能取消");
        o.orderStatus = 1;
        State.Course c = s.course(o.courseNumber);
        c.inventory++;
        c.sold--;
        State.CouponCopy k = o.couponNumber == null ? null : copy(o.customerNumber, o.couponNumber);
        if (k != null) {
            k.status = 0;
            k.orderNumber = null;
        }
        s.customer(o.customerNumber).showDoneReddot = "1";
        return map("orderNumber", o.orderNumber);
    }

    Object refundApply() {
        State.Order o = myOrder();
        if (o.orderStatus != 5) throw new Fail("该订单不能申请退款");
        int reason = r.i("refundReasonId", 0);
        String reasonName = null;
        for (JsonObject j : s.refundReasons) if (j.get("refundReasonId").getAsInt() == reason) reasonName = j.get("name").getAsString();
        if (reasonName == null) throw new Fail("请选择退款原因");
        o.orderStatus = 7;
        o.refundSign = "1";
        o.refundCancelSign = "1";
        o.refundNumber = "3" + o.orderNumber;
        String custom = r.p("customRefundReason", "");
        o.refundReason = custom.isEmpty() ? reasonName : reasonName + "：" + custom;
        s.customer(o.customerNumber).showDoneReddot = "1";
        return map("refundNumber", o.refundNumber);
    }

    Object cancelRefund() {
        State.Order o = myOrder();
        if (o.orderStatus != 7) throw new Fail("该订单没有退款申请");
        o.orderStatus = 5;
        o.refundSign = "0";
        o.refundCancelSign = "0";
        return map("orderNumber", o.orderNumber);
    }

    /** The customer's orders: "0" unpaid, "1" all the others, "2" paid ones to review. */
    Object orders() {
        State.Customer me = customer();
        String condition = r.p("condition", "1");
        List<Object> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            State.Order o = s.orders.get(i);
            boolean paid = o.orderStatus == 5 || o.orderStatus == 6;
            boolean in = condition.equals("0") ? o.orderStatus == 0 : condition.equals("2") ? paid : o.orderStatus != 0;
            if (!o.customerNumber.equals(me.customerNumber) || !in) continue;
            State.Course c = s.course(o.courseNumber);
            State.Teacher t = teacherOf(c);
            list.add(map("orderNumber", o.orderNumber, "orderStatus", o.orderStatus, "payStatus", o.payStatus,
                    "itemType", c.courseType, "itemNumber", c.courseNumber, "title", c.courseName, "categoryName", categoryName(c),
                    "orderAmount", o.orderAmount, "headImage", c.imageNames, "fromTime", start(c),
                    "times", o.payDeadline - System.currentTimeMillis(), "isReview", o.isReview,
                    "customerNumber", o.sellerCustomerNumber, "organizationNumber", o.sellerOrganizationNumber,
                    "name", t.realName, "startLevel", "" + score(t.customerNumber, null),
                    "verificationCode", paid ? o.verificationCode : "", "verificationStatus", "" + o.verificationStatus));
        }
        return listReply(list);
    }

    Object orderDots() {
        State.Customer me = customer();
        String unpaid = "0";
        for (State.Order o : s.orders) if (o.customerNumber.equals(me.customerNumber) && unpaid(o)) unpaid = "1";
        return map("showUnpayReddot", unpaid, "showDoneReddot", me.showDoneReddot, "showCommentReddot", me.showCommentReddot);
    }

    Object clearOrderDot() {
        State.Customer me = customer();
        String type = r.need("type", "类型错误");
        if (type.equals("1")) me.showDoneReddot = "0";
        else if (type.equals("2")) me.showCommentReddot = "0";
        else throw new Fail("类型错误");
        return "ok";
    }

    /** Checks in a paid order by its verification code (the QR the learner shows). */
    Object verification() {
        String code = r.p("verificationCode", r.p("code", ""));
        for (State.Order o : s.orders)
            if (o.payStatus == 1 && o.orderStatus == 5 && code.equals(o.verificationCode)) {
                if (o.verificationStatus == 1) throw new Fail("该订单已核销");
                o.verificationStatus = 1;
                return map("orderNumber", o.orderNumber);
            }
        throw new Fail("核销码无效");
    }

    // ---- coupons

    Object myCoupons() {
        State.Customer me = customer();
        boolean pick = r.p("totalPrice") != null;
        double amount = pick ? Double.parseDouble(r.p("totalPrice", "0")) : 0;
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (State.CouponCopy k : s.couponCopies) {
            State.Coupon t = s.coupon(k.couponNumber);
            if (!k.customerNumber.equals(me.customerNumber) || pick && !usable(k, amount)) continue;
            boolean expired = now > t.usageEndTime;
            list.add(map("couponNumber", Integer.parseInt(t.couponNumber), "title", t.title, "discount", t.discount,
                    "status", expired && k.status == 0 ? 3 : k.status, "useStatus", expired ? 2 : 1,
                    "usageStartTime", t.usageStartTime, "usageEndTime", t.usageEndTime, "description", t.description));
        }
        return listReply(list);
    }

    Object couponCentre() {
        String me = r.p("customerNumber", "");
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (State.Coupon t : s.coupons) {
            if (now > t.usageEndTime) continue;
            int sign = copy(me, t.couponNumber) != null ? 1 : t.stock <= 0 ? 2 : 0;
            list.add(map("couponNumber", Integer.parseInt(t.couponNumber), "title", t.title, "sign", sign, "discount", t.discount,
                    "usageStartTime", t.usageStartTime, "usageEndTime", t.usageEndTime, "description", t.description, "stock", t.stock));
        }
        return listReply(list);
    }

    Object receiveCoupon() {
        State.Customer me = customer();
        State.Coupon t = s.coupon(r.need("couponNumber", "优惠券不存在"));
        if (t == null || System.currentTimeMillis() > t.usageEndTime) throw new Fail("优惠券不存在");
        if (copy(me.customerNumber, t.couponNumber) != null) throw new Fail("您已领取过该优惠券");
        if (t.stock <= 0) throw new Fail("优惠券已领完");
        t.stock--;
        State.CouponCopy k = new State.CouponCopy();
        k.couponNumber = t.couponNumber;
        k.customerNumber = me.customerNumber;
        s.couponCopies.add(k);
        me.couponBadge++;
        return "ok";
    }

    // ---- messages (no parameters: the reader is known by the token alone)

    Object messages(boolean actions) {
        if (r.caller != null) {
            if (actions) r.caller.actionRead = true;
            else r.caller.systemRead = true;
        }
        List<Object> list = new ArrayList<>();
        for (State.Message m : actions ? s.activityMessages : s.systemMessages)
            list.add(actions ? map("createdAt", m.createdAt, "title", m.title, "content", m.content, "imageName", m.imageName,
                    "linkUrl", m.linkUrl, "activityEndTime", m.activityEndTime)
                    : map("createdAt", m.createdAt, "content", m.content, "linkUrl", m.linkUrl));
        Object rows = page(list).get("list");
        return actions ? map("imagePrefix", server.imagePrefix(), "serverDate", System.currentTimeMillis(), "messageList", rows)
                : map("messageList", rows);
    }

    Object messageDot(boolean actions) {
        List<State.Message> list = actions ? s.activityMessages : s.systemMessages;
        boolean read = r.caller != null && (actions ? r.caller.actionRead : r.caller.systemRead);
        State.Message last = null;
        for (State.Message m : list) if (last == null || m.createdAt > last.createdAt) last = m;
        return map("isShowReddot", !read && last != null ? "1" : "0",
                "defaultMessage", last == null ? null : map("createTime", last.createdAt, "content", actions ? last.title : last.content));
    }
}

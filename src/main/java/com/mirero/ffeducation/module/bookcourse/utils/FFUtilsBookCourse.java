/*
 * Static helpers for the course screens: price labels, date and duration text, small list and
 * string helpers, and preference-backed settings. Most price methods first treat a null or zero
 * price as free (免费) and format any other price to two decimals with the shared DecimalFormat.
 * They then branch on the course type string "0", "1" or "2". The getMoney overloads write into
 * two TextViews, while the getMoneyTotal overloads return one string, and the array form of
 * getMoneyTotal hands types 0 and 2 to the single-price form. Settings live in private
 * SharedPreferences files named after the keys they hold, plus one JSON config read through
 * FSharedPreference.
 */
package com.mirero.ffeducation.module.bookcourse.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ff.framework.helper.FLog;
import com.ff.framework.tools.FSharedPreference;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.http.bean.home.FFAppConfigBean;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.netease.nim.uikit.NimUIKit;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FFUtilsBookCourse {
    /**
     * Building blocks joined into price labels. For example, MONEY + "30.00" + SIGN + "3" +
     * BOOKTIME gives "¥30.00/3课时"; START marks a from-price and SIGN_SECTION separates the two
     * ends of a range.
     */
    public  static  final  String MONEY="¥";
    public  static  final  String SIGN="/";
    public  static  final  String BOOKTIME="课时";
    public  static  final  String START="起";
    public  static  final  String SIGN_SECTION="～";
    public  static  final  String NOMONEY="免费";
    public  static  final  String COURSETYPENULL="暂无";
    /**
     * Each of these three strings names a private SharedPreferences file and is also the only key
     * stored in it.
     */
    public static final String BOOK_LISTEN = "book_listen";
    public static final String BOOK_FILTER = "book_filter";
    public static final String COURSE_STATUS = "course_status";

    /*********************** 获得课程价格转化****************************************/
    /**
     * @param courseType       课程类型
     * @param one_final_price  为1时显示起价
     * @param group_final_pric 团购价
     * @param course_long      课程时长
     * @param tv_money         金额
     * @param tv_time          课程时长分钟
     * **/
    public static void getMoney(String courseType, int one_final_price, String group_final_pric, int course_long, TextView tv_money, TextView tv_time) {
        // Null, or one of the three zero spellings, means free: the money view shows 免费 and the
        // time view is hidden. Zero is found by string comparison, so any other spelling of zero
        // goes on to formatting.
        if (group_final_pric == null) {
            tv_money.setText(NOMONEY);//免费
            tv_time.setVisibility(View.GONE);
            return;
        } else if (group_final_pric.equals("0") || group_final_pric.equals("0.0") || group_final_pric.equals("0.00")) {
            tv_money.setText(NOMONEY);//免费
            tv_time.setVisibility(View.GONE);
            return;
        } else {
            //保留两位小数点
            group_final_pric=getDoubleTwoPoint(group_final_pric);
        }
        // A null courseType throws NullPointerException, because a switch on a String calls
        // hashCode. The price is already two-decimal text at this point, for example "50" has
        // become "50.00".
        switch (courseType) {
            // Lessons of length 0 or 1 show the bare unit "/课时". Longer ones show the count, so
            // course_long 2 gives "¥50.00" and "/2课时".
            case "0":
                //普通
                if(course_long==0||course_long==1){
                    tv_money.setText(MONEY + group_final_pric);
                    tv_time.setText(SIGN + BOOKTIME);
                }else{
                    tv_money.setText(MONEY + group_final_pric);
                    tv_time.setText(SIGN + course_long + BOOKTIME);
                }
                tv_time.setVisibility(View.VISIBLE);
                break;
            case "1":// 班级课
                tv_money.setText(MONEY + group_final_pric);
                // one_final_price acts as a flag here, not a price. A value of 1 sets "起/课时",
                // while 0 or any other value leaves tv_time's earlier text in place, even though
                // the view is made visible below.
                switch (one_final_price) {
                    case 0:
                        break;
                    case 1:
                        tv_time.setText(START + SIGN + BOOKTIME);
                        break;
                }
                tv_time.setVisibility(View.VISIBLE);
                break;
            case "2": //试听课
                tv_money.setText(MONEY + group_final_pric);
                tv_time.setVisibility(View.GONE);
                break;
            // An unknown type shows 暂无 instead of a price.
            default:
                tv_money.setText(COURSETYPENULL);
                tv_time.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Two-price variant: arrayStr[0] is the final price and arrayStr[1] the one price, so at least
     * two elements are required or ArrayIndexOutOfBoundsException is thrown. A missing price is
     * also written back as "0" into the array the caller passed.
     */
    public static void getMoney(String courseType, int course_long, TextView tv_money, TextView tv_time, String... arrayStr) {
        String final_price = arrayStr[0];
        String one_final_price = arrayStr[1];//一价
        if (final_price == null && one_final_price == null) {
            tv_money.setText(NOMONEY);//免费
            tv_time.setVisibility(View.GONE);
            return;
        } else {
            // Only one of the two can still be null here, and it is taken as zero so both can be
            // parsed. Non-numeric text throws NumberFormatException from parseDouble.
            if (final_price == null) {
                arrayStr[0] = "0";
                final_price = "0";
            } else if (one_final_price == null) {
                arrayStr[1] = "0";
                one_final_price = "0";
            }
            // Free only when both prices are numerically zero, so "0" and "0.00" both count here,
            // unlike the string test in the first overload.
            if (Double.parseDouble(final_price)==0.0 && Double.parseDouble(one_final_price)==0.0) {
                tv_money.setText(NOMONEY);//免费
                tv_time.setVisibility(View.GONE);
                return;
            } else {
                //保留两位小数点
                final_price=getDoubleTwoPoint(final_price);
                one_final_price=getDoubleTwoPoint(one_final_price);
            }
        }

        switch (courseType) {
            // Type 0 is priced from final_price alone, and course_long 0 and 1 both give "/课时".
            case "0":
                //普通单节课
                if(course_long==0){
                    tv_money.setText(MONEY + final_price);
                    tv_time.setText(SIGN+BOOKTIME);
                }else if(course_long==1){
                    tv_money.setText(MONEY + final_price);
                    tv_time.setText(SIGN+BOOKTIME);
                }else{
                    tv_money.setText(MONEY + final_price);
                    tv_time.setText(SIGN + course_long + BOOKTIME);
                }
                tv_time.setVisibility(View.VISIBLE);

                break;
            case "1":// 班级课
                // 课程时长设置当前班每节课时长
                tv_time.setText(SIGN + BOOKTIME);
                tv_time.setVisibility(View.VISIBLE);

                // Shows the lower of the two prices, adding 起 when the other price is higher and
                // positive. Traces: final 100 and one 80 give "¥80.00起"; final 100 and one 0 give
                // "¥100.00"; final 80 and one 100 give "¥80.00起"; final 0 and one 80 give
                // "¥80.00".
                if (Double.parseDouble(final_price) > Double.parseDouble(one_final_price)) {
                    if ( Double.parseDouble(one_final_price)<= 0) {
                        tv_money.setText(MONEY + final_price);
                    } else {
                        tv_money.setText(MONEY + one_final_price + START);
                    }
                } else {
                    // 如果一价大于团购价
                    if (Double.parseDouble(final_price) <= 0 || final_price.equals(one_final_price)) {
                        tv_money.setText(MONEY + one_final_price);
                    } else {
                        tv_money.setText(MONEY + final_price + START);
                    }
                }
                break;//金额显示
            case "2"://试听课
                tv_money.setText(MONEY + final_price);
                tv_time.setVisibility(View.GONE);
                break;
            default:
                tv_money.setText(COURSETYPENULL);
                tv_time.setVisibility(View.GONE);
                break;
        }
    }


    /*********************** 获得课程总价格****************************************/
    /**
     * @param courseType       课程类型
     * @param one_final_price  为1时显示起价
     * @param group_final_pric 团购价
     * @param course_long      课程时长
     * **/
    public static String getMoneyTotal(String courseType, int one_final_price, String group_final_pric, int course_long) {

        String money = "";
        // Same free test and two-decimal formatting as the first getMoney, but the text is
        // returned instead of written to views.
        if (group_final_pric == null) {
            money = NOMONEY;//免费
            return money;
        } else if (group_final_pric.equals("0") || group_final_pric.equals("0.0") || group_final_pric.equals("0.00")) {
            money = NOMONEY;//免费
            return money;
        }  else {
            //保留两位小数点
            group_final_pric=getDoubleTwoPoint(group_final_pric);
        }
        switch (courseType) {
            case "0":
                // Any length up to 1, negatives included, gives the bare unit. For example, type
                // "0", price "30" and course_long 3 give "¥30.00/3课时".
                if(course_long<=1){
                    money = MONEY + group_final_pric + SIGN + BOOKTIME;
                }else{
                    money = MONEY + group_final_pric + SIGN + course_long + BOOKTIME;
                }
                break;
            case "1":// 班级课
                // one_final_price is a flag: 1 appends 起 and gives "¥30.00起/课时", while any other
                // value gives "¥30.00/课时".
                switch (one_final_price) {
                    case 0:
                        break;
                    case 1:
                        group_final_pric = group_final_pric + START;
                        break;
                }
                money = MONEY + group_final_pric + SIGN + BOOKTIME;
                break;//金额显示
            // Trial lessons get the price alone, with no unit.
            case "2": //  试听课
                money = MONEY + group_final_pric;
                break;
            default:
                money = COURSETYPENULL;
                break;
        }
        return money;
    }

    /**
     * @param courseType       课程类型
     * @param course_long      课程时长
     * @param arrayStr         价格集合
     * */
    public static String getMoneyTotal(String courseType,  int course_long, boolean isConcise, String... arrayStr) {
        String final_price = arrayStr[0];//原价
        String one_final_price = arrayStr[1];//一价
        String money = "";
        // Both null means free; otherwise a null price becomes "0", in the caller's array too.
        // There is no both-zero test here, so types 0 and 2 rely on the one in the single-price
        // overload they call.
        if (final_price == null && one_final_price == null) {
            money = NOMONEY;//免费
            return money;
        } else {
            if (final_price == null) {
                arrayStr[0] = "0";
                final_price = "0";
            } else if (one_final_price == null) {
                arrayStr[1] = "0";
                one_final_price = "0";
            }
            final_price=getDoubleTwoPoint(final_price);
            one_final_price=getDoubleTwoPoint(one_final_price);
        }
        switch (courseType) {
            case "0":
                // Types 0 and 2 are priced from one_final_price (arrayStr[1]) alone. It is passed
                // already formatted, with flag 0, to the single-price overload, which still maps
                // "0.00" to 免费.
                money=getMoneyTotal(courseType, 0, one_final_price, course_long);
                break;
            case "1":    //班级课
                // Concise mode shows the lower price with 起, as getMoney does. For example, final
                // 100 and one 80 give "¥80.00起/课时".
                if (isConcise) {
                    if (Double.parseDouble(final_price) > Double.parseDouble(one_final_price)) {
                        if (Double.parseDouble(one_final_price) <= 0) {
                            money = MONEY + final_price + SIGN + BOOKTIME;
                        } else {
                            money = MONEY + one_final_price + START + SIGN + BOOKTIME;
                        }
                    } else {
                        // 如果一价大于团购价
                        if (Double.parseDouble(final_price) <= 0 || final_price.equals(one_final_price)) {
                            money = MONEY + one_final_price + SIGN + BOOKTIME;
                        } else {
                            money = MONEY + final_price + START + SIGN + BOOKTIME;
                        }
                    }
                } else {
                    // Full mode shows a range from the lower to the higher price, so final 100
                    // with one 80 and final 80 with one 100 both give "¥80.00～100.00/课时". A zero
                    // side or equal prices collapse to one price, for example final 80 and one 0
                    // give "¥80.00/课时".
                    if (Double.parseDouble(final_price)> Double.parseDouble(one_final_price)) {
                        if (Double.parseDouble(one_final_price) <= 0) {
                            money = MONEY + final_price + SIGN + BOOKTIME;
                        } else {
                            money = MONEY + one_final_price + SIGN_SECTION + final_price  + SIGN + BOOKTIME;
                        }
                    } else {
                        // 如果一价大于团购价
                        if (Double.parseDouble(final_price) <= 0 ||Double.parseDouble(final_price) == Double.parseDouble(one_final_price)) {
                            money = MONEY + one_final_price + SIGN + BOOKTIME;
                        } else {
                            money = MONEY + final_price + SIGN_SECTION + one_final_price + SIGN + BOOKTIME;
                        }
                    }
                }
                break;//金额显示
            case "2"://试听课
                money=getMoneyTotal(courseType, 0, one_final_price, course_long);
                break;
            default:
                money = COURSETYPENULL;
                break;
        }
        return money;
    }


    /**
     * Maps the type codes "0", "1" and "2" to string resources. Any other code yields "", and null
     * throws NullPointerException.
     */
    public static String getBookType(String bookTyoe, Context context) {
        switch (bookTyoe) {
            case "0":
                return context.getString(R.string.book_class);
            case "1":
                return context.getString(R.string.book_one);
            case "2":
                return context.getString(R.string.book_audition);
            default:
                return "";
        }
    }

    /**
     * Opens a one-to-one chat with the provider's IM account, after login. Without an account it does nothing.
     */
    public static void startChat(final Context context, final FFBookInfoBean.NIMHelper nim) {
        if (nim == null || TextUtils.isEmpty(nim.getNimAccid())) return;
        // The chat start is handed to FFLoginManager.run as an FFLoginAgent. context and nim are
        // final so the anonymous agent can still read them whenever execute runs.
        FFLoginManager.run(context, new FFLoginAgent() {
            @Override
            public void execute() {
                NimUIKit.startP2PSession(context, nim.getNimAccid());
            }
        });
    }

    /**
     * Copies the first num elements into a new list, walking the whole source. A num of 0 or less
     * gives an empty list, a num beyond the size copies everything, and five items with num 3 keep
     * indexes 0 to 2.
     */
    public static <T> List<T> getListNum(List<T> list, int num) {
        List<T> list_two = new ArrayList<>();
        for (int k = 0; k < list.size(); k++) {
            if (k < num) {
                list_two.add(list.get(k));
            }
        }
        return list_two;
    }


    /***
     * 时间戳转换为时间类型
     */
    public static String timeStamp2Date(String seconds) {
        // seconds is read as epoch milliseconds, because DateFormat.format of a Number uses its
        // long value, and the date is taken in the device's default time zone. Non-numeric text
        // throws NumberFormatException, which is not caught.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String result = "";
        // Null or empty input returns an empty string instead of a date.
        if (seconds == null || seconds.equals("")) {
            result = "";
        } else {
            Long res = new Long(seconds);
            result = sdf.format(res);
            try {
                sdf.parse(result);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /***
     * 时间戳转换为时间类型
     */
    public static String timeStamp2House(String seconds) {
        // Same conversion as timeStamp2Date, but to a 24-hour clock time. For example, 3,900,000
        // ms past a local midnight gives "01:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String result = "";
        if (seconds != null && !seconds.equals("")) {
            Long res = new Long(seconds);
            result = sdf.format(res);
            try {
                sdf.parse(result);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            result = "";
        }
        return result;
    }

    /***
     * 时间戳转换为时间类型
     */
    public static String getDateTime(String time, String type) {
        String str = "";
        // The pattern has no zone, so input is read in the default time zone and must include
        // milliseconds. A ParseException leaves str empty, so unparsable input returns "". The
        // parsed instant goes to timeToObj as a millisecond string and is reformatted with type.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        try {
            Date date = df.parse(time);
            str = timeToObj("" + date.getTime(), type);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /***
     * 时间戳转换为时间类型
     */
    public static String timeToObj(String time, String type) {
        // type is a SimpleDateFormat pattern. An invalid pattern throws IllegalArgumentException
        // and a non-numeric time throws NumberFormatException, and neither is caught.
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        Long res = new Long(time);
        String result = sdf.format(res);
        try {
            sdf.parse(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获得今天或者确切的日期
     */
    public static String convertTimeToFormat(long time) {
        long curTime = System.currentTimeMillis();
        FLog.e("+++++++++++++", time + "---------" + curTime);
        // Elapsed whole seconds. Integer division means a time less than a second in the future
        // still gives 0.
        long temp = (curTime - time) / 1000;
        FLog.e("-----------", temp + "");
        // 今天 means within the last 24 hours, not the same calendar day. A time 23 hours ago gives
        // 今天, 25 hours ago gives a yyyy/MM/dd date, and a time a second or more ahead also gives a
        // date.
        if (temp >= 0 && temp < 24 * 60 * 60) {
            return "今天";
        }
        return timeStamp2Date(time + "");
    }

    /**
     * 将秒换算小时分钟秒
     */
    public static String convert(long time) {
        // Splits a second count: 3725 gives "1小时2分5秒". Hours are not capped, so 90000 gives
        // "25小时0分0秒". A negative input gives negative parts, since Java's % keeps the sign of the
        // dividend.
        long temp = time % 60; //取余 秒
        long temp_m = time / 60;//时间换分钟
        long temp_m_m = temp_m % 60;//分钟换小时 取余
        long temp_m_h = temp_m / 60;//分钟换小时
        return temp_m_h + "小时" + temp_m_m + "分" + temp + "秒";
    }

    /***
     * 字符串转换为字符串集合
     */
    public static List<String> getToStringList(String str) {
        List<String> subjectList = new ArrayList<>();
        // Null or empty input gives an empty, modifiable ArrayList.
        if (str == null || str.equals("")) {
        } else {
            String[] list = str.split(",");
            if (list == null) {
                subjectList = new ArrayList<String>() {
                    {
                        add(str);
                    }
                };
            } else {
                // Arrays.asList returns a fixed-size list backed by the split array, so callers
                // cannot add to it or remove from it. split drops trailing empty strings: "a,b,"
                // gives [a, b], while "a,,b" keeps an empty middle entry.
                subjectList = Arrays.asList(list);
            }
        }
        return subjectList;
    }

    /**
     * Returns the text before the first comma, so "math,english" gives "math". A string without
     * commas comes back whole, and null gives "".
     */
    public static String getStringToFristString(String str) {
        if (str == null) {
            return "";
        } else {
            String[] list = str.split(",");
            if (list != null) {
                return list[0];
            } else {
                return str;
            }
        }
    }

    /**
     * At least one integer digit and exactly two decimals, without grouping: 3 gives "3.00" and
     * 1234.567 gives "1234.57". One instance serves both getDoubleTwoPoint overloads, and it uses
     * the default locale's symbols, so the decimal separator can be a comma.
     */
    private static DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Null throws NullPointerException and non-numeric text throws NumberFormatException from
     * parseDouble. The price methods that format through here fail the same way.
     */
    public static String getDoubleTwoPoint(String proAppSize) {
        Double dbl = Double.parseDouble(proAppSize);
        return df.format(dbl);
    }

    public static String getDoubleTwoPoint(Double proAppSize) {
        return df.format(proAppSize);
    }

    /**
     * 获得自动购买数量 大于1课时
     */
    public static int getBuyLessMax(Context context) {
        // Default returned when the cached config is empty, yields no list, or has no entry whose
        // key is allowBuyLessMaxLimit.
        int lessMax = 2;
        String config = FSharedPreference.getInstance().getString("app_online_config", "");
        if (!config.equals("")) {
            List<FFAppConfigBean> configList = JsonUtils.getList(config, FFAppConfigBean.class);
            if (configList != null) {
                for (FFAppConfigBean configBean : configList) {
                    // The first matching entry wins, and its value must be an integer string: "5"
                    // returns 5, while anything else makes parseInt throw NumberFormatException.
                    if (configBean.getSettingKey().equals(FFConstant.FFBuyMax)) {
                        lessMax = Integer.parseInt(configBean.getSettingValue());
                        return lessMax;
                    }
                }
            }
        }
           return lessMax;
    }

    public static boolean getBookFilterParams(Context context) {
        // Reads a flag from the private BOOK_LISTEN file; it is false until setBookFilterParams
        // stores a value.
        SharedPreferences appsetting = context.getSharedPreferences(BOOK_LISTEN, Context.MODE_PRIVATE);
        boolean isReceive = appsetting.getBoolean(BOOK_LISTEN, false);
        return isReceive;
    }

    public static void setBookFilterParams(Context context, boolean isReceive) {
        SharedPreferences appsetting = context.getSharedPreferences(BOOK_LISTEN, Context.MODE_PRIVATE);
        // commit writes synchronously, and its success result is ignored.
        appsetting.edit().putBoolean(BOOK_LISTEN, isReceive).commit();
    }

    public static String getBookFilter(Context context) {
        SharedPreferences appsetting = context.getSharedPreferences(BOOK_FILTER, Context.MODE_PRIVATE);
        // Returns the text saved by setBookFilter, or "" if nothing was saved; the text is stored
        // as given, with no format check.
        String isReceive = appsetting.getString(BOOK_FILTER, "");
        return isReceive;
    }

    public static void setBookFilter(Context context, String json) {
        SharedPreferences appsetting = context.getSharedPreferences(BOOK_FILTER, Context.MODE_PRIVATE);
        appsetting.edit().putString(BOOK_FILTER, json).commit();
    }

    public static void setResetDataStatus(Context context, int status) {
        SharedPreferences appsetting = context.getSharedPreferences(COURSE_STATUS, Context.MODE_PRIVATE);
        appsetting.edit().putInt(COURSE_STATUS, status).commit();
    }

    public static int getResetDataStatus(Context context) {
        SharedPreferences appsetting = context.getSharedPreferences(COURSE_STATUS, Context.MODE_PRIVATE);
        // -1 means no status has ever been stored.
        int isReceive = appsetting.getInt(COURSE_STATUS, -1);
        return isReceive;
    }
    /**
     * 获得最大预约时间
     * */
    public static int getMaxNumber(int maxTimeBookNum) {
        // Largest number with maxTimeBookNum digits: 3 gives 999 and 0 gives 0. The cast from
        // double to int saturates, so 10 or more gives Integer.MAX_VALUE - 1 = 2147483646. A
        // negative count casts a fraction to 0, which returns -1.
        double maxIndex = Math.pow(10, maxTimeBookNum);
        int maxNumber = (int) maxIndex - 1;
        return maxNumber;
    }
}

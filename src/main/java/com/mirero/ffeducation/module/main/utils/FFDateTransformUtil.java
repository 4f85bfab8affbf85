/*
 * Turns a server timestamp string into a day-only display string.
 */
package com.mirero.ffeducation.module.main.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FFDateTransformUtil {

    /**
     * Z in SimpleDateFormat matches an RFC 822 offset such as +0800, so the input must carry one
     * after the milliseconds.
     */
    private static final String RECEIVED_STAMP = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String TRANSFORMED_STAMP = "yyyy/MM/dd";

    public static String getFormatTime(String timeString){
        SimpleDateFormat format = new SimpleDateFormat(TRANSFORMED_STAMP);

        Date date = null;
        try {
            date = getDateFormString(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The parsed instant is formatted in the device's default time zone, so the printed day
        // can differ from the day in the input string when the offsets differ.
        return format.format(date);
    }

    private static Date getDateFormString(String timeString) throws ParseException{
        DateFormat df = new SimpleDateFormat(RECEIVED_STAMP);
        return df.parse(timeString);
    }

}

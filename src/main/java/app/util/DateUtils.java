/*
 * Formats, parses and compares dates through SimpleDateFormat patterns. A fresh formatter is built
 * in each call, so no formatter state is shared between threads. daysBetween parses two strings
 * and passes the Dates to daysBetweenDates. getWeekdayName maps a date string to a Chinese weekday
 * label.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String formatNow(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }

    public static String today() {
        // Formats the current moment in the device's default time zone as year-month-day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param startDate     第一个日期
     * @param endDate       第二个日期
     * @param dateFormatStr 日期字符串格式
     * @return 相差天数
     * @throws ParseException
     */
    public static int daysBetween(String startDate, String endDate,
                                  String dateFormatStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr);
        // parse throws ParseException when a string does not fit the pattern, and it propagates to
        // the caller.
        Date date = sdf.parse(startDate);
        Date mydate = sdf.parse(endDate);
        return daysBetweenDates(date, mydate);
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param smdate     第一个日期
     * @param bdate      第二个日期
     * @return 相差天数
     * @throws ParseException
     */
    public static int daysBetweenDates(Date smdate,
                                       Date bdate) throws ParseException {

        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // Integer division truncates, so partial days are dropped: dates 36 hours apart give 1.
        // Math.abs below makes the argument order irrelevant.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(Math.abs(between_days)));
    }

    public static String format2(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String getWeekdayName(String date) {
        String weekdayName = "";

        // Reads fixed character positions, so input must be shaped like yyyy-MM-dd. A shorter
        // string throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 03 becomes index 2. The calendar is lenient by
        // default, so an out-of-range day rolls into the next month instead of failing.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                weekdayName = "周一";
                break;
            case Calendar.TUESDAY:
                weekdayName = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekdayName = "周三";
                break;
            case Calendar.THURSDAY:
                weekdayName = "周四";
                break;
            case Calendar.FRIDAY:
                weekdayName = "周五";
                break;
            case Calendar.SATURDAY:
                weekdayName = "周六";
                break;
            case Calendar.SUNDAY:
                weekdayName = "周日";
                break;
        }

        return weekdayName;
    }

    public static Date parseDate(String date, String dateFormat) {
        // Null or empty input returns null without parsing. An unparseable string also returns
        // null, after its stack trace is printed.
        if (date == null || date.equals("")) {
            return null;
        }

        DateFormat formatter = new SimpleDateFormat(dateFormat);
        try {
            Date d = formatter.parse(date);
            return d;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}

package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String dateTimeFormat = "yyyy-MM-dd E HH:mm:ss";

    public static final SimpleDateFormat dateFormat;

    static {
        new SimpleDateFormat(dateTimeFormat, Locale.CHINA);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("yyyyMMdd");
        new SimpleDateFormat("HH:mm:ss");
        new SimpleDateFormat("HH:mm");
        new SimpleDateFormat("MM-dd HH:mm");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new SimpleDateFormat("yyyy-MM-dd HH:mm");
        new SimpleDateFormat("yyyyMMddHHmmss");
        new SimpleDateFormat("yyyy-MM");
        new SimpleDateFormat("yyyy年MM月");
        new SimpleDateFormat("yyyyMM");
        new SimpleDateFormat("MM.dd");
    }


    /*
    *  获取日期(date)与当前日期(now)差多少天
    * */
    public static int daysUntil(Date date) {
        int dayCount = 0;

        try {
            // Both dates go through format and parse to drop the time of day, so only calendar
            // days count. Math.round absorbs a 23- or 25-hour day around daylight-saving changes,
            // for example 82800000 / 86400000.0 = 0.96 rounds to 1. Today at 10:00 against
            // tomorrow at 02:00 both become midnight, giving 1.
            Date now = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));
            Date day = dateFormat.parse(dateFormat.format(date));
            dayCount = (int) Math.round((day.getTime() - now.getTime()) / 86400000.0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A null date throws inside the try and is caught, as is any parse failure, so both return
        // 0, the same as today.
        return dayCount;
    }

    /**
     * Null or unparsable input yields the current instant, time of day included, not today's
     * midnight.
     */
    public static Date parseDate(String str) {
        if (str == null) {
            return now();
        }

        try {
            // Parsing stops after the day, so text that continues past it, such as a time, still
            // yields that day at midnight.
            return dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now();
    }

    public static Date now() {
        return new Date(System.currentTimeMillis());
    }

    public static String todayString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

    // MM-dd
    public static String formatMonthDay(Date date) {
        // A null date returns a fixed placeholder text instead of throwing.
        if (date == null)
            return "未知";

        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }

    public static Date addDays(Date date, int days) {
        if (date != null) {
            // The cast makes the multiplication long, so large offsets do not overflow int: 30
            // days is 2,592,000,000 ms, above Integer.MAX_VALUE. Whole 24-hour blocks are added,
            // so across a daylight-saving change the time of day moves by an hour.
            long fiveMinutes = (long) days * 24 * 60 * 60 * 1000;

            return new Date(date.getTime() + fiveMinutes);
        }
        // A null date yields now, without the offset.
        return now();
    }

    public static String addDaysString(Date date, int days) {
        if (date != null) {
            Date dd = addDays(date, days);
            return dateFormat.format(dd);
        } else {
            // A null date yields today's string, without the offset.
            return todayString();
        }
    }

    // 周几
    public static String weekdayName(Date date) {
        if (date == null)
            return "未知";

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int intWeek = calendar.get(Calendar.DAY_OF_WEEK);

        if (intWeek == Calendar.SUNDAY) {
            return "周日";
        } else if (intWeek == Calendar.MONDAY) {
            return "周一";

        } else if (intWeek == Calendar.TUESDAY) {
            return "周二";

        } else if (intWeek == Calendar.WEDNESDAY) {
            return "周三";

        } else if (intWeek == Calendar.THURSDAY) {
            return "周四";

        } else if (intWeek == Calendar.FRIDAY) {
            return "周五";

        } else if (intWeek == Calendar.SATURDAY) {
            return "周六";
        }

        // DAY_OF_WEEK only yields the seven constants checked above, so a real Calendar never
        // reaches this empty result.
        return "";

    }

    public static String addDaysToString(String dateStr, int days) {
        if (dateStr != null) {

            // parseDate returns now for text it cannot parse, so a bad string is shifted from the
            // current day.
            Date date = DateUtil.parseDate(dateStr);

            long fiveMinutes = (long) days * 24 * 60 * 60 * 1000;

            Date newDate = new Date(date.getTime() + fiveMinutes);


            return dateFormat.format(newDate);
        } else {
            return todayString();
        }
    }

    /**
     * Unlike parseDate, unparsable text returns null here rather than the current time.
     */
    public static Date parseDateOnly(String dateTime) {
        Date curDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            curDate = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return curDate;
    }
}

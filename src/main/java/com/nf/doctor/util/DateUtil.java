/*
 * Converts between date strings, Date objects and epoch milliseconds, and builds Chinese display
 * text for times, weekdays and relative ages. Every formatter is created inside its call with the
 * default locale and time zone, except the month-day pattern, which uses the China locale.
 */
package com.nf.doctor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    public static String[] WEEK = {"天", "一", "二", "三", "四", "五", "六"};
    public static long string2Long(String strTime, String formatType) {
        Date date = string2Date(strTime, formatType);
        // On a parse failure string2Date supplies the current time, and that time is what gets
        // converted here.
        return date == null ? 0 : date2Long(date);
    }

    public static long date2Long(Date date) {
        return date.getTime();
    }

    public static Date string2Date(String str, String format) {
        Date date;
        try {
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat(format);
            date=simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns the current moment instead of null.
            date=new Date();
        }
        return date;
    }

    public static String date2String(long time,String format){
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        return sdf.format(time);
    }

    public static long getYearMonthDay(long date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Truncates to local midnight of the same day; for example, 15:42:10.500 becomes
        // 00:00:00.000 of that date.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
    private static final long ONE_SECOND = 1000;
    private static final long ONE_MINUTE = 60 * ONE_SECOND;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    public static String getTimestampString(Date date) {
        String result;

        Date curDate=new Date();
        long splitTime = curDate.getTime() - date.getTime();
        // Ages under 30 days become relative text, using integer division. A 90-minute difference
        // is 5,400,000 ms, and 5,400,000 / 3,600,000 gives "1小时前". Older dates show the month, the
        // day and the 24-hour time.
        if(splitTime< ONE_DAY*30){
            if (splitTime < ONE_MINUTE) {
                result = "刚刚";
            }else if(splitTime<ONE_HOUR){
                result=String.format("%d分钟前",splitTime/ONE_MINUTE);
            }else if (splitTime < ONE_DAY) {
                result = String.format("%d小时前", splitTime / ONE_HOUR);
            } else {
                result = String.format("%d天前",splitTime/ONE_DAY);
            }
        }else{

            String yearFormat = "M月d日 HH:mm";
            SimpleDateFormat yearSdf = new SimpleDateFormat(yearFormat, Locale.CHINA);
            result = yearSdf.format(date);

        }
        return result;
    }

    /**
     * Expects "H:mm" with at least two colon-separated integer parts, and a non-number throws
     * NumberFormatException. Hour 0 becomes 12 with the morning marker, 12 stays 12 with the
     * afternoon marker, and hours 13 to 23 lose 12. For example, "13:05" gives "1:05下午".
     */
    public static String time24To12(String time) {
        String[] str = time.split(":");
        int h = Integer.valueOf(str[0]);
        int m = Integer.valueOf(str[1]);
        String sx;
        if (h < 1) {
            h = 12;
            sx = "上午";
        } else if (h < 12) {
            sx = "上午";
        } else if (h < 13) {
            sx = "下午";
        } else {
            h = h - 12;
            sx = "下午";
        }
        return String.format("%d:%02d%s", h, m, sx);
    }

    public static String date2HH(Date date) {
        return new SimpleDateFormat("HH").format(date);
    }

    public static String date2HHmm(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    public static String date2HHmmss(Date date) {
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }
    public static String date2yyyyMMddHHmmss(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String date2MMdd(Date date) {
        return new SimpleDateFormat("MM.dd").format(date);
    }
    public static String date2yyyyMMdd(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd").format(date);
    }
    public static String date2MMddWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayForWeek = 0;
        dayForWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return new SimpleDateFormat("MM月dd日 星期").format(date)+WEEK[dayForWeek-1];
    }
    public static String date2yyyyMMddWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayForWeek = 0;
        dayForWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return new SimpleDateFormat("yyyy年MM月dd日 星期").format(date)+WEEK[dayForWeek-1];
    }
    /**
     * Returns true when newTime is at most 60 units after lastTime, and also for any negative
     * difference.
     */
    public static boolean isCloseEnough(long newTime, long lastTime) {
        LogUtil.e(">>>>",lastTime+">>>>"+newTime);
        long l = newTime - lastTime;
        return  l <= 60;
    }
    /**
     * Both stamps are parsed as "yyyy-MM-dd HH:mm:ss" and compared in milliseconds, so times
     * within one minute of each other count as close.
     */
    public static boolean isCloseEnough(String newTime, String lastTime) {
        LogUtil.e(">>>>",lastTime+">>>>"+newTime);
        long l = string2Long(newTime,"yyyy-MM-dd HH:mm:ss") -string2Long(lastTime,"yyyy-MM-dd HH:mm:ss");
        return  l <= 60000;
    }

}

/*
 * Formats epoch-millisecond times as year-month or full date-time strings and computes past
 * instants by month offsets. Both formatters are static SimpleDateFormat instances shared by all
 * callers and use the device's default time zone.
 */
package com.wz.ln.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    private static SimpleDateFormat monthFormat=new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat timeFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 获取年月数据
     * yyyy-MM
     */
    public static String formatMonthDate(long times){

        return monthFormat.format(times);
    }

    /**
     * 格式化时间
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatTimeDate(long times){

        return timeFormat.format(times);
    }

    /**
     * 获取年月数据
     * yyyyMM
     */
    public static long formatTimeDateStamp(long times){

        long data=-1;
        // The yyyy-MM text is split at the dash and rejoined without it, giving a six-digit yyyyMM
        // number that orders the same way as time; -1 comes back if parsing fails.
        String monthdata=monthFormat.format(times);
        if(monthdata!=null && monthdata.contains("-")){
            String[] timeData=monthdata.split("-");
            String yearData=timeData[0];
            String monthnum=timeData[1];
            String month=yearData+monthnum;
            data=toLong(month);
        }
        return data;
    }

    /**
     * Returns -1 instead of throwing when the text is null or not a whole number.
     */
    public static long toLong(String time){
        long max=-1;
        try {
            max = Long.parseLong(time);
        } catch (Exception e) {
        }
        return max;
    }

    /**
     * 获取 position 个月前的时间戳
     */
    public static long getLastMonth(int position) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar.add carries across year boundaries, so stepping back past January lands in the
        // previous year; a negative position moves forward in time.
        c.add(Calendar.MONTH, -position);
        return c.getTime().getTime();
    }
}

/*
 * Turns a duration in milliseconds into minutes:seconds text.
 */
package com.zalratec.basdo.study.util;

import java.util.Locale;

/** 格式化时间，把毫秒时间转化为分:秒 */
public class TimeFormatter {
    /**
     * 125500 ms gives 125 s, which becomes "02:05"; minutes are never carried into hours.
     */
    public static String formatDuration(long duration) {
        long second = duration / 1000;
        long minutes = second / 60;
        second %= 60;
        //将分秒格式化成两位数（不足两位前面补0）
        return String.format(Locale.CHINA, "%02d:%02d", minutes, second);
    }
}

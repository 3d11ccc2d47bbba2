/*
 * Builds a run of consecutive week records starting at the current week. Each record holds its
 * Monday and Sunday as year, month and day, plus the weekTime label. getPickerData reduces a list
 * of these records to its labels in the same order.
 */
package com.zalratec.basdo.study.entity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One Monday-to-Sunday week, as the week picker offers it.
 */
public class DateWeekModel {
    private int yearMonday;
    private int monthMonday;
    private int monday;
    private int yearSunday;
    private int monthSunday;
    private int sunday;
    /** "yyyy.MM.dd-yyyy.MM.dd": Monday and Sunday joined by the only '-'. */
    private String weekTime;

    /** n weeks, the first the current one. */
    public static ArrayList<DateWeekModel> getModels(int n) {
        ArrayList<DateWeekModel> list = new ArrayList<>();
        // Uses the default time zone. For a Wednesday (DAY_OF_WEEK 4) the offset below is (4 + 5)
        // % 7 = 2 days back.
        Calendar calendar = Calendar.getInstance();
        // back to this week's Monday: Monday (2) goes back 0 days, Sunday (1) six
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        for (int i = 0; i < n; i++) {
            DateWeekModel model = new DateWeekModel();
            model.yearMonday = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
            model.monthMonday = calendar.get(Calendar.MONTH) + 1;
            model.monday = calendar.get(Calendar.DAY_OF_MONTH);
            // Six days on from Monday is Sunday. Calendar rolls the month and year, so a week that
            // crosses New Year gets a yearSunday one higher than yearMonday.
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            model.yearSunday = calendar.get(Calendar.YEAR);
            model.monthSunday = calendar.get(Calendar.MONTH) + 1;
            model.sunday = calendar.get(Calendar.DAY_OF_MONTH);
            // One more day reaches the next Monday, so each pass of the loop steps exactly one
            // week.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // %02d pads month and day, so month 3 prints as "03". A fixed locale keeps the label
            // in ASCII digits.
            model.weekTime = String.format(Locale.CHINA, "%d.%02d.%02d-%d.%02d.%02d", model.yearMonday,
                    model.monthMonday, model.monday, model.yearSunday, model.monthSunday, model.sunday);
            list.add(model);
        }
        return list;
    }

    /**
     * The array has the same length and order as models; an empty list gives an empty array.
     */
    public static String[] getPickerData(List<DateWeekModel> models) {
        String[] data = new String[models.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = models.get(i).getWeekTime();
        }
        return data;
    }

    public int getYearMonday() {
        return yearMonday;
    }

    public int getMonthMonday() {
        return monthMonday;
    }

    public int getMonday() {
        return monday;
    }

    public int getYearSunday() {
        return yearSunday;
    }

    public int getMonthSunday() {
        return monthSunday;
    }

    public int getSunday() {
        return sunday;
    }

    public String getWeekTime() {
        return weekTime;
    }
}

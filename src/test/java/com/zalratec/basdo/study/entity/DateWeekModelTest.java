/*
 * Checks that DateWeekModel.getModels(21) gives 21 weeks, starting with the Monday of the current
 * week and each seven days after the previous one. Each week must run from Monday to Sunday. Each
 * week label must hold one dash and match the entry at the same index of getPickerData.
 */
package com.zalratec.basdo.study.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

public class DateWeekModelTest {

    /**
     * Rebuilds a week's Monday from its separate year, month and day fields, so java.time can do
     * the week arithmetic and comparisons.
     */
    private static LocalDate monday(DateWeekModel week) {
        return LocalDate.of(week.getYearMonday(), week.getMonthMonday(), week.getMonday());
    }

    @Test
    public void consecutiveMondayToSundayWeeksFromTheCurrentOne() {
        List<DateWeekModel> weeks = DateWeekModel.getModels(21);
        assertEquals(21, weeks.size());
        LocalDate today = LocalDate.now();
        assertEquals(today.with(DayOfWeek.MONDAY), monday(weeks.get(0)));
        for (int i = 0; i < weeks.size(); i++) {
            DateWeekModel week = weeks.get(i);
            LocalDate sunday = LocalDate.of(week.getYearSunday(), week.getMonthSunday(), week.getSunday());
            assertEquals(monday(weeks.get(0)).plusWeeks(i), monday(week));
            assertEquals(monday(week).plusDays(6), sunday);
            // Splitting on "-" must give two parts, so the label holds one dash between its start
            // and end.
            assertEquals(2, week.getWeekTime().split("-").length);
            assertTrue(week.getWeekTime().equals(DateWeekModel.getPickerData(weeks)[i]));
        }
    }
}

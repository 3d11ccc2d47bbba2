/*
 * Checks AssetUtils.buildWeekRows on weeks given only by the Monday's year, month and day and by
 * the Sunday's month. The days helper joins the first row's month header with each later row's
 * weekday and month/day. Each expected string therefore lists one week's seven dates, rolling over
 * a month end, a year end and a leap-year February.
 */
package com.zalratec.basdo.study.util;

import static org.junit.Assert.assertEquals;

import com.zalratec.basdo.study.entity.database.ScheduleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AssetUtilsTest {

    /**
     * Only these four fields are set, so buildWeekRows must work out the other six dates itself.
     */
    private static String days(int year, int month, int monday, int monthSunday) {
        ScheduleModel week = new ScheduleModel();
        week.setYearMonday(year);
        week.setMonthMonday(month);
        week.setMonday(monday);
        week.setMonthSunday(monthSunday);
        List<Map<String, String>> rows = AssetUtils.buildWeekRows(week);
        StringBuilder out = new StringBuilder(rows.get(0).get("month"));
        for (Map<String, String> row : rows.subList(1, rows.size())) {
            out.append(' ').append(row.get("week")).append(row.get("day"));
        }
        return out.toString();
    }

    @Test
    public void weekRowsRollIntoTheNextMonthAndYear() {
        assertEquals("6月 一6/29 二6/30 三7/1 四7/2 五7/3 六7/4 日7/5", days(2026, 6, 29, 7));
        assertEquals("12月 一12/28 二12/29 三12/30 四12/31 五1/1 六1/2 日1/3", days(2026, 12, 28, 1));
        // 2028 is a leap year, so 2/29 comes before 3/1.
        assertEquals("2月 一2/28 二2/29 三3/1 四3/2 五3/3 六3/4 日3/5", days(2028, 2, 28, 3));
        // A week inside one month gives seven plain consecutive days.
        assertEquals("3月 一3/9 二3/10 三3/11 四3/12 五3/13 六3/14 日3/15", days(2026, 3, 9, 3));
    }
}

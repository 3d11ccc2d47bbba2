/*
 * Creates and saves week schedules, builds the header row of a week grid, and offers small helpers
 * for calendar math, fixed image address lists, clipboard copy and reading asset text files.
 * createSchedule and copySchedule both take the week's dates from a DateWeekModel. createSchedule
 * fills in periods from copyTimes or defaultTimes, then an empty grid from createDetails whose
 * size follows the period count; copySchedule instead duplicates another schedule's periods, cells
 * and courses. save() is called on every period, cell and course these paths create, and the
 * schedule's own save() comes last. buildWeekRows reads a schedule's Monday and Sunday fields and
 * uses daysInMonth and isLeapYear to detect a week that runs past a month end.
 */
package com.zalratec.basdo.study.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.zalratec.basdo.study.App;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and the class has no fields, so nothing needs an instance and no call
 * depends on another having run first.
 */
public class AssetUtils {

    /**
     * Returns eight maps for a week header. Index 0 carries only a "month" label taken from the
     * Monday's month. Indexes 1 to 7 carry "week", "day" as month/day text and "isToday", for
     * Monday through Sunday in that order. Each day number is the Monday's day plus the column
     * offset. When the week runs past the end of the Monday's month, the count restarts at 1 under
     * the Sunday's month.
     */
    public static List<Map<String, String>> buildWeekRows(ScheduleModel scheduleModel) {
        // Entry i - 1 labels column i, so the array must stay in Monday-first order to match the
        // day columns.
        String[] weekDayName = new String[]{"一", "二", "三", "四", "五", "六", "日"};
        List<Map<String, String>> scheduleDateList = new ArrayList<>();
        Map<String, String> mapData;
        Calendar calendar = Calendar.getInstance();
        // Today's day of month and 1-based month are read once before the loop; these are what the
        // isToday flag compares against. Calendar.MONTH counts from 0, hence the + 1 on the next
        // line.
        int mondayCurrent = calendar.get(Calendar.DAY_OF_MONTH);
        int monthCurrent = calendar.get(Calendar.MONTH) + 1;
        // The counter grows by one for each column that spills over, so those columns read 1, 2, 3
        // and so on.
        int mondayDay = 1;//跨月后下个月的日期，从1号开始
        // The loop reassigns this in every day column before reading it.
        int monthDay = scheduleModel.getMonthMonday();
        // One header cell plus seven day columns.
        for (int i = 0; i < 8; i++) {
            // A fresh map for each row, so no two rows share keys.
            mapData = new HashMap<>();
            // The continue skips the day fields, so this map has no "week", "day" or "isToday" key
            // and readers of row 0 must not expect them.
            if (0 == i) {//表头日期那一栏，月份
                mapData.put("month", scheduleModel.getMonthMonday() + "月");
                scheduleDateList.add(mapData);
                continue;
            }
            //本周星期一的日期加上偏移，得到这一天在星期一所在月份中的日期
            int mondayTrue = scheduleModel.getMonday() + i - 1;
            // The month length is looked up with the Monday's year, so February follows the
            // leap-year rule. When Monday and Sunday share a month, the length check is skipped
            // entirely. Worked case: Monday is day 29 of a 31-day month. Columns 1 to 3 give 29,
            // 30 and 31. Column 4 gives 32, which is over 31, so it becomes day 1 of the Sunday's
            // month. Columns 5 to 7 then give 2, 3 and 4.
            if (scheduleModel.getMonthMonday() != scheduleModel.getMonthSunday() && mondayTrue > AssetUtils.daysInMonth(scheduleModel.getYearMonday(), scheduleModel.getMonthMonday())) {//超出本月天数，已经是下个月
                monthDay = scheduleModel.getMonthSunday();
                // Post-increment: this column takes the current counter value, and the next
                // overflowing column gets one more.
                mondayTrue = mondayDay++;
            } else {//如果这月还有
                // The day number only rises across the week, so once a column overflows, every
                // later column overflows too and this branch is not reached again.
                monthDay = scheduleModel.getMonthMonday();
            }
            // Column 1 maps to index 0, the Monday label.
            mapData.put("week", weekDayName[i - 1]);
            // Text is month and day with no zero padding, such as 3/31 followed by 4/1 in a week
            // that crosses a month end.
            mapData.put("day", monthDay + "/" + mondayTrue);
            // "1" marks the column whose month and day numbers equal today's, and every other
            // column gets "2"; the year takes no part in the comparison.
            mapData.put("isToday", (monthCurrent == monthDay && mondayCurrent == mondayTrue) ? "1" : "2");
            scheduleDateList.add(mapData);
        }
        // Always eight entries, whatever the schedule's dates are.
        return scheduleDateList;
    }

    /**
     * Creates and saves a new schedule for the given week. When a list is passed, periods come
     * from copyTimes, so new period objects are added rather than the caller's own. When the list
     * is null, the ten defaults are used. An empty list gives no periods and so no cells. The cell
     * grid has one row per period and seven columns per row.
     */
    public static ScheduleModel createSchedule(DateWeekModel dateWeekModel, List<ScheduleTimeModel> scheduleTimeModelList) {
        ScheduleModel scheduleModel = new ScheduleModel();
        // Date fields come only from dateWeekModel; buildWeekRows later reads these same Monday
        // and Sunday values to lay out the header.
        scheduleModel.setYearMonday(dateWeekModel.getYearMonday());
        scheduleModel.setMonthMonday(dateWeekModel.getMonthMonday());
        scheduleModel.setMonday(dateWeekModel.getMonday());
        scheduleModel.setYearSunday(dateWeekModel.getYearSunday());
        scheduleModel.setMonthSunday(dateWeekModel.getMonthSunday());
        scheduleModel.setSunday(dateWeekModel.getSunday());
        scheduleModel.setWeekTime(dateWeekModel.getWeekTime());

        List<ScheduleTimeModel> times = scheduleTimeModelList == null ? defaultTimes() : copyTimes(scheduleTimeModelList);
        scheduleModel.getTimeModels().addAll(times);
        // The grid size is read from the schedule's list after the periods are added, so it
        // follows the period count; with the ten defaults this is 10 × 7 = 70 cells.
        ArrayList<ScheduleDetailsModel> details = createDetails(scheduleModel.getTimeModels().size());
        scheduleModel.getDetailsModels().addAll(details);
        // Saved last, after both child lists are filled; the helpers have already called save() on
        // each period and cell they returned.
        scheduleModel.save();
        return scheduleModel;
    }

    /**
     * Builds and saves a schedule for the week in dateWeekModel whose periods, cells and courses
     * are new objects carrying the same values as those in other. Edits to the new schedule's
     * objects therefore leave other's objects as they were. Only the date fields come from
     * dateWeekModel; none of other's dates are used.
     */
    public static ScheduleModel copySchedule(DateWeekModel dateWeekModel, ScheduleModel other) {
        ScheduleModel scheduleModel = new ScheduleModel();
        scheduleModel.setYearMonday(dateWeekModel.getYearMonday());
        scheduleModel.setMonthMonday(dateWeekModel.getMonthMonday());
        scheduleModel.setMonday(dateWeekModel.getMonday());
        scheduleModel.setYearSunday(dateWeekModel.getYearSunday());
        scheduleModel.setMonthSunday(dateWeekModel.getMonthSunday());
        scheduleModel.setSunday(dateWeekModel.getSunday());
        scheduleModel.setWeekTime(dateWeekModel.getWeekTime());
        // Same per-period copy as copyTimes, but each copy is appended straight onto the new
        // schedule, keeping other's order. An empty list in other gives a schedule with no
        // periods.
        List<ScheduleTimeModel> timeModels = other.getTimeModels();
        ScheduleTimeModel timeModel;
        for (ScheduleTimeModel scheduleTimeModel : timeModels) {
            timeModel = new ScheduleTimeModel();
            timeModel.setItemPosition(scheduleTimeModel.getItemPosition());
            timeModel.setStartTime(scheduleTimeModel.getStartTime());
            timeModel.setEndTime(scheduleTimeModel.getEndTime());
            timeModel.save();
            scheduleModel.getTimeModels().add(timeModel);
        }

        List<ScheduleDetailsModel> detailsModels = other.getDetailsModels();
        ScheduleDetailsModel detailsModel;
        // Cells keep their positionX and positionY, so other's grid layout is reproduced exactly
        // as stored, whatever its shape.
        for (ScheduleDetailsModel scheduleDetailsModel : detailsModels) {
            detailsModel = new ScheduleDetailsModel();
            detailsModel.setPositionX(scheduleDetailsModel.getPositionX());
            detailsModel.setPositionY(scheduleDetailsModel.getPositionY());
            // A cell without a course stays without one. A cell with a course gets a new
            // CourseModel carrying the same title, teacher, classroom, colour and remarks. That
            // course is saved before the cell that points to it.
            if (scheduleDetailsModel.getCourseModel() != null) {
                CourseModel courseModel = new CourseModel();
                courseModel.setCourseTitle(scheduleDetailsModel.getCourseModel().getCourseTitle());
                courseModel.setTeacher(scheduleDetailsModel.getCourseModel().getTeacher());
                courseModel.setClassroom(scheduleDetailsModel.getCourseModel().getClassroom());
                courseModel.setBgColor(scheduleDetailsModel.getCourseModel().getBgColor());
                courseModel.setRemarks(scheduleDetailsModel.getCourseModel().getRemarks());
                courseModel.save();
                detailsModel.setCourseModel(courseModel);
            }
            // Each cell is saved only after its course, if any, has been attached.
            detailsModel.save();
            scheduleModel.getDetailsModels().add(detailsModel);
        }
        // Saved after both child lists are complete, matching the order used in createSchedule.
        scheduleModel.save();
        return scheduleModel;
    }

    /**
     * Returns new, saved period objects with the same position, start and end as each input entry,
     * in input order. An empty list gives an empty result. A null list throws NullPointerException
     * from the for-each loop; createSchedule sends null to defaultTimes instead of here.
     */
    public static ArrayList<ScheduleTimeModel> copyTimes(List<ScheduleTimeModel> scheduleTimeModelList) {
        ArrayList<ScheduleTimeModel> list = new ArrayList<>();
        ScheduleTimeModel timeModel;
        for (ScheduleTimeModel scheduleTimeModel : scheduleTimeModelList) {
            timeModel = new ScheduleTimeModel();
            timeModel.setItemPosition(scheduleTimeModel.getItemPosition());
            timeModel.setStartTime(scheduleTimeModel.getStartTime());
            timeModel.setEndTime(scheduleTimeModel.getEndTime());
            timeModel.save();
            list.add(timeModel);
        }
        return list;
    }

    /**
     * Returns ten saved periods numbered 1 to 10, each 45 minutes long, with 10- or 15-minute
     * breaks between them. Four fall in the morning, four in the afternoon and two in the evening.
     * Times are HH:mm strings. Positions start at 1, while createDetails numbers its grid rows
     * from 0. New objects are created and saved on every call.
     */
    public static ArrayList<ScheduleTimeModel> defaultTimes() {
        ArrayList<ScheduleTimeModel> list = new ArrayList<>();
        ScheduleTimeModel time1 = new ScheduleTimeModel();
        time1.setItemPosition(1);
        time1.setStartTime("08:00");
        time1.setEndTime("08:45");
        time1.save();
        ScheduleTimeModel time2 = new ScheduleTimeModel();
        time2.setItemPosition(2);
        time2.setStartTime("08:55");
        time2.setEndTime("09:40");
        time2.save();
        ScheduleTimeModel time3 = new ScheduleTimeModel();
        time3.setItemPosition(3);
        time3.setStartTime("09:55");
        time3.setEndTime("10:40");
        time3.save();
        ScheduleTimeModel time4 = new ScheduleTimeModel();
        time4.setItemPosition(4);
        time4.setStartTime("10:50");
        time4.setEndTime("11:35");
        time4.save();
        ScheduleTimeModel time5 = new ScheduleTimeModel();
        time5.setItemPosition(5);
        time5.setStartTime("14:00");
        time5.setEndTime("14:45");
        time5.save();
        ScheduleTimeModel time6 = new ScheduleTimeModel();
        time6.setItemPosition(6);
        time6.setStartTime("14:55");
        time6.setEndTime("15:40");
        time6.save();
        ScheduleTimeModel time7 = new ScheduleTimeModel();
        time7.setItemPosition(7);
        time7.setStartTime("15:55");
        time7.setEndTime("16:40");
        time7.save();
        ScheduleTimeModel time8 = new ScheduleTimeModel();
        time8.setItemPosition(8);
        time8.setStartTime("16:50");
        time8.setEndTime("17:35");
        time8.save();
        ScheduleTimeModel time9 = new ScheduleTimeModel();
        time9.setItemPosition(9);
        time9.setStartTime("19:00");
        time9.setEndTime("19:45");
        time9.save();
        ScheduleTimeModel time10 = new ScheduleTimeModel();
        time10.setItemPosition(10);
        time10.setStartTime("19:55");
        time10.setEndTime("20:40");
        time10.save();
        // Added after all ten are saved and in position order, so list index k holds position k +
        // 1.
        list.add(time1);
        list.add(time2);
        list.add(time3);
        list.add(time4);
        list.add(time5);
        list.add(time6);
        list.add(time7);
        list.add(time8);
        list.add(time9);
        list.add(time10);
        return list;
    }

    /**
     * Builds itemCount rows of seven cells and calls save() on every one; no course is set on any
     * of them. positionX is the day column from 0 to 6 and positionY is the row from 0 to
     * itemCount - 1. The list is row-major, so a cell sits at index i * 7 + day. For example, with
     * 10 rows there are 70 cells, and index 15 is row 2, column 1. A zero or negative count gives
     * an empty list.
     */
    public static ArrayList<ScheduleDetailsModel> createDetails(int itemCount) {
        ArrayList<ScheduleDetailsModel> detailsModels = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            for (int day = 0; day < 7; day++) {
                ScheduleDetailsModel model = new ScheduleDetailsModel();
                model.setPositionX(day);
                model.setPositionY(i);
                model.save();
                detailsModels.add(model);
            }
        }
        return detailsModels;
    }

    /**
     * Uses the Gregorian rule: divisible by 4 and not by 100, or divisible by 400. So 8 and 400
     * are leap years and 100 is not. Negative years follow the same rule, because only a zero
     * remainder is tested and Java's % gives 0 for exact multiples of either sign.
     */
    public static boolean isLeapYear(int year) { // 闰年判定条件
        boolean isLeap = false; // true为闰年，false为平年
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            isLeap = true;
        } else {
            isLeap = false;
        }
        return isLeap;
    }

    /**
     * Returns the length of a 1-based month, 1 to 12, in the given year; February asks isLeapYear.
     * Any value outside 1 to 12 falls through the switch and returns -1. A 0-based month is
     * silently off by one: passing 1 meaning February returns 31. Callers must therefore add 1 to
     * Calendar.MONTH first.
     */
    public static int daysInMonth(int year, int month) {
        int maxDays = -1;
        switch (month) {
            case 2:
                if (isLeapYear(year)) {
                    maxDays = 29;
                } else {
                    maxDays = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDays = 30;
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDays = 31;
                break;
        }
        return maxDays;
    }

    /**
     * Returns a new list of 66 fixed web image addresses, built again on every call. Callers may
     * change the list without affecting later calls. The order never changes, so a stored index
     * picks the same image each time.
     */
    public static ArrayList<String> getAvatarImages() {
        ArrayList<String> list = new ArrayList<>();
        list.add("https://pic3.zhimg.com/80/v2-9634287bb50c9f8454288d3c89ec9244_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-8aecb5c3d749dae06822b4a6e96718f0_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-86460c0666991db23f674ac1e3a571b8_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-f84aa76d6b8e412312589e2fa5b28b0a_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-4664487b388997f6d2d36dac551090b6_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-999bcb018dbfa55b12d125dc46890364_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-f8c88fe62d9547ab1f1725c3673d84cb_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-4a985dc272700badc5fa2027df31c6d8_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-1127da5dec2e086705f71fa0bb906d28_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-87891b4e7db5cdf0589f8291c7ef1fce_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-e1f498e06879829823cce44491ba55d4_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-6c499cad553bac30960cb056f2cf153f_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-ae187fb343d56103b403a1376b79b016_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-ff7681fb1a59cdc9a5fd47ed2431fb56_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-0219d90ceac538b4c323b4ce19d82517_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-07c0092cb855a57c042ceeb6028f7e71_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-8e3de3a23d99574ed91a00f040125f14_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-a0f3135a168b9589f31d5752f7cee318_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-e2ab5f7fc20fc7103bdbf820dc46b4d1_720w.jpg?source=1940ef5c");
        list.add("https://pics2.baidu.com/feed/a044ad345982b2b70a102bbfd1cf45e977099ba3.jpeg?token=9c56f024b420df22b66ba915191fe303");
        list.add("https://pics3.baidu.com/feed/b3fb43166d224f4a86d761c6d7951e549922d106.jpeg?token=45e9805979f7b3a553cec53ce7dc5a35");
        list.add("https://pics0.baidu.com/feed/810a19d8bc3eb135dd05d0db467c26d5fc1f447d.jpeg?token=9bd5884b8afc3a0ef30152d4db8f80fe");
        list.add("https://pics4.baidu.com/feed/48540923dd54564eb1c1c2d86cbc1284d0584f17.jpeg?token=626f89f7e75179edb2c943c714bbd2a2");
        list.add("https://pics4.baidu.com/feed/b812c8fcc3cec3fd9e346c560bea5a3987942770.jpeg?token=283d16cd72c96660bf6f20edb66841ee");
        list.add("https://pics7.baidu.com/feed/d788d43f8794a4c274e5896cd19695d3ac6e391f.jpeg?token=e296eeef334245487934ae0d30e74acd");
        list.add("https://pics7.baidu.com/feed/c8ea15ce36d3d539cda749dbe4e56756342ab0fd.jpeg?token=50e4b06d6292b5238a2165286e42acce");
        list.add("https://pics1.baidu.com/feed/b2de9c82d158ccbf518f7f42c6ba3238b1354104.jpeg?token=9996f54fbb785b946a594cc1a1365c57");
        list.add("https://pics4.baidu.com/feed/6a63f6246b600c33b87077c3fa2edf09d9f9a11d.jpeg?token=37bbb4c46fc64fe66940935a1ba2d16c");
        list.add("https://pics1.baidu.com/feed/b03533fa828ba61ee8e2f9229e56190c304e5913.jpeg?token=d5fa6a4a841bf47b4e266ce036053283");
        list.add("https://pics1.baidu.com/feed/38dbb6fd5266d01684d94fd649495a0137fa35f1.jpeg?token=33b4e05288df848ae6010ecc7762362e");
        list.add("https://pics5.baidu.com/feed/203fb80e7bec54e7c26f3097665a15564ec26a25.jpeg?token=dcf8dea5dd656fe8607f69dd182a629a");
        list.add("https://pics6.baidu.com/feed/267f9e2f07082838a7d91fc865fb27074e08f184.jpeg?token=0f66535cb022d7f8aaff54c9eb2c48a6");
        list.add("https://pics5.baidu.com/feed/0e2442a7d933c895decbc36a0e71fdf6830200d6.jpeg?token=2107e58df8d44d37a19458bb0cef575b");
        list.add("https://pics6.baidu.com/feed/bf096b63f6246b60e18169e8349a944a500fa20d.jpeg?token=13f49e19edd92f2c2a7b69b9c56826b7");
        list.add("https://pics6.baidu.com/feed/500fd9f9d72a6059f1dadb07f756ba9d023bba4a.jpeg?token=aae8e215a76e7f9ccf34b1760e4a3773");
        list.add("https://pics5.baidu.com/feed/8c1001e93901213f7e3b31f18b85b8d72f2e9578.jpeg?token=0b084646efd4dd3f8c0e1127939edc08");
        list.add("https://pics6.baidu.com/feed/d52a2834349b033bc44581c1f5acb8d5d439bd41.jpeg?token=558d13c9273dae0bb487e4bdca78170b");
        list.add("https://pics7.baidu.com/feed/91ef76c6a7efce1bfcff3c0772337dd8b68f6594.jpeg?token=e401fff3fa1d49b784a63c6e58e784e4");
        list.add("https://pics3.baidu.com/feed/0b46f21fbe096b63bad9e606d3510942eaf8ac09.jpeg?token=d20673dc0957c67a92b56655a7e3e31e");
        list.add("https://pics2.baidu.com/feed/8d5494eef01f3a2906731f18474732375d607c12.jpeg?token=ca111920e636e764158eb45c548f9361");
        list.add("https://pics1.baidu.com/feed/ac345982b2b7d0a205bacba0148df80f4b369a01.jpeg?token=adbadef6bf29b80bf17187bd69e16682");
        list.add("https://pics3.baidu.com/feed/7a899e510fb30f24fa551d5c15f75f45ac4b030f.jpeg?token=dd95f2f31b960314f3c7946734e4ee74");
        list.add("https://pics5.baidu.com/feed/77094b36acaf2eddaab47ce16d728fef380193dd.jpeg?token=6514ace285c72d7a3fef0f10e9251b25");
        list.add("https://pics0.baidu.com/feed/e61190ef76c6a7efa6032aed22982157f2de66b9.jpeg?token=109412a2adf27cd61fbf3d7ef372f787");
        list.add("https://pics5.baidu.com/feed/a71ea8d3fd1f4134017382a4fb7d1bccd0c85e09.jpeg?token=e3905aef3f52e03297adfff7f03d35ba");
        list.add("https://pics6.baidu.com/feed/d8f9d72a6059252d5bf37c7cd4f98d3d5ab5b94f.jpeg?token=109c6ad0958a11e8824e48e32745501c");
        list.add("https://pics3.baidu.com/feed/f31fbe096b63f624347e7693672665fe1b4ca3ec.jpeg?token=a6acdfba47cea5bcea44ef6eb5351964");
        list.add("https://pics2.baidu.com/feed/f7246b600c3387447e9e50028c6d57ffd62aa0da.jpeg?token=af41144d92cb35ff5ceb4bc2838002d6");
        list.add("https://pics4.baidu.com/feed/2fdda3cc7cd98d1005463021fe5d36087aec90fc.jpeg?token=120ad27c35f0e666f201762a317254ee");
        list.add("https://pics1.baidu.com/feed/902397dda144ad3423ea37a930c082f231ad8534.jpeg?token=95e6eccf48bdb422362a4bbe01931993");
        list.add("https://pics2.baidu.com/feed/574e9258d109b3de468d8ecb13dde287810a4cc8.jpeg?token=9b7bf09d5527b1b7808172b418ad1083");
        list.add("https://pics7.baidu.com/feed/0dd7912397dda144b7d9bec46fd55ea40df48659.jpeg?token=860e181e9e7badc62132effdb4a05864");
        list.add("https://pics4.baidu.com/feed/14ce36d3d539b6001d68f2743732bb2cc75cb73c.jpeg?token=76702eb5873ee2b0b1826957fdf6277e");
        list.add("https://pics6.baidu.com/feed/b8014a90f603738db6b3408c53793e57f919ec08.jpeg?token=ec8d986ca4e6fbc0c0b1991dd12e41ce");
        list.add("https://pics2.baidu.com/feed/a9d3fd1f4134970a2e1a0ca975a85fcea6865db7.jpeg?token=d538e7bed40d47bb49fbad26288cfbb1");
        list.add("https://pics2.baidu.com/feed/77094b36acaf2edde4f7bfc752728fef39019307.jpeg?token=6cc80c4118f3106ab0519f5291ca60e0");
        list.add("https://pics5.baidu.com/feed/4a36acaf2edda3cc8afa9805de8bb707213f9266.jpeg?token=73fa5a022c0eaf93125c80e68a4c711b");
        list.add("https://pics4.baidu.com/feed/c8177f3e6709c93d4dc12ffc405f76dad1005476.jpeg?token=911b55cf8451de1fecc25a158527f3f4");
        list.add("https://pics5.baidu.com/feed/503d269759ee3d6d89b55e069d74e3244e4ade72.jpeg?token=2c5ff10ddb08e143c8fde7378d76ac52");
        list.add("https://pics6.baidu.com/feed/caef76094b36acafd8b3b0c8a3bb031601e99c18.jpeg?token=cbcb9f2bb731c674291cf9417af1a2fb");
        list.add("https://pics2.baidu.com/feed/0e2442a7d933c895b5eab4050e71fdf6830200a4.jpeg?token=e1c7d91ebd0818ab313c71957e2a091f");
        list.add("https://pics6.baidu.com/feed/0eb30f2442a7d9330dea667b72295f1572f001e5.jpeg?token=61eee50a7ace1f8b680ea50aa6584548");
        list.add("https://pics0.baidu.com/feed/dcc451da81cb39db9144176730748722aa1830e7.jpeg?token=d88cee8af49a8f20a6e4bdcc6e8d2328");
        list.add("https://pics7.baidu.com/feed/f603918fa0ec08fa09f24ad8878cb36b54fbda4c.jpeg?token=b8c68b6128f8bb55eb0aa27a0510e31f");
        list.add("https://pics1.baidu.com/feed/d53f8794a4c27d1efa60332ec4b72368dcc4387a.jpeg?token=d3f22298fcc04ed0b79a7ad13e4842e0");
        list.add("https://pics6.baidu.com/feed/b812c8fcc3cec3fd0e33fcac0bea5a3986942747.jpeg?token=75c178641723e22cd3d0ebaba5365a0a");
        return list;
    }

    /**
     * Returns a new list of 96 fixed web image addresses, built again on every call, in a fixed
     * order. A saved index therefore keeps pointing at the same entry, and changing the returned
     * list affects only that caller's copy.
     */
    public static ArrayList<String> getBackgroundImages() {
        ArrayList<String> list = new ArrayList<>();
        list.add("https://pic3.zhimg.com/80/v2-d8102f89ad7b4a6dc5bfe158c6d74bea_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-087c67af325adbcbb5dde19d8814c817_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-be8a477828b43350af3cd9745a3b4579_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-636a96dd3a833f9831c154cd7e1dc6ac_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-31a7610cfd34ab497934ecbcd115df8d_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-a812089662e460e65bc73c459cb395b8_720w.jpg?source=1940ef5c");
        list.add("https://pic4.zhimg.com/80/v2-d15c2fa85e42f4271286bd9f742450ea_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-1322c4289de55ade47533be597bdbf38_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-90a3c48788335779f9f4da01f4e2d18e_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-ffc3af528c7fa0bc159a0ba899d787f3_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-af2fe4d9671e982a8c315700192c348d_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-b50ef237705014e902c2d160caf234f6_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-50da1399ce801629f54ffbc427b72e8b_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-66e9f7bd8b0615c4a47f7cf0487fd9ab_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-4461dacd2289e51cdb3a643e706c4289_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-84b55a2409cb759b1428249e09ea08c0_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-3b215ba13d2558b5c518f84072e4e495_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-cd2c40411fbd2df5186fc5a0c44367ca_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-55f8274a54377a328c56ca31f7ff4cb3_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-6196b9bcc3f5e07fd36ba8bd0a3c4f8c_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-54ec81aa68829b74f0283247d8b730de_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-d79f665531d92c42cb18429bac6604c4_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-4f8a4c9662f47122c710a32866d3c550_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-615466c3826c2cb9587c4df551126816_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-05c12d667d7a2a822ecc2ee137b14540_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-6762dd01ceb6b8861e4aa793ddc64491_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-4c6c1923bd0a3efeb41fe4deebf48903_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-264d853be0712ccdcf8af70acc474eb3_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-330d5b71c54dc04c7b5876864109a5e1_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-7686fae4c630fca910942ce4a0ec34c5_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-fe03703b5093e6c54ba1d84bb267cf7c_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-a243d96c0e0d255deeeda4484fa65276_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-8f9180424d6cdfa54be4ac4da98ef168_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-d64f2091e641bacbf685d10fe0d9cd59_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-3b8af4bf6f1710e23adc4241deae61aa_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-95862e5d9b025d1e31c56af4160d6af1_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-150e7bc1f626d564dea73c914bbe56d3_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-059a111fc3ed454acfa50b2627e77f04_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-f847cd06244015fb4b150a55faa5cedc_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-48086f1d2eff668bff49f7914efe092e_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-bd6d9f3a9b1a9863a215ff867a401675_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-dcb15ad5a10054941e4d45b8c4faf5b8_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-0ff07178603cca41f54b4f2b39ee7217_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-871dccdec3c72fe3b2a5e0dc4d416f1a_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-23b4c87f2d7fad8d0c34c609563bcc85_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-3edb0c462a69f0a705c7ddc776cafb8c_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-c59741d90be70667aa41a2dd1cf256ac_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-1cc7d7dda07786f48a709263e770f505_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-9f972f41e8a6feb12ff90960b3a31e84_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-3c04a25ab8c34ae3d8b05dcc644555c5_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-a85c697e065e92c57a15049e4e3bcb40_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-d91deefbccdf4669ed959b7f04adb766_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-7bb691bdc3a36d8c82ebca41001d8979_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-528d24ced9377633efe49d556c896a17_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-a8441b072dec145e7f11bea334ac1960_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-41c2ce506fe4ae07e6577b38b6c09c6a_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-1448533cd159fb7f9ee06a15682d7f00_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-a4ef4069e74373d5d8868b093c326f86_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-cf844a2e4f6bf0cea6708a1b47b5aa45_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-ec7cf43ab80a8362174922b28908cb16_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-1d8dcde0ebbdbf8c178699e87278bff2_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-5f3f84a6be926f10c9fc50408d11a61c_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-459efcbcce346f924a03000406e6a01c_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-ba978c13fe436e7e89ac9221828645a5_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-3fe2119db0f3dda14d5472c1b5d311ff_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-f96f2ddf251648e2017003c183a1051c_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-a265c55e61460dec32c4f67f2d2e070b_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-18506910807acf5fdfdcc7d14f15f3b9_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-ee52595e8c17af2a38f1c528faf8092e_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-fbd54dbccca4fe386d8da9a0bcea245e_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-e3cbf821c57ac51a1a9be1cc4d43b36b_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-1eb45be04839a39f9f0b88f88d034d90_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-d84bc189e7bea1b08b2d54b0f1c2928d_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-cf70fb57bbe20f08595cea5fa264ccd7_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-7bba35a71cc8a5c2ca9360353f16ee95_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-29fe243df18892e5739a222cb3b1fd96_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-4d89abeaccb98dbbdf9a326b63275de6_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-75a629d75260034d9f35f45c4bdcbb1a_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-bf058b758a91de2462793cc077e7518c_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-4272bf9cc91e67d15b0b258525811ea7_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-74e7d3666469a7f525e716c1530502a7_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-2d497a0adbe1a1f819b9d251972e16f1_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-36f6c8e19513401370dffb482f6bc62f_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-08026dc1cc0a38abd6634a1b44c05f91_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-42ac9341e83e1cfb8a08ba5014222133_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-2c1a61c09336e7c5b60944daac8be8c4_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-dc0d9642ced810b07f4e7a8494f2378d_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-e2da088e44f2d1d6d7a9abf0b6e96844_720w.jpg?source=1940ef5c");
        list.add("https://pica.zhimg.com/80/v2-54a45b627b7b31463fda64073c787bba_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-84b2aca89dd7b786c3948b9bbfdc33bf_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-2cfcd544899b4f078279b367c5f10f5f_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-88f902a7b4bd6e9de22f6efcf0633aee_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-dc7bc441faf1877928af7ab7a299da2b_720w.jpg?source=1940ef5c");
        list.add("https://pic2.zhimg.com/80/v2-793190d121bc03f783844c2f39c6704d_720w.jpg?source=1940ef5c");
        list.add("https://pic1.zhimg.com/80/v2-5fdfcdd08eb39cba1583f1591f28d09a_720w.jpg?source=1940ef5c");
        list.add("https://pic3.zhimg.com/80/v2-9a042360ae0d1ab0a15df7d9f6edc332_720w.jpg?source=1940ef5c");
        return list;
    }

    /**
     * Puts itemValue on the system clipboard as a plain-text clip, then shows a short confirmation
     * toast. The clip label is fixed text, separate from the copied value. The toast is shown for
     * any value, an empty one included. Toast.makeText needs a thread with a Looper, so this
     * belongs on the main thread.
     */
    public static void copyToClipboard(Context context, String itemValue) {
        // getSystemService returns Object, hence the cast to ClipboardManager.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("simple text", itemValue);
        clipboardManager.setPrimaryClip(clipData);
        // Shown after setPrimaryClip returns, so it follows the clipboard update.
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the named file from the app's assets through App.getContext() and returns its lines in
     * file order, without line terminators. Lines that are empty or hold only whitespace are
     * dropped, but kept lines are stored untrimmed. The method never returns null.
     */
    public static ArrayList<String> readLines(String fileName) {
        ArrayList<String> list = new ArrayList<>();
        // The bytes are decoded with the platform default charset, because no charset is passed
        // to the reader. Closing the readers closes the asset stream, whether it is read or fails.
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            // readLine returns null only at end of stream, which is what ends this loop.
            while (true) {
                String line = bufReader.readLine();
                if (line == null) break;
                // The blank test uses trim, so a line of only spaces or tabs is skipped. A kept
                // line is added with its original leading and trailing spaces.
                if (line.trim().isEmpty()) {
                    continue;
                }
                list.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned whether or not reading finished, so callers cannot tell a short file from a
        // failed read.
        return list;
    }
}

/*
 * A LitePal-persisted week holding its Monday and Sunday dates, its label, its periods and its
 * cells. The two lists are not filled when a row is read; findModels or findTimeModels fill them
 * from the database. After saving a week, callers must call findModels before relying on the
 * lists.
 */
package com.zalratec.basdo.study.entity.database;

import org.litepal.LitePal;
import org.litepal.LitePalSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One saved week: its Monday and Sunday, its periods and its 7-column grid of cells.
 */
public class ScheduleModel extends LitePalSupport implements Serializable {
    private int id;
    private int yearMonday;
    private int monthMonday;
    private int monday;
    private int yearSunday;
    private int monthSunday;
    private int sunday;
    private String weekTime;
    /**
     * Both lists start empty, and only the two find methods below refill them.
     */
    private List<ScheduleTimeModel> timeModels = new ArrayList<>();
    private List<ScheduleDetailsModel> detailsModels = new ArrayList<>();

    /** Loads the periods by position and the cells row by row, each with its course. */
    public void findModels() {
        // Periods are loaded before cells, so both lists match the same database state.
        findTimeModels();
        // schedulemodel_id is the foreign-key column LitePal adds for this week's one-to-many
        // lists. Ordering by positionY then positionX gives row-major order, index = positionY * 7
        // + positionX. For example, period 1 on Wednesday is 1 * 7 + 2 = 9. The eager flag loads
        // each cell's course too.
        List<ScheduleDetailsModel> details = LitePal.where("schedulemodel_id = ?", String.valueOf(id))
                .order("positionY, positionX").find(ScheduleDetailsModel.class, true);
        // Clears and refills the same list object, so anyone holding getDetailsModels() sees the
        // reload.
        detailsModels.clear();
        detailsModels.addAll(details);
    }

    public void findTimeModels() {
        List<ScheduleTimeModel> times = LitePal.where("schedulemodel_id = ?", String.valueOf(id))
                .order("itemPosition").find(ScheduleTimeModel.class);
        timeModels.clear();
        timeModels.addAll(times);
    }

    public int getId() {
        return id;
    }

    public int getYearMonday() {
        return yearMonday;
    }

    public void setYearMonday(int yearMonday) {
        this.yearMonday = yearMonday;
    }

    public int getMonthMonday() {
        return monthMonday;
    }

    public void setMonthMonday(int monthMonday) {
        this.monthMonday = monthMonday;
    }

    public int getMonday() {
        return monday;
    }

    public void setMonday(int monday) {
        this.monday = monday;
    }

    public void setYearSunday(int yearSunday) {
        this.yearSunday = yearSunday;
    }

    public int getMonthSunday() {
        return monthSunday;
    }

    public void setMonthSunday(int monthSunday) {
        this.monthSunday = monthSunday;
    }

    public void setSunday(int sunday) {
        this.sunday = sunday;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public List<ScheduleTimeModel> getTimeModels() {
        return timeModels;
    }

    public List<ScheduleDetailsModel> getDetailsModels() {
        return detailsModels;
    }
}

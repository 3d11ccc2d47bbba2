/*
 * A LitePal-persisted period of one week, with its number and its start and end times kept as
 * text.
 */
package com.zalratec.basdo.study.entity.database;

import org.litepal.LitePalSupport;

import java.io.Serializable;

/**
 * One period of a week: its position from 1 and its start and end time ("08:00").
 */
public class ScheduleTimeModel extends LitePalSupport implements Serializable {
    private int id;
    /**
     * Counts from 1. findTimeModels sorts by it, and the course details dialog shows it as the
     * period number.
     */
    private int itemPosition;
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

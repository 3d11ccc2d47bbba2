/*
 * A LitePal-persisted course holding its text fields, a colour and a link to the grid cell it
 * occupies. It is Serializable, so it can travel in an Intent or Bundle.
 */
package com.zalratec.basdo.study.entity.database;

import org.litepal.LitePalSupport;

import java.io.Serializable;

/**
 * A course in one cell: title, teacher, room, remarks and its background colour.
 */
public class CourseModel extends LitePalSupport implements Serializable {
    /**
     * No setter: LitePal fills id when the record is saved, and it stays 0 before that.
     */
    private int id;
    private String courseTitle;
    private String teacher;
    private String classroom;
    /**
     * A full ARGB colour int, as the colour picker hands it back (for example 0xFFFF7A7A).
     */
    private int bgColor;
    private String remarks;
    /**
     * The back link to the cell. Together with ScheduleDetailsModel.courseModel, LitePal maps it
     * as a one-to-one association.
     */
    private ScheduleDetailsModel scheduleDetailsModel;

    public int getId() {
        return id;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ScheduleDetailsModel getScheduleDetailsModel() {
        return scheduleDetailsModel;
    }

    public void setScheduleDetailsModel(ScheduleDetailsModel scheduleDetailsModel) {
        this.scheduleDetailsModel = scheduleDetailsModel;
    }
}

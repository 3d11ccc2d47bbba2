/*
 * A LitePal-persisted grid cell holding its coordinates and an optional course. findCourseModel
 * refreshes that course from the database.
 */
package com.zalratec.basdo.study.entity.database;

import android.util.Log;

import org.litepal.LitePal;
import org.litepal.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * One cell of the grid: positionX is the weekday (0 is Monday), positionY the period index.
 */
public class ScheduleDetailsModel extends LitePalSupport implements Serializable {
    private int id;
    private int positionX;
    private int positionY;
    /**
     * Null means the cell is empty.
     */
    private CourseModel courseModel;

    /** Reloads the course this cell is linked to, or null. */
    public void findCourseModel() {
        // Queries by this cell's id with eager loading, so the associated course row is fetched as
        // well. The in-memory field alone may be stale.
        List<ScheduleDetailsModel> rows = LitePal.where("id = ?", String.valueOf(id)).find(ScheduleDetailsModel.class, true);
        // A cell that was never saved (id 0) or has since been deleted finds no row and ends up
        // with a null course.
        courseModel = rows.isEmpty() ? null : rows.get(0).getCourseModel();
    }

    /**
     * Debug log under the tag "ScheduleDetailsModel"; an empty cell prints "course=null".
     */
    public void print() {
        Log.d("ScheduleDetailsModel", "id=" + id + " x=" + positionX + " y=" + positionY
                + " course=" + (courseModel == null ? null : courseModel.getCourseTitle()));
    }

    public int getId() {
        return id;
    }

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(CourseModel courseModel) {
        this.courseModel = courseModel;
    }
}

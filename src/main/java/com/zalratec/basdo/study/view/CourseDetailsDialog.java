/*
 * A dialog fragment that shows one course's title, teacher, room and remarks together with its
 * weekday, date and period times. Its update and delete buttons close the dialog and then call the
 * listener.
 */
package com.zalratec.basdo.study.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.util.Map;

/**
 * A course's details with its day and period, and buttons to edit or delete it.
 */
public class CourseDetailsDialog extends DialogFragment {
    private final CourseModel courseModel;
    /**
     * Read for the keys "week" and "day" only; a missing key prints as "null".
     */
    private final Map<String, String> day;
    private final ScheduleTimeModel timeModel;
    private Listener listener;

    public interface Listener {
        void onDelete();

        void onUpdate();
    }

    /**
     * All three values must be non-null, because onCreateView reads from each of them without a
     * check.
     */
    public CourseDetailsDialog(CourseModel courseModel, Map<String, String> day, ScheduleTimeModel timeModel) {
        this.courseModel = courseModel;
        this.day = day;
        this.timeModel = timeModel;
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public CourseDetailsDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_course_details, container, false);
        ((TextView) view.findViewById(R.id.tv_course_title)).setText(courseModel.getCourseTitle());
        ((TextView) view.findViewById(R.id.tv_course_time)).setText("周" + day.get("week") + " " + day.get("day")
                + "  第" + timeModel.getItemPosition() + "节 " + timeModel.getStartTime() + "-" + timeModel.getEndTime());
        ((TextView) view.findViewById(R.id.tv_course_teacher)).setText(courseModel.getTeacher());
        ((TextView) view.findViewById(R.id.tv_course_classroom)).setText(courseModel.getClassroom());
        ((TextView) view.findViewById(R.id.tv_course_remarks)).setText(courseModel.getRemarks());
        view.findViewById(R.id.btn_update).setOnClickListener(v -> {
            // Dismissing before the callback lets the listener open a new dialog or screen without
            // this one staying on top.
            dismiss();
            if (listener != null) {
                listener.onUpdate();
            }
        });
        // Same order as update; with no listener the button only closes the dialog.
        view.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDelete();
            }
        });
        return view;
    }
}

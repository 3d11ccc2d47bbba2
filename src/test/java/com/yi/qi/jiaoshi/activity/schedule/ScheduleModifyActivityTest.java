/*
 * Robolectric tests of the week grid screen. Each test builds a fresh schedule for the current
 * week, opens the grid with it as the "scheduleModel" extra and clicks through its views. Results
 * of the screens it starts (course form, period editor) are handed back by hand through
 * receiveResult. Checks cover both the views and the LitePal rows. The defaults the tests expect
 * are 10 periods and 7 columns, so 70 cells.
 */
package com.yi.qi.jiaoshi.activity.schedule;

import static com.zalratec.basdo.study.TestSupport.clickText;
import static com.zalratec.basdo.study.TestSupport.latestDialog;
import static com.zalratec.basdo.study.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.util.AssetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The week grid, and adding, editing and deleting a course from it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleModifyActivityTest {
    private ScheduleModel schedule;
    private ScheduleModifyActivity grid;
    private RecyclerView cells;

    @Before
    public void setUp() {
        // Built from the current week, so dates, headers and today's column change with the day
        // the tests run.
        schedule = AssetUtils.createSchedule(DateWeekModel.getModels(1).get(0), null);
        grid = open(schedule);
        cells = grid.findViewById(R.id.recycler_schedule_details);
    }

    /**
     * A null model leaves the extra out, which is the path for the missing-week error.
     */
    private static ScheduleModifyActivity open(ScheduleModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleModifyActivity.class);
        if (model != null) {
            intent.putExtra("scheduleModel", model);
        }
        ScheduleModifyActivity activity = Robolectric.buildActivity(ScheduleModifyActivity.class, intent).setup().get();
        if (model != null) {
            // Waits until the cell list's adapter is set before draining the main looper, so the
            // cell holders exist.
            waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recycler_schedule_details)).getAdapter() != null);
        }
        // Runs posted main-thread work, so layout is done and view holders can be looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View cell(int position) {
        // findViewHolderForAdapterPosition returns null for cells that are not laid out, so only
        // on-screen positions can be used here.
        return cells.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ScheduleDetailsModel storedCell(int id) {
        // Eager find, so the returned cell carries its stored course, or null.
        return LitePal.where("id = ?", String.valueOf(id)).find(ScheduleDetailsModel.class, true).get(0);
    }

    /** Saves the course form that the grid opened, then hands its result back to the grid. */
    private CourseModifyActivity editAndSave(String title) {
        // getNextStartedActivityForResult consumes the recorded start. Each click that opens the
        // form therefore needs exactly one call here.
        ShadowActivity.IntentForResult request = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(CourseModifyActivity.class.getName(), request.intent.getComponent().getClassName());
        CourseModifyActivity form = Robolectric.buildActivity(CourseModifyActivity.class, request.intent).setup().get();
        ((EditText) form.findViewById(R.id.et_course_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_course_teacher)).setText("王老师");
        clickText(form.getWindow().getDecorView(), "保存");
        // Only a form that accepted the save and finished is handed back. A refused save leaves
        // the grid untouched.
        if (form.isFinishing()) {
            shadowOf(grid).receiveResult(request.intent, shadowOf(form).getResultCode(), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return form;
    }

    @Test
    public void headersShowTheMonthAndDaysWithTodayMarked() {
        DateWeekModel week = DateWeekModel.getModels(1).get(0);
        assertEquals(week.getMonthMonday() + "月", ((TextView) grid.findViewById(R.id.tv_month)).getText().toString());
        assertEquals(week.getMonthMonday() + "/" + week.getMonday(), ((TextView) grid.findViewById(R.id.tv_week_1)).getText().toString());
        // Same weekday formula as DateWeekModel, with Monday as 0. Only that column is expected to
        // have a background.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int[] columns = {R.id.ll_week_1, R.id.ll_week_2, R.id.ll_week_3, R.id.ll_week_4, R.id.ll_week_5, R.id.ll_week_6, R.id.ll_week_7};
        for (int i = 0; i < 7; i++) {
            LinearLayout column = grid.findViewById(columns[i]);
            assertEquals("column " + i, i == today, column.getBackground() != null);
        }
        assertEquals(10, ((RecyclerView) grid.findViewById(R.id.recycler_schedule_time)).getAdapter().getItemCount());
        // 10 periods times 7 days.
        assertEquals(70, cells.getAdapter().getItemCount());
    }

    @Test
    public void theTimeColumnAndTheGridScrollTogether() {
        NestedScrollView details = grid.findViewById(R.id.nsl_schedule_details);
        NestedScrollView time = grid.findViewById(R.id.nsl_schedule_time);
        // Scrolling the grid moves the period column to the same offset without any touch.
        details.setScrollY(120);
        assertEquals(120, time.getScrollY());

        // A down event and two moves on the period column make it the leading view. After that,
        // its scroll drives the grid the other way.
        long now = SystemClock.uptimeMillis();
        // a drag on the time column makes it lead
        time.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 200, 0));
        time.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 5, 120, 0));
        time.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 5, 100, 0));
        time.setScrollY(40);
        assertEquals(40, details.getScrollY());
    }

    @Test
    public void aMissingWeekShowsTheErrorAndCloses() {
        ScheduleModifyActivity broken = open(null);
        // The error dialog's confirm button closes the screen.
        clickText(latestDialog(), "确定");
        assertTrue(broken.isFinishing());
    }

    @Test
    public void aCourseNeedsATitleAndIsLinkedBothWaysWhenSaved() {
        // Index 9 in row-major order is period row 1, column 2.
        cell(9).performClick();
        // An empty title is refused with a toast, and the form stays open.
        CourseModifyActivity refused = editAndSave("");
        assertEquals("请输入课程！", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        cell(9).performClick();
        // peek leaves this start recorded, so the getNext call below returns the same request.
        ShadowActivity.IntentForResult request = shadowOf(grid).peekNextStartedActivityForResult();
        CourseModifyActivity form = Robolectric.buildActivity(CourseModifyActivity.class, request.intent).setup().get();
        form.findViewById(R.id.ibtnColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog_color");
        ((LinearLayout) picker.getView().findViewById(R.id.ll_colors)).getChildAt(1).performClick();
        ((EditText) form.findViewById(R.id.et_course_title)).setText("高等数学");
        clickText(form.getWindow().getDecorView(), "保存");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        int cellId = schedule.getDetailsModels().get(9).getId();
        CourseModel course = storedCell(cellId).getCourseModel();
        assertEquals("高等数学", course.getCourseTitle());
        assertEquals(0xFFFF7A7A, course.getBgColor());
        // Loads the course by its own id to check the link back to the cell as well.
        CourseModel stored = LitePal.where("id = ?", String.valueOf(course.getId())).find(CourseModel.class, true).get(0);
        assertEquals(cellId, stored.getScheduleDetailsModel().getId());
        assertEquals("高等数学", ((TextView) cell(9).findViewById(R.id.tv_item1)).getText().toString());
        assertEquals(View.VISIBLE, cell(9).findViewById(R.id.ll_item).getVisibility());
    }

    @Test
    public void aCourseIsEditedAndDeletedFromItsDetails() {
        cell(3).performClick();
        editAndSave("英语");
        int cellId = schedule.getDetailsModels().get(3).getId();
        int courseId = storedCell(cellId).getCourseModel().getId();

        // A filled cell opens the details dialog instead of the form.
        cell(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment details = (DialogFragment) grid.getSupportFragmentManager().findFragmentByTag("dialog_course_details");
        assertEquals("英语", ((TextView) details.getView().findViewById(R.id.tv_course_title)).getText().toString());
        details.getView().findViewById(R.id.btn_update).performClick();
        editAndSave("英语听说");
        assertEquals("英语听说", storedCell(cellId).getCourseModel().getCourseTitle());
        // A single course row shows that editing updated the course instead of adding a second
        // one.
        assertEquals(1, LitePal.order("id").find(CourseModel.class).size());

        cell(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        details = (DialogFragment) grid.getSupportFragmentManager().findFragmentByTag("dialog_course_details");
        details.getView().findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting needs a second confirmation before anything is removed.
        clickText(latestDialog(), "确认");

        // Both the cell's link and the course row are gone, and the cell shows its empty
        // placeholder again.
        assertNull(storedCell(cellId).getCourseModel());
        assertTrue(LitePal.where("id = ?", String.valueOf(courseId)).find(CourseModel.class).isEmpty());
        assertEquals(View.GONE, cell(3).findViewById(R.id.ll_item).getVisibility());
        assertEquals(View.VISIBLE, cell(3).findViewById(R.id.iv_item).getVisibility());
    }

    @Test
    public void periodsEditedOnTheirScreenReloadTheGridOnReturn() {
        RecyclerView times = grid.findViewById(R.id.recycler_schedule_time);
        // Tapping a period opens the period editor for a result.
        times.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(ScheduleTimeModifyActivity.class.getName(), request.intent.getComponent().getClassName());

        ScheduleTimeModifyActivity periods = Robolectric.buildActivity(ScheduleTimeModifyActivity.class, request.intent).setup().get();
        periods.findViewById(R.id.btn_delete_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(latestDialog(), "确定");
        shadowOf(grid).receiveResult(request.intent, shadowOf(periods).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // One period removed leaves 9 rows, so 9 times 7 = 63 cells. The stored rows below confirm
        // that the deleted period's seven cells went with it.
        assertEquals(9, times.getAdapter().getItemCount());
        assertEquals(63, cells.getAdapter().getItemCount());
        List<ScheduleDetailsModel> stored = LitePal.where("schedulemodel_id = ?", String.valueOf(schedule.getId()))
                .find(ScheduleDetailsModel.class);
        assertEquals(63, stored.size());
    }
}

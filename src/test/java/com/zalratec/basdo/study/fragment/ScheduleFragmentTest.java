/*
 * Drives the timetable tab of the main screen with ads off and reads the results back through
 * LitePal. setUp keeps the activity controller, the week list and the 21 weeks the picker offers.
 * pickWeek taps a week in the latest dialog, waits until the grid screen is started and returns
 * the ScheduleModel passed to it. The tests cover a new week's ten periods and seventy empty
 * cells, and a second week reusing the listed week's periods. They also cover leaving the screen
 * while a week is saved on a background thread, refusing a week already listed, copying with fresh
 * course rows, and deleting after confirmation.
 */
package com.zalratec.basdo.study.fragment;

import static com.zalratec.basdo.study.TestSupport.clickText;
import static com.zalratec.basdo.study.TestSupport.latestDialog;
import static com.zalratec.basdo.study.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yi.qi.jiaoshi.activity.schedule.ScheduleModifyActivity;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;
import com.zalratec.basdo.study.ad.AdConfig;
import com.zalratec.basdo.study.activity.MainActivity;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The timetable tab: new, copied and deleted weeks, stored by the app itself. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {
    /**
     * Kept so a test can take the activity through pause, stop and destroy itself.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;
    private List<DateWeekModel> weeks;

    @Before
    public void setUp() {
        TestSupport.resetAdConfig();
        AdConfig.adDisabled = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        list = main.findViewById(R.id.recycler_schedule);
        // The same 21 weeks the picker shows, so a picker entry can be tapped by its label.
        weeks = DateWeekModel.getModels(21);
    }

    /** Picks a week in the picker and waits for the week's grid to be opened. */
    private ScheduleModel pickWeek(int index) {
        // Lets the picker dialog open before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(latestDialog(), weeks.get(index).getWeekTime());
        Intent[] opened = new Intent[1];
        // The grid screen may be started only after the week is saved off the main thread, so the
        // check is handed to waitFor; the one-element array lets the lambda pass the intent back
        // out.
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ScheduleModifyActivity.class.getName(), opened[0].getComponent().getClassName());
        return (ScheduleModel) opened[0].getSerializableExtra("scheduleModel");
    }

    private List<ScheduleModel> stored() {
        // Ordered by id, so index 0 is the week saved first.
        return LitePal.order("id").find(ScheduleModel.class);
    }

    private String firstListed() {
        // Measuring and laying out make the RecyclerView create its child views, without which
        // getChildAt(0) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The row's label is the week label with each dash put on its own line, as the replace in
        // the test below expects.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_item1)).getText().toString();
    }

    @Test
    public void newWeekHasTenPeriodsAndSeventyEmptyCellsAndIsListedFirst() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty).getVisibility());
        main.findViewById(R.id.layout_empty).performClick();
        ScheduleModel made = pickWeek(1);

        assertEquals(weeks.get(1).getWeekTime(), stored().get(0).getWeekTime());
        String id = String.valueOf(made.getId());
        // Periods and cells find their week through the schedulemodel_id column, ordered here by
        // itemPosition so the first period is the 08:00 one.
        List<ScheduleTimeModel> periods = LitePal.where("schedulemodel_id = ?", id).order("itemPosition").find(ScheduleTimeModel.class);
        assertEquals(10, periods.size());
        assertEquals("08:00", periods.get(0).getStartTime());
        // Passing true loads associated models too, so each cell's course can be checked; none of
        // a new week's cells has one.
        List<ScheduleDetailsModel> cells = LitePal.where("schedulemodel_id = ?", id).find(ScheduleDetailsModel.class, true);
        assertEquals(70, cells.size());
        for (ScheduleDetailsModel cell : cells) {
            assertEquals(null, cell.getCourseModel());
        }
        assertEquals(View.GONE, main.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(weeks.get(1).getWeekTime().replace("-", "\n-\n"), firstListed());

        // the next new week takes the listed week's periods and goes on top
        main.findViewById(R.id.btn_add).performClick();
        pickWeek(2);
        // Twenty period rows in all: the second week gets its own ten, taken from the week already
        // listed.
        assertEquals(20, LitePal.order("id").find(ScheduleTimeModel.class).size());
        assertEquals(weeks.get(2).getWeekTime().replace("-", "\n-\n"), firstListed());
    }

    /** The thread a ScheduleFragment runs, once it has started. */
    private static Thread worker() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(ScheduleFragment.class.getName())) {
                    return thread.getKey();
                }
            }
        }
        return null;
    }

    @Test
    public void leavingWhileAWeekIsMadeKeepsTheWeekAndDoesNotCrash() throws InterruptedException {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on the background thread would not fail the test by itself, so it is caught
        // here; the earlier handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            main.findViewById(R.id.layout_empty).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Thread worker;
            // the stand-in's database lock holds the new week back until the screen is gone
            synchronized (LitePal.class) {
                clickText(latestDialog(), weeks.get(0).getWeekTime());
                // The screen is torn down while the save is still held back, and the loop then
                // waits until the fragment's thread is seen running.
                controller.pause().stop().destroy();
                while ((worker = worker()) == null) {
                    Thread.sleep(10);
                }
            }
            // After the lock is released the thread may finish within 15 s; idling afterwards runs
            // anything it posted back to the now destroyed screen.
            worker.join(15000);
            shadowOf(Looper.getMainLooper()).idle();

            assertNull(crash[0]);
            // The picked week must still be stored even though the screen went away during the
            // save.
            assertEquals(weeks.get(0).getWeekTime(), stored().get(0).getWeekTime());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aWeekAlreadyListedIsRefusedAndThePickerStays() {
        main.findViewById(R.id.layout_empty).performClick();
        pickWeek(0);
        main.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a week that is already listed must show the exists toast, leave the picker open
        // and store no second week.
        clickText(latestDialog(), weeks.get(0).getWeekTime());

        assertEquals("该时间的课程表已存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, stored().size());
    }

    @Test
    public void copyMakesNewRowsWithTheCoursesInTheChosenWeek() {
        main.findViewById(R.id.layout_empty).performClick();
        ScheduleModel source = pickWeek(0);
        // Loads the week's periods and cells so that cell 9 can be given a course.
        source.findModels();
        ScheduleDetailsModel cell = source.getDetailsModels().get(9);
        CourseModel course = new CourseModel();
        course.setCourseTitle("高等数学");
        // The course is saved before the cell, so the cell has a stored course to refer to.
        course.save();
        cell.setCourseModel(course);
        cell.save();

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performLongClick();
        // A long press on the listed week opens its menu; choosing copy opens the picker for the
        // target week.
        clickText(latestDialog(), "复制");
        ScheduleModel copy = pickWeek(3);

        assertEquals(weeks.get(3).getWeekTime(), copy.getWeekTime());
        copy.findModels();
        assertEquals(10, copy.getTimeModels().size());
        assertEquals(70, copy.getDetailsModels().size());
        CourseModel copied = copy.getDetailsModels().get(9).getCourseModel();
        assertEquals("高等数学", copied.getCourseTitle());
        // The copied cell's course has the same title but a new id, so two CourseModel rows exist
        // after the copy.
        assertNotEquals(course.getId(), copied.getId());
        assertEquals(2, LitePal.order("id").find(CourseModel.class).size());
    }

    @Test
    public void deleteAfterConfirmRemovesTheWeekFromListAndDatabase() {
        main.findViewById(R.id.layout_empty).performClick();
        pickWeek(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performLongClick();
        clickText(latestDialog(), "删除");
        // Deleting asks for confirmation; only after it is the week gone from the database and the
        // list, and the empty view visible again.
        clickText(latestDialog(), "确定");

        assertEquals(0, stored().size());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty).getVisibility());
    }
}

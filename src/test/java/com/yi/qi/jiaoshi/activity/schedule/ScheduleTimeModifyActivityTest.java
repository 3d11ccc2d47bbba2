/*
 * Tests the screen that edits a schedule's class periods, against rows stored through LitePal.
 * setUp creates a schedule, passes it to the activity in the "ScheduleModel" extra, and brings the
 * activity up to the resumed state. storedPeriods reads the stored periods back in the order they
 * appear. One test deletes periods through the confirm dialog until the floor of eight is reached.
 * The other sets a period's start and end times through two chained time pickers.
 */
package com.yi.qi.jiaoshi.activity.schedule;

import static com.zalratec.basdo.study.TestSupport.clickText;
import static com.zalratec.basdo.study.TestSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;
import com.zalratec.basdo.study.util.AssetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTimeModifyActivityTest {
    private ScheduleModel schedule;
    private ScheduleTimeModifyActivity screen;

    @Before
    public void setUp() {
        // The same schedule object supplies the id that storedPeriods and the cell query filter
        // on, so both read only this schedule's rows.
        schedule = AssetUtils.createSchedule(DateWeekModel.getModels(1).get(0), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleTimeModifyActivity.class).putExtra("ScheduleModel", schedule);
        screen = Robolectric.buildActivity(ScheduleTimeModifyActivity.class, intent).setup().get();
    }

    private List<ScheduleTimeModel> storedPeriods() {
        // Ordering by itemPosition makes list index i the (i+1)-th period, so get(1) is the second
        // period and get(7) is the eighth.
        return LitePal.where("schedulemodel_id = ?", String.valueOf(schedule.getId())).order("itemPosition").find(ScheduleTimeModel.class);
    }

    @Test
    public void deleteRemovesTheLastPeriodAndItsRowOfCellsDownToEight() {
        // Each pass taps delete and confirms once, and the assertions expect two passes to end at
        // exactly eight periods.
        for (int i = 0; i < 2; i++) {
            screen.findViewById(R.id.btn_delete_time).performClick();
            // The confirm dialog is posted through the main looper, so latestDialog would not find
            // it until the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            clickText(latestDialog(), "确定");
        }
        assertEquals(8, storedPeriods().size());
        // itemPosition is 1-based: the last of eight periods has position 8.
        assertEquals(8, storedPeriods().get(7).getItemPosition());
        List<ScheduleDetailsModel> cells = LitePal.where("schedulemodel_id = ?", String.valueOf(schedule.getId()))
                .order("positionY desc").find(ScheduleDetailsModel.class);
        // Cells are one row per period with seven per row, so 8 rows × 7 = 56. Sorting by
        // positionY descending puts the highest row first, and its 0-based value is 7 for the
        // eighth row.
        assertEquals(56, cells.size());
        assertEquals(7, cells.get(0).getPositionY());
        // A completed deletion must set RESULT_OK so the caller knows the schedule changed.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // At eight periods a delete shows the "最少8节！" toast instead of a dialog, so nothing is
        // confirmed and the count stays at eight.
        screen.findViewById(R.id.btn_delete_time).performClick();
        assertEquals("最少8节！", ShadowToast.getTextOfLatestToast());
        assertEquals(8, storedPeriods().size());
    }

    @Test
    public void tappingAPeriodPicksItsStartThenEndTimeAndStoresThem() {
        RecyclerView list = screen.findViewById(R.id.recycler_schedule_time);
        // Adapter position 1 is the second period, the same row that storedPeriods().get(1) reads.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TimePickerDialog start = (TimePickerDialog) ShadowDialog.getLatestDialog();
        start.updateTime(9, 5);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the start picker opens a second picker for the end time, which is now the
        // latest dialog.
        TimePickerDialog end = (TimePickerDialog) ShadowDialog.getLatestDialog();
        end.updateTime(9, 50);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the store and the list rebind finish before the row and its text are read.
        shadowOf(Looper.getMainLooper()).idle();

        ScheduleTimeModel second = storedPeriods().get(1);
        assertEquals("09:05", second.getStartTime());
        assertEquals("09:50", second.getEndTime());
        // Times are zero-padded to two digits and joined with " - ", so 9:05 and 9:50 become
        // "09:05 - 09:50".
        assertEquals("09:05 - 09:50",
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item2)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}

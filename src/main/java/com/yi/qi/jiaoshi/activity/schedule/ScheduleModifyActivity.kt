/*
 * Shows one schedule's week grid for editing. It reads the ScheduleModel from the "scheduleModel"
 * extra; if that is missing or of another type, it shows an error dialog and finishes. Otherwise
 * it loads the model's lists on a worker thread, then builds the week header, the time column, the
 * 7-column grid and the scroll syncing on the UI thread. Grid taps come back through
 * onEmptySlotClick and onCourseClick, and edits and deletes rebind only the tapped position.
 * scheduleModel and detailsAdapter are internal so TimeItemClickListener and
 * TimeModifyResultCallback can reload them after times change.
 */
package com.yi.qi.jiaoshi.activity.schedule

import android.content.ContentValues
import android.content.Intent
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zalratec.basdo.study.R
import com.zalratec.basdo.study.ViewIds
import com.zalratec.basdo.study.adapter.ScheduleDetailsAdapter
import com.zalratec.basdo.study.adapter.ScheduleDetailsTimeAdapter
import com.zalratec.basdo.study.base.BaseActivity
import com.zalratec.basdo.study.entity.database.CourseModel
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel
import com.zalratec.basdo.study.entity.database.ScheduleModel
import com.zalratec.basdo.study.util.AssetUtils
import com.zalratec.basdo.study.view.CourseDetailsDialog
import org.jetbrains.anko.sdk27.coroutines.onScrollChange
import org.jetbrains.anko.sdk27.coroutines.onTouch
import org.litepal.LitePal

class ScheduleModifyActivity : BaseActivity(),
    ScheduleDetailsAdapter.OnScheduleItemClickListener {
    /**
     * Set only once the intent check in initData passes; any earlier read throws because it is
     * lateinit.
     */
    internal lateinit var scheduleModel: ScheduleModel
    /**
     * Row 0 carries "month"; rows from 1 carry a header column's "day" and "isToday", which is why
     * onCourseClick reads positionX + 1.
     */
    private lateinit var weekData: List<Map<String, String>>
    internal lateinit var detailsAdapter: ScheduleDetailsAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_schedule_modify
    }

    override fun initData() {
        findViewById<QMUITopBarLayout>(ViewIds.topbar).apply {
            setTitle("课程表详情")
            addLeftBackImageButton().setOnClickListener { finish() }
        }
        val scheduleModel = intent.getSerializableExtra("scheduleModel")

        // A null extra also fails the `!is` test, so both cases show the dialog. finish waits for
        // the user's tap, and the return stops the rest of setup.
        if (scheduleModel == null || scheduleModel !is ScheduleModel) {
            QMUIDialog.MessageDialogBuilder(this).apply {
                setMessage("课程表详情有误！")
                addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                show()
            }
            return
        }

        this.scheduleModel = scheduleModel
        findViewById<QMUITopBarLayout>(ViewIds.topbar).setTitle(this.scheduleModel.weekTime)

        // findModels reloads the lists that the init calls read. Those calls are queued with
        // runOnUiThread only after it returns, so no adapter is built from unloaded lists.
        showLoading("")
        Thread {
            this.scheduleModel.findModels()
            runOnUiThread {
                initWeek()
                initTime()
                initDetails()
                initScroll()
                findViewById<QMUITopBarLayout>(ViewIds.topbar).postDelayed({ dismissLoading() }, 200)
            }
        }.start()
    }

    private fun editCourse(
        position: Int,
        model: ScheduleDetailsModel
    ) {
        val intent = Intent(this, CourseModifyActivity::class.java)
        intent.putExtra("ScheduleDetailsModel", model)
        // Registers under the key "editCourse" and launches at once. On RESULT_OK, findCourseModel
        // refreshes this cell's course and only that position is rebound.
        activityResultRegistry.register("editCourse", ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                model.findCourseModel()
                detailsAdapter.notifyItemChanged(position)
            }
        }.launch(intent)
    }

    private fun initDetails() {
        findViewById<RecyclerView>(ViewIds.recycler_schedule_details).apply {
            // Span count 7 matches the seven header columns. With single-span items, position 9
            // sits in row 1, column 2.
            layoutManager = GridLayoutManager(this@ScheduleModifyActivity, 7)
            detailsAdapter = ScheduleDetailsAdapter(scheduleModel.detailsModels).apply {
                setOnScheduleItemClickListener(this@ScheduleModifyActivity)
            }
            adapter = detailsAdapter
        }
    }

    // The scroll view touched last drives the vertical position of the other one
    private fun initScroll() {
        // One flag is shared by all four listeners. It starts true, so scrolls before any touch
        // follow the details view.
        var syncFromDetails = true
        findViewById<NestedScrollView>(ViewIds.nsl_schedule_details).onTouch { _, _ ->
            syncFromDetails = true
        }
        // Setting the time view's scrollY fires its own listener, but there !syncFromDetails is
        // false, so the change is not echoed back.
        findViewById<NestedScrollView>(ViewIds.nsl_schedule_details).setOnScrollChangeListener(ScrollListenerAdapter { _, _, scrollY, _, _ ->
            if (syncFromDetails) {
                findViewById<NestedScrollView>(ViewIds.nsl_schedule_time).scrollY = scrollY
            }
        })

        findViewById<NestedScrollView>(ViewIds.nsl_schedule_time).onTouch { _, _ ->
            syncFromDetails = false
        }
        // Mirrors the details listener. The flag check keeps the copied scroll from bouncing
        // between the two views.
        findViewById<NestedScrollView>(ViewIds.nsl_schedule_time).setOnScrollChangeListener(ScrollListenerAdapter { _, _, scrollY, _, _ ->
            if (!syncFromDetails) {
                findViewById<NestedScrollView>(ViewIds.nsl_schedule_details).scrollY = scrollY
            }
        })
    }

    private fun initTime() {
        val timeAdapter =
                ScheduleDetailsTimeAdapter(scheduleModel.timeModels).apply {
                    // Gets both the activity and this adapter so its result callback can reload
                    // the model and refill both lists.
                    setOnItemClickListener(TimeItemClickListener(this@ScheduleModifyActivity, this))
                }

        findViewById<RecyclerView>(ViewIds.recycler_schedule_time).apply {
            layoutManager = LinearLayoutManager(this@ScheduleModifyActivity)
            adapter = timeAdapter
        }
    }

    private fun initWeek() {
        // The week header follows the grid's horizontal scroll by copying its scrollX.
        findViewById<HorizontalScrollView>(ViewIds.hsv_details).onScrollChange { _, scrollX, _, _, _ ->
            findViewById<LinearLayout>(ViewIds.ll_week).scrollX = scrollX
        }

        weekData = AssetUtils.buildWeekRows(scheduleModel)
        findViewById<TextView>(ViewIds.tv_month).text = weekData[0]["month"]

        val layouts = arrayOf(
                findViewById<LinearLayout>(ViewIds.ll_week_1),
            findViewById<LinearLayout>(ViewIds.ll_week_2),
            findViewById<LinearLayout>(ViewIds.ll_week_3),
            findViewById<LinearLayout>(ViewIds.ll_week_4),
            findViewById<LinearLayout>(ViewIds.ll_week_5),
            findViewById<LinearLayout>(ViewIds.ll_week_6),
            findViewById<LinearLayout>(ViewIds.ll_week_7)
        )

        val weekViews = arrayOf(
                findViewById<TextView>(ViewIds.tv_week_1),
            findViewById<TextView>(ViewIds.tv_week_2),
            findViewById<TextView>(ViewIds.tv_week_3),
            findViewById<TextView>(ViewIds.tv_week_4),
            findViewById<TextView>(ViewIds.tv_week_5),
            findViewById<TextView>(ViewIds.tv_week_6),
            findViewById<TextView>(ViewIds.tv_week_7)
        )

        // Starts at 1 to skip the month row. Row i fills header slot i - 1, e.g. row 1 goes to
        // tv_week_1 and ll_week_1.
        for (index in 1 until weekData.size) {
            weekViews[index - 1].text = weekData[index]["day"]
            // isToday is compared as the string "1"; a match gives that column the today
            // background.
            if ("1" == weekData[index]["isToday"]) {
                layouts[index - 1].setBackgroundResource(R.drawable.bg_schedule_details_today)
            }
        }
    }

    private fun delete(
        position: Int,
        model: ScheduleDetailsModel
    ) {
        // delete is reached only from the course dialog opened by onCourseClick; the !! throws if
        // the cell has no course.
        val courseModel = model.courseModel!!
        QMUIDialog.MessageDialogBuilder(this).run {
            setTitle(courseModel.courseTitle)
            setMessage("确认删除此课程？")
            addAction("取消") { dialog, _ ->
                dialog.dismiss()
            }
            addAction("确认") { dialog, _ ->
                dialog.dismiss()

                // Clears the courseModel_id column on this details row before deleting the
                // CourseModel row by id, so the row no longer links to the deleted course.
                ContentValues().apply {
                    put("courseModel_id", null as Long?)
                    LitePal.update(ScheduleDetailsModel::class.java, this, model.id.toLong())
                }

                LitePal.delete(CourseModel::class.java, model.courseModel!!.id.toLong())

                // Clearing the in-memory link lets the rebound cell match the database without
                // reloading the whole list.
                model.courseModel = null
                detailsAdapter.notifyItemChanged(position)
            }
            show()
        }
    }

    /**
     * An empty slot opens the same editor used for updating an existing course.
     */
    override fun onEmptySlotClick(position: Int, model: ScheduleDetailsModel) {
        editCourse(position, model)
    }

    override fun onCourseClick(
        position: Int,
        model: ScheduleDetailsModel
    ) {
        model.print()
        // positionX + 1 skips the month row of weekData. positionY indexes timeModels directly, so
        // grid row y pairs with time row y.
        val courseDetailsDialog = CourseDetailsDialog(
            model.courseModel,
            weekData[model.positionX + 1],
            scheduleModel.timeModels[model.positionY]
        )
            .setListener(object : CourseDetailsDialog.Listener {
                override fun onDelete() {
                    delete(position, model)
                }

                override fun onUpdate() {
                    editCourse(position, model)
                }
            })

        courseDetailsDialog.show(supportFragmentManager, "dialog_course_details")
    }
}

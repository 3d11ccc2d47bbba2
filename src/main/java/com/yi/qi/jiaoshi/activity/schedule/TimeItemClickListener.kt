/*
 * Handles taps on the time column. Every row opens ScheduleTimeModifyActivity with the whole
 * ScheduleModel under "ScheduleModel", whatever position was tapped. The result goes to
 * TimeModifyResultCallback, which gets this listener and uses its activity and adapter fields to
 * refresh both lists.
 */
package com.yi.qi.jiaoshi.activity.schedule

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalratec.basdo.study.adapter.ScheduleDetailsTimeAdapter

/**
 * 时间条目点击监听器
 */
class TimeItemClickListener(
    internal val activity: ScheduleModifyActivity,
    internal val adapter: ScheduleDetailsTimeAdapter
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Intent(activity, ScheduleTimeModifyActivity::class.java).apply {
            putExtra("ScheduleModel", activity.scheduleModel)
        }.run {
            activity.activityResultRegistry.register("timeModify",
                ActivityResultContracts.StartActivityForResult(),
                TimeModifyResultCallback(this@TimeItemClickListener)
            ).launch(this)
        }
    }
}

/*
 * On an OK result from the time editor, reloads the ScheduleModel's lists and passes the fresh
 * time and detail lists to the time adapter and the grid adapter. Any other result code leaves the
 * screen unchanged.
 */
package com.yi.qi.jiaoshi.activity.schedule

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * 时间修改结果回调
 */
class TimeModifyResultCallback(
    private val listener: TimeItemClickListener
) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        if (result!!.resultCode == Activity.RESULT_OK) {
            with(listener) {
                activity.scheduleModel.findModels()
                adapter.setList(activity.scheduleModel.timeModels)
                activity.detailsAdapter.setList(activity.scheduleModel.detailsModels)
            }
        }
    }
}

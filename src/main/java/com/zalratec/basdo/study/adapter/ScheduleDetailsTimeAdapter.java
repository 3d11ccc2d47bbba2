/*
 * Fills each item_schedule_details_time row with a ScheduleTimeModel's period number, start time
 * and end time in three separate text views.
 */
package com.zalratec.basdo.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.util.List;

public class ScheduleDetailsTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

    public ScheduleDetailsTimeAdapter(List<ScheduleTimeModel> data) {
        super(R.layout.item_schedule_details_time,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleTimeModel item) {
        // Joining with an empty string turns the int into text, so the String overload of setText
        // is used.
        helper.setText(R.id.tv_item1,""+item.getItemPosition());
        helper.setText(R.id.tv_item2,item.getStartTime());
        helper.setText(R.id.tv_item3,item.getEndTime());
    }
}

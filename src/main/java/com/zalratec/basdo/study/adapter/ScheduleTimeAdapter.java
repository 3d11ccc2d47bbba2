/*
 * Shows each ScheduleTimeModel in an item_schedule_time row as a period label and a single
 * start-to-end time range.
 */
package com.zalratec.basdo.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.util.List;

public class ScheduleTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

    public ScheduleTimeAdapter(List<ScheduleTimeModel> data) {
        super(R.layout.item_schedule_time,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleTimeModel item) {
        // Period 3 reads 第3节, and the next line joins start and end as "start - end".
        helper.setText(R.id.tv_item1,"第"+item.getItemPosition()+"节");
        helper.setText(R.id.tv_item2,item.getStartTime()+" - "+item.getEndTime());
    }
}

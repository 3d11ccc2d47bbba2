/*
 * Lists ScheduleModel entries as week-range rows in item_date, with new entries added at the top.
 */
package com.zalratec.basdo.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.entity.database.ScheduleModel;

import java.util.List;

public class ScheduleDateAdapter extends BaseQuickAdapter<ScheduleModel, BaseViewHolder> {

    public ScheduleDateAdapter(List<ScheduleModel> data) {
        super(R.layout.item_date,data);
    }

    /**
     * Inserts at index 0 so the newest entry shows first, and notifies only that position so the
     * list animates one insertion.
     */
    public void addItem(ScheduleModel item){
        getData().add(0,item);
        notifyItemInserted(0);
        compatibilityDataSizeChanged(1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleModel item) {
        // weekTime must contain a dash: "A-B" is shown as A, a dash and B on three stacked lines,
        // and only the first two parts are used.
        String[] weekTime = item.getWeekTime().split("-");
        helper.setText(R.id.tv_item1,weekTime[0]+"\n-\n"+weekTime[1]);
    }
}

/*
 * Renders one timetable cell per ScheduleDetailsModel. A cell with a CourseModel shows a coloured
 * block with title, teacher and classroom, and a cell without one shows only the iv_item view.
 * Each bind attaches a click handler that passes the tap through dispatchItemClick to the
 * registered listener, which gets either the course callback or the empty-slot callback.
 */
package com.zalratec.basdo.study.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;

import java.util.List;

public class ScheduleDetailsAdapter extends BaseQuickAdapter<ScheduleDetailsModel, BaseViewHolder> {
    private OnScheduleItemClickListener listener;

    public ScheduleDetailsAdapter(List<ScheduleDetailsModel> data) {
        super(R.layout.item_schedule_details,data);
    }

    /**
     * Does nothing until a listener is set, and the clicked view v is not passed on.
     */
    private void dispatchItemClick(boolean isSetted,int itemPosition,ScheduleDetailsModel item,View v){
        if(listener!=null){
            if(isSetted){
                listener.onCourseClick(itemPosition,item);
            }else {
                listener.onEmptySlotClick(itemPosition,item);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleDetailsModel item) {
        // The position is looked up once at bind time and captured by the click handler, so it
        // keeps that value until the row is bound again.
        final int itemPosition = getItemPosition(item);
        CourseModel courseModel = item.getCourseModel();
        final boolean isSetted = (courseModel!=null);
        // setGone(id, true) hides the view, so a filled cell hides iv_item and an empty one hides
        // ll_item.
        helper.setGone(R.id.iv_item,isSetted);
        helper.setGone(R.id.ll_item,!isSetted);
        helper.itemView.setOnClickListener(v->{
            dispatchItemClick(isSetted,itemPosition,item,v);
        });

        if(isSetted){
            helper.setBackgroundColor(R.id.ll_item,courseModel.getBgColor());
            helper.setText(R.id.tv_item1,courseModel.getCourseTitle());
            // The teacher and classroom lines hide when their text is null or empty and are shown
            // again otherwise, because recycled rows may carry the previous item's visibility.
            if(TextUtils.isEmpty(courseModel.getTeacher())){
                helper.setGone(R.id.tv_item2,true);
            }else {
                helper.setGone(R.id.tv_item2,false);
                helper.setText(R.id.tv_item2,courseModel.getTeacher());
            }
            if(TextUtils.isEmpty(courseModel.getClassroom())){
                helper.setGone(R.id.tv_item3,true);
            }else {
                helper.setGone(R.id.tv_item3,false);
                helper.setText(R.id.tv_item3,courseModel.getClassroom());
            }
        }
    }

    public void setOnScheduleItemClickListener(OnScheduleItemClickListener listener){
        this.listener = listener;
    }

    public interface OnScheduleItemClickListener {
        void onCourseClick(int itemPosition, ScheduleDetailsModel item);
        void onEmptySlotClick(int itemPosition, ScheduleDetailsModel item);
    }
}

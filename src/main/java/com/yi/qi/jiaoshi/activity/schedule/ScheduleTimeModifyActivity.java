/*
 * Lets the user edit the class periods of one schedule received as a serializable intent extra.
 * initData checks the extra, stores it in scheduleModel, and setupRecyclerView lists its time
 * models through the adapter. Tapping a row runs pickTime twice, for start and then end, and
 * update writes both times through LitePal. The delete button sends the last period to delete,
 * which asks for confirmation before removing it and its schedule details. scheduleModel and
 * adapter must be set by initData before the static accessors or any list or button handler runs.
 */
package com.yi.qi.jiaoshi.activity.schedule;

import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.adapter.ScheduleTimeAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * Edits the periods of the schedule passed under the "ScheduleModel" extra. Deletions reach the
 * database at once, and each one sets RESULT_OK.
 */
public final class ScheduleTimeModifyActivity extends BaseActivity {
   /**
    * Set once in initData; the delete confirmation reads its id through getScheduleModel, which
    * throws if it is still null.
    */
   private ScheduleModel scheduleModel;
   /**
    * Created in setupRecyclerView, so every handler that reads it runs only after initData found a
    * valid extra.
    */
   private ScheduleTimeAdapter adapter;
   /**
    * Maps a view id to its looked-up view; created lazily by findCachedViewById.
    */
   private HashMap viewCache;

   /**
    * Lets the anonymous button listener reach the private delete; it only opens the confirmation
    * dialog, and nothing is removed until the user confirms.
    */
   public static final void requestDelete(ScheduleTimeModifyActivity activity, ScheduleTimeModel model) {
      activity.delete(model);
   }

   /**
    * Returns the adapter, or throws when setupRecyclerView has not run, so callers never receive
    * null.
    */
   public static final ScheduleTimeAdapter getAdapter(ScheduleTimeModifyActivity activity) {
      ScheduleTimeAdapter timeAdapter = activity.adapter;
      if (timeAdapter == null) {
         // If the call returns, throw null still raises NullPointerException, so a null field
         // never reaches the caller.
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      return timeAdapter;
   }

   public static final ScheduleModel getScheduleModel(ScheduleTimeModifyActivity activity) {
      ScheduleModel model = activity.scheduleModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("scheduleModel");
         throw null;
      }

      return model;
   }

   private final void setupRecyclerView() {
      ScheduleModel model = this.scheduleModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("scheduleModel");
         throw null;
      }

      // The adapter is built from the list returned by getTimeModels on the stored schedule.
      this.adapter = new ScheduleTimeAdapter(model.getTimeModels());
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.recycler_schedule_time);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      ScheduleTimeAdapter timeAdapter = this.adapter;
      if (timeAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      recyclerView.setAdapter(timeAdapter);
      // A tap on a period picks its start, then its end time, and stores both.
      timeAdapter.setOnItemClickListener((baseAdapter, view, position) -> pickTime(timeAdapter.getItem(position), position, true));
   }

   /**
    * Splits the current "HH:mm" text on ':' to seed a 24-hour dialog; "08:05" opens at 8 and 5.
    * Text without a colon, or with non-numeric parts, throws before any dialog opens.
    */
   private final void pickTime(ScheduleTimeModel model, int position, boolean start) {
      String[] time = (start ? model.getStartTime() : model.getEndTime()).split(":");
      new TimePickerDialog(this, (picker, hour, minute) -> {
         // Zero-pads both fields, so hour 8 and minute 5 become "08:05", which keeps the text
         // splittable for the next call.
         String text = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
         if (start) {
            model.setStartTime(text);
            // The new start exists only in memory here; it is saved only when the end dialog is
            // confirmed, so dismissing that dialog leaves it unsaved.
            pickTime(model, position, false);
         } else {
            model.setEndTime(text);
            // Saves both times together, then redraws only the edited row.
            this.update(model);
            getAdapter(this).notifyItemChanged(position);
         }
      }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
   }

   private final void delete(final ScheduleTimeModel model) {
      QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
      builder.setMessage("确定删除此项数据？");
      builder.addAction("取消", new QMUIDialogAction.ActionListener() {
         @Override
         public final void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
         }
      });
      builder.addAction("确定", new QMUIDialogAction.ActionListener() {
         @Override
         public final void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
            // Detail rows are matched on positionY equal to itemPosition minus one, so
            // itemPosition 9 clears positionY 8. The match also requires this schedule's id, so
            // other schedules keep their details.
            Log.d("Q_TAG", "delete: " + String.valueOf(model.getItemPosition()));
            // Drop the schedule entries stored in this period's row before removing the period itself
            LitePal.deleteAll(ScheduleDetailsModel.class, "positionY=? and scheduleModel_id=?", new String[]{String.valueOf(model.getItemPosition() - 1), String.valueOf(ScheduleTimeModifyActivity.getScheduleModel(ScheduleTimeModifyActivity.this).getId())});
            LitePal.delete(ScheduleTimeModel.class, model.getId());
            // Removing the item from the adapter after the database delete keeps the list in step
            // with the stored rows.
            ScheduleTimeModifyActivity.getAdapter(ScheduleTimeModifyActivity.this).remove(model);
            Toast.makeText(ScheduleTimeModifyActivity.this, "删除成功！", Toast.LENGTH_LONG).show();
            ScheduleTimeModifyActivity.this.setResult(RESULT_OK);
         }
      });
      builder.show();
   }

   /**
    * Writes only the two time columns of the row with this model's id; the row's other stored
    * fields keep their values.
    */
   private final void update(ScheduleTimeModel model) {
      ContentValues values = new ContentValues();
      values.put("startTime", model.getStartTime());
      values.put("endTime", model.getEndTime());
      LitePal.update(ScheduleTimeModel.class, values, model.getId());
      Toast.makeText(this, "时间已更新！", Toast.LENGTH_LONG).show();
      this.setResult(RESULT_OK);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_schedule_time;
   }

   @Override
   protected void initData() {
      ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topbar)).setTitle("上课时间");
      ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ScheduleTimeModifyActivity.this.onBackPressed();
         }
      });
      Serializable extra = this.getIntent().getSerializableExtra("ScheduleModel");
      ScheduleModel model;
      // The instanceof test already rejects null. A missing or wrong-typed extra shows an error
      // dialog whose button finishes the activity, so neither the list nor the delete button is
      // set up.
      if (extra != null && extra instanceof ScheduleModel) {
         model = (ScheduleModel)extra;
         this.scheduleModel = model;
         this.setupRecyclerView();
         // Removes the last period, as long as more than 8 remain
         ((Button)this.findCachedViewById(ViewIds.btn_delete_time)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // With 9 periods, the last one, at index 8, goes to the confirmation dialog; with
               // exactly 8, only a toast appears.
               if (ScheduleTimeModifyActivity.getAdapter(ScheduleTimeModifyActivity.this).getItemCount() == 8) {
                  Toast.makeText(ScheduleTimeModifyActivity.this, "最少8节！", Toast.LENGTH_LONG).show();
               } else {
                  ScheduleTimeAdapter timeAdapter = ScheduleTimeModifyActivity.getAdapter(ScheduleTimeModifyActivity.this);
                  // Always takes the last adapter item, so deletion shrinks the list from the end.
                  ScheduleTimeModel item = timeAdapter.getItem(timeAdapter.getItemCount() - 1);
                  ScheduleTimeModifyActivity.requestDelete(ScheduleTimeModifyActivity.this, item);
               }

            }
         });
      } else {
         QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
         builder.setMessage("课程表有误，无法操作！");
         builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
               dialog.dismiss();
               ScheduleTimeModifyActivity.this.finish();
            }
         });
         builder.show();
      }

   }

   /**
    * Each lookup is cached by id. A missing view is stored as null, which get cannot tell apart
    * from an absent key, so that id is searched again on every call.
    */
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}

/*
 * Lists the schedules stored through LitePal in a two-column grid, newest week first, and creates,
 * copies and deletes them. A tap opens ScheduleModifyActivity with the tapped model. A long press
 * offers copy or delete. Creating starts at the empty layout, whose click calls showAd, and
 * onAdClosed then opens the week picker in create mode. The picker refuses weeks already listed,
 * then starts createSchedule or copySchedule. Each builds the model on a worker thread, then adds
 * it to the grid and opens the editor on the UI thread. copyMode and copyModel must be set before
 * the picker is shown, because the picker's handler reads them.
 */
package com.zalratec.basdo.study.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.adapter.ScheduleDateAdapter;
import com.zalratec.basdo.study.ad.AdBaseFragment;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;
import com.zalratec.basdo.study.util.AssetUtils;
import com.zalratec.basdo.study.util.SpaceItemDecoration;
import com.yi.qi.jiaoshi.activity.schedule.ScheduleModifyActivity;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class ScheduleFragment extends AdBaseFragment {
    /**
     * Maps view ids to views, so that findViewCached looks each id up only once per view
     * hierarchy. It is cleared in onDestroyView.
     */
    private HashMap viewCache;

    private ScheduleDateAdapter adapter;
    /**
     * Built once in initDateWeekPicker and reused for every create and copy.
     */
    private QMUIDialog.MenuDialogBuilder dateWeekPicker;
    private ArrayList<DateWeekModel> dateWeekModels;
    private String[] dateWeekPickerData;

    /**
     * Set by the long-press copy item and read by the picker handler when copyMode is true.
     */
    private ScheduleModel copyModel;
    private boolean copyMode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void lazyLoad() {
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).setTitle("首页");
        ((QMUIAlphaImageButton) findViewCached(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((LinearLayout) findViewCached(R.id.layout_empty)).callOnClick();
            }
        });

        // The newest week comes first: sorted by yearMonday, then monthMonday, then monday, all
        // descending.
        List<ScheduleModel> queryModels = LitePal.order("yearMonday desc, monthMonday desc, monday desc")
                                                 .find(ScheduleModel.class, false);

        adapter = new ScheduleDateAdapter(queryModels);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The model goes to ScheduleModifyActivity as an extra under the key
                // "scheduleModel", the same key that copySchedule and createSchedule use.
                Pair[] params = {TuplesKt.to("scheduleModel", adapter.getItem(position))};
                FragmentActivity activity = requireActivity();
                AnkoInternals.internalStartActivity(activity, ScheduleModifyActivity.class, params);
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                QMUIDialog.MenuDialogBuilder dialog = new QMUIDialog.MenuDialogBuilder(getContext());
                String[] operations = {"复制", "删除"};
                dialog.addItems(operations, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        switch(which) {
                            case 0:
                                // copyMode and copyModel are set before the picker shows, because
                                // its click handler picks between create and copy from them.
                                copyMode = true;
                                copyModel = adapter.getItem(position);
                                dateWeekPicker.show();
                                break;
                            case 1:
                                requestDelete(adapter.getItem(position));
                                break;
                        }
                    }
                });

                dialog.show();
                // Returning true consumes the long press, so no ordinary item click follows.
                return true;
            }
        });

        RecyclerView scheduleRecycler = (RecyclerView) findViewCached(R.id.recycler_schedule);
        scheduleRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        scheduleRecycler.addItemDecoration(new SpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(getContext(), 41),
                QMUIDisplayHelper.dp2px(getContext(), 30)));
        scheduleRecycler.setAdapter(adapter);
        // Runs after the adapter holds the query results, so the empty layout is hidden as soon as
        // any schedule exists.
        updateEmptyView();
        findViewCached(R.id.layout_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showAd();
            }
        });

        initDateWeekPicker();
    }

    @Override
    protected void onAdClosed() {
        findViewCached(R.id.layout_empty).post(new Runnable() {
            @Override
            public final void run() {
                // Posting defers this to the view's message queue. Resetting copyMode there makes
                // the picker create rather than copy, even after an earlier copy left it true.
                copyMode = false;
                dateWeekPicker.show();
            }
        });
    }

    private void requestDelete(ScheduleModel scheduleModel) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getContext());
        dialog.setTitle(scheduleModel.getWeekTime());
        dialog.setMessage("确定删除这周的课程表吗？");
        dialog.addAction("取消",
                DismissClickListener.INSTANCE);
        dialog.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialogInterface, int which) {
                dialogInterface.dismiss();
                // The row is deleted by id, then the same object is removed from the adapter, so
                // the grid matches the database.
                LitePal.delete(ScheduleModel.class, scheduleModel.getId());
                adapter.remove(scheduleModel);
                Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_LONG).show();
                // Done after the removal, so deleting the last schedule brings back the empty
                // layout.
                updateEmptyView();
            }
        });
        dialog.show();
    }

    private void copySchedule(final DateWeekModel pickerModel) {
        showLoading("正在复制...");
        // Copying runs off the UI thread. Views are only touched inside runOnUiThread, and only
        // while the view still stands: the user may leave before the copy is stored.
        final FragmentActivity host = requireActivity();
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // findModels runs on the worker thread, before copyModel is handed to
                // AssetUtils.copySchedule.
                copyModel.findModels();
                final ScheduleModel copiedModel = AssetUtils.copySchedule(pickerModel, copyModel);
                host.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        dismissLoading();
                        // The view was destroyed during the copy, so the adapter and cached views
                        // are left alone. The loading dialog has still been dismissed at this
                        // point.
                        if (getView() == null) {
                            return;
                        }
                        adapter.addItem(copiedModel);
                        ((RecyclerView) findViewCached(R.id.recycler_schedule)).scrollToPosition(0);
                        updateEmptyView();
                        Pair[] params = {TuplesKt.to("scheduleModel", copiedModel)};
                        FragmentActivity activity = requireActivity();
                        AnkoInternals.internalStartActivity(activity, ScheduleModifyActivity.class, params);
                    }
                });
            }
        }).start();
    }

    private void createSchedule(final DateWeekModel pickerModel) {
        showLoading("正在创建...");
        final FragmentActivity host = requireActivity();
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // New schedules reuse the class times of the first existing schedule, if any
                List<ScheduleTimeModel> timeModels = adapter.getItemCount() > 0 ?
                        loadTimeModels() : null;
                // timeModels is null when the grid was empty at the time of the check, so
                // AssetUtils.createSchedule gets no times to reuse.
                final ScheduleModel newSchedule = AssetUtils.createSchedule(pickerModel, timeModels);
                host.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        dismissLoading();
                        if (getView() == null) {
                            return;
                        }
                        adapter.addItem(newSchedule);
                        ((RecyclerView) findViewCached(R.id.recycler_schedule)).scrollToPosition(0);
                        updateEmptyView();
                        Pair[] params = {TuplesKt.to("scheduleModel", newSchedule)};
                        FragmentActivity activity = requireActivity();
                        AnkoInternals.internalStartActivity(activity, ScheduleModifyActivity.class, params);
                    }
                });
            }
        }).start();
    }

    /**
     * The caller must make sure the adapter is not empty. Item 0 is the first row shown, which
     * after the initial query is the newest week.
     */
    private List<ScheduleTimeModel> loadTimeModels() {
        adapter.getItem(0).findTimeModels();
        return adapter.getItem(0).getTimeModels();
    }

    /**
     * A linear scan with exact string equality. For example, a picked week whose text matches an
     * existing row's getWeekTime returns true on that row.
     */
    private boolean containsWeekTime(String weekTime) {
        for (ScheduleModel scheduleModel : adapter.getData()) {
            if (weekTime.equals(scheduleModel.getWeekTime())) {
                return true;
            }
        }
        return false;
    }

    private void initDateWeekPicker() {
        // The picker's labels come from dateWeekModels in the same order, so the index that is
        // clicked maps straight back to its model.
        dateWeekModels = DateWeekModel.getModels(21);
        dateWeekPickerData = DateWeekModel.getPickerData(dateWeekModels);
        dateWeekPicker = new QMUIDialog.MenuDialogBuilder(getContext());
        dateWeekPicker.setTitle("时间 (周一) - (周日)");
        dateWeekPicker.addItems(dateWeekPickerData, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                DateWeekModel pickerModel = dateWeekModels.get(which);
                // On a duplicate week the dialog stays open, because there is no dismiss before
                // return, and the user can pick another week.
                if (containsWeekTime(pickerModel.getWeekTime())) {
                    Toast.makeText(getContext(), "该时间的课程表已存在！", Toast.LENGTH_LONG).show();
                    return;
                }

                dialogInterface.dismiss();
                // There are three outcomes: create when not copying, copy when a source model is
                // set, and an error toast when copying without a source.
                if (!copyMode) {
                    createSchedule(pickerModel);
                } else if (copyModel != null) {
                    copySchedule(pickerModel);
                } else {
                    Toast.makeText(getContext(), "复制失败！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void updateEmptyView() {
        LinearLayout emptyLayout = (LinearLayout) findViewCached(R.id.layout_empty);
        // For example, 0 items makes the empty layout VISIBLE, and 3 items makes it GONE.
        emptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy, so that a recreated view is not served stale
        // references from the cache.
        clearViewCache();
    }

    /**
     * The int id is boxed as the map key. When the fragment has no view, the method returns null
     * and caches nothing. A null result from findViewById is stored, and the lookup is repeated on
     * the next call because the get returns null.
     */
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}

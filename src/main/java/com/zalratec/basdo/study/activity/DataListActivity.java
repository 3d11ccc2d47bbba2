/*
 * Screen that lists the lines of a named asset file through TitleAdapter, copies a tapped line to
 * the clipboard and shows a banner ad. Callers launch it with Companion.start, which puts the
 * title and fileName extras that initData reads back, so the extra keys must match on both sides.
 */
package com.zalratec.basdo.study.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.ad.AdBaseActivity;
import com.zalratec.basdo.study.adapter.TitleAdapter;
import com.zalratec.basdo.study.util.AssetUtils;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class DataListActivity extends AdBaseActivity {

    /**
     * Static holder in the style of a Kotlin companion object; its constructor is private, so this
     * is its only instance.
     */
    public static final Companion Companion = new Companion();

    private TitleAdapter adapter;
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Turns the two key/value pairs into Intent extras and launches the activity from the
         * given context.
         */
        public final void start(Context context, String title, String fileName) {
            AnkoInternals.internalStartActivity(
                    context,
                    DataListActivity.class,
                    new Pair[]{TuplesKt.to("title", title), TuplesKt.to("fileName", fileName)}
            );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_list;
    }

    @Override
    protected void initData() {
        // Null if the activity was started without the title extra.
        String title = getIntent().getStringExtra("title");
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).setTitle(title);
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());

        adapter = new TitleAdapter();
        RecyclerView list = (RecyclerView) findCachedViewById(ViewIds.list);
        // activity is a context field inherited from the base class.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);

        // The listener reads the tapped item from the adapter at click time, so it always matches
        // the list that setList loaded.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View
                    view, int position) {
                AssetUtils.copyToClipboard(activity, adapter.getItem(position));
            }
        });
        // Fills the list only after the listener is set; the file name comes from the same Intent
        // that supplied the title.
        adapter.setList(AssetUtils.readLines(getIntent().getStringExtra("fileName")));

        // showAd, from AdBaseActivity, places a banner in the container view.
        showAd((FrameLayout) findCachedViewById(ViewIds.bannerContainer));
    }

    /**
     * Same id-to-view memo as the other screens: a miss calls findViewById and caches the result.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

/*
 * Main screen with four fixed icon tabs over a non-swipeable pager of schedule, date, home and
 * settings fragments, plus ads when AdConfig allows them. initData sets the transition, builds the
 * tabs, then the pager and finally the ads. Because of that order the tab segment already holds
 * its four tabs when setupWithViewPager links it to the pager. All view lookups go through
 * findViewCached, which keeps findViewById results in a lazily created map.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.ad.AdBaseActivity;
import com.zalratec.basdo.study.ad.AdConfig;
import com.zalratec.basdo.study.ad.AdManager;
import com.zalratec.basdo.study.adapter.TabPagerAdapter;
import com.zalratec.basdo.study.base.BaseFragment;
import com.zalratec.basdo.study.fragment.DateFragment;
import com.zalratec.basdo.study.fragment.HomeFragment;
import com.zalratec.basdo.study.fragment.ScheduleFragment;
import com.zalratec.basdo.study.fragment.SettingFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends AdBaseActivity {


    /**
     * A raw map from Integer resource ids to views, created on the first findViewCached call.
     */
    private HashMap viewCache;

    /**
     * The same builder is reused for every tab. Each call sets nor as the normal drawable and
     * sel as the selected drawable before building.
     */
    private QMUITab createTab(QMUITabBuilder builder, int nor, int sel, String title) {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, sel));
        return builder.build(this);
    }

    private void initPager() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ScheduleFragment());
        fragments.add(new DateFragment());
        fragments.add(new HomeFragment());
        fragments.add(new SettingFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        QMUIViewPager pager = (QMUIViewPager) findViewCached(ViewIds.PAGER);
        pager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every fragment alive, so switching tabs does
        // not recreate them.
        pager.setOffscreenPageLimit(fragments.size());
        ((QMUIViewPager) findViewCached(ViewIds.PAGER)).setSwipeable(false);
        ((QMUITabSegment) findViewCached(ViewIds.TAB_SEGMENT)).setupWithViewPager((QMUIViewPager) findViewCached(ViewIds.PAGER), false);
    }

    private void initTabs() {
        QMUITabBuilder builder = ((QMUITabSegment) findViewCached(ViewIds.TAB_SEGMENT)).tabBuilder();
        // The same 13 sp for normal and selected text, so the label size does not change when a
        // tab is selected.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        // A scale of 1.0 keeps the selected icon the same size as the normal one.
        builder.setSelectedIconScale(1.0f);
        ((QMUITabSegment) findViewCached(ViewIds.TAB_SEGMENT)).addTab(createTab(builder, R.mipmap.tab1_nor, R.mipmap.tab1_sel, ""));
        ((QMUITabSegment) findViewCached(ViewIds.TAB_SEGMENT)).addTab(createTab(builder, R.mipmap.tab2_nor, R.mipmap.tab2_sel, ""));
        ((QMUITabSegment) findViewCached(ViewIds.TAB_SEGMENT)).addTab(createTab(builder, R.mipmap.tab3_nor, R.mipmap.tab3_sel, ""));
        ((QMUITabSegment) findViewCached(ViewIds.TAB_SEGMENT)).addTab(createTab(builder, R.mipmap.tab4_nor, R.mipmap.tab4_sel, ""));
        ((QMUITabSegment) findViewCached(ViewIds.TAB_SEGMENT)).notifyDataChanged();
    }

    private void setupContent() {
        initTabs();
        initPager();
    }

    private void loadBannerAd() {
        // The flag was set by LauncherActivity from the remote config or an SDK init failure.
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        // The shared AdManager is given this activity before the full-screen ad is loaded.
        adManager.setActivity(this);
        adManager.loadFullScreenAd(false);
        showAd((FrameLayout) findViewCached(ViewIds.AD_CONTAINER));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupContent();
        loadBannerAd();
    }


    /**
     * A null result from findViewById is stored too. Since get then returns null, the next call
     * searches again and stores the result once more.
     */
    public View findViewCached(int resourceId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resourceId);
        if (view == null) {
            view = findViewById(resourceId);
            viewCache.put(resourceId, view);
        }
        return view;
    }
}

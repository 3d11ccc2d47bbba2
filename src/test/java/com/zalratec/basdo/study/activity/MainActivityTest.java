/*
 * Tests the main screen: four tab pages in a fixed order, tab selection driving a pager that does
 * not take swipe gestures, and an ad banner in ad_container. The banner is absent when ads are off
 * and present when ads are on.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;
import com.zalratec.basdo.study.ad.AdConfig;
import com.zalratec.basdo.study.fragment.DateFragment;
import com.zalratec.basdo.study.fragment.HomeFragment;
import com.zalratec.basdo.study.fragment.ScheduleFragment;
import com.zalratec.basdo.study.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void fourTabbedPagesThatDoNotSwipeAndNoAdWhenAdsAreOff() {
        TestSupport.resetAdConfig();
        // The reset leaves ads allowed, so they are turned off explicitly to test the empty
        // banner.
        AdConfig.adDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        QMUITabSegment tabs = main.findViewById(R.id.tab_segment);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        // Pages must appear in this order: schedule, date, home, settings.
        Class<?>[] pages = {ScheduleFragment.class, DateFragment.class, HomeFragment.class, SettingFragment.class};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        // Selecting tab 2 moves the pager only after the main looper runs.
        tabs.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        long now = SystemClock.uptimeMillis();
        // A pager that intercepts a down event could start a swipe, so false here means touches go
        // to the page.
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void withAdsOnTheBannerShows() {
        // enableAds sets the sdk app id and slot ids and starts the ad SDK, failing the test if
        // SDK startup fails.
        TestSupport.enableAds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        FrameLayout banner = main.findViewById(R.id.ad_container);
        // The banner counts as shown when any text inside ad_container contains "广告".
        assertTrue(TestSupport.texts(banner).contains("广告"));
    }
}

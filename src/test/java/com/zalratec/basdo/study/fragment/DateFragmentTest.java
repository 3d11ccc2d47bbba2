/*
 * Opens the main screen with ads off and checks the calendar tab's fields for today. It expects
 * the ISO date, the day of month padded to two digits, and the lunar date as the lunar-calendar
 * library's Solar gives it. It also expects a tip chosen from ten fixed words by the day of month,
 * and a quote longer than ten characters.
 */
package com.zalratec.basdo.study.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.nlf.calendar.Solar;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;
import com.zalratec.basdo.study.activity.MainActivity;
import com.zalratec.basdo.study.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class DateFragmentTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void calendarTabShowsTodayWithItsLunarDateTipAndQuote() {
        TestSupport.resetAdConfig();
        AdConfig.adDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        // The expected tip is indexed by day of month mod 10, so the 23rd picks index 3 and the
        // 10th, 20th and 30th pick index 0.
        String[] tips = {"祭祀", "嫁娶", "出行", "祈福", "动土", "纳采", "移徙", "破土", "订盟", "立卷"};

        assertEquals(today.toString(), text(main, R.id.date));
        // Two-digit padding means the 5th must show as 05.
        assertEquals(String.format("%02d", today.getDayOfMonth()), text(main, R.id.day));
        assertEquals(Solar.fromYmd(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).getLunar().toString(),
                text(main, R.id.nongli));
        assertEquals(tips[today.getDayOfMonth() % 10], text(main, R.id.tip));
        assertTrue(text(main, R.id.detail).length() > 10);
    }
}

/*
 * Exercises the texts tab of the main screen with ads off. The press helper clicks a button, runs
 * the main looper and returns the activity that the click started. Each test then builds the list,
 * article or detail page from that intent. The tests cover a list page that shows every line of a
 * text asset and copies a tapped line, and each button's asset name. They also cover buttons
 * working after the fragment's view is rebuilt, and article pages that load trimmed HTML and keep
 * link taps from navigating.
 */
package com.zalratec.basdo.study.fragment;

import static com.zalratec.basdo.study.TestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;
import com.zalratec.basdo.study.activity.DataListActivity;
import com.zalratec.basdo.study.activity.MainActivity;
import com.zalratec.basdo.study.activity.WzscActivity;
import com.zalratec.basdo.study.activity.ZixunDetailActivity;
import com.zalratec.basdo.study.ad.AdConfig;
import com.zalratec.basdo.study.util.AssetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The texts tab: its buttons, the text lists and the articles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * A fresh main screen, built in setUp before each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Ads are switched off so a button press starts its page at once instead of possibly
        // showing a full-screen ad first.
        TestSupport.resetAdConfig();
        AdConfig.adDisabled = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent press(int button) {
        main.findViewById(button).performClick();
        // Idling lets click work posted to the main thread run before the started intent is read;
        // getNextStartedActivity returns null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void aTextsButtonOpensItsListAndATapCopiesTheLine() {
        Intent opened = press(R.id.ibMenu3);
        assertEquals(DataListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("情感语录", opened.getStringExtra("title"));
        assertEquals("qinggan.txt", opened.getStringExtra("fileName"));

        DataListActivity list = Robolectric.buildActivity(DataListActivity.class, opened).setup().get();
        List<String> lines = AssetUtils.readLines("qinggan.txt");
        // At least three lines are required, so lines.get(1) below is a real line between others.
        assertTrue(lines.size() >= 3);
        String shown = TestSupport.texts(root(list));
        assertTrue(shown.contains("情感语录"));
        for (String line : lines) {
            assertTrue(shown.contains(line));
        }
        // Tapping one line must put exactly that line on the system clipboard and show the success
        // toast.
        clickText(root(list), lines.get(1));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lines.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonsStillOpenTheirListsAfterTheViewIsMadeAgain() {
        androidx.fragment.app.FragmentManager fragments = main.getSupportFragmentManager();
        // Takes the HomeFragment from the fragments the activity's fragment manager holds; with
        // several, the last one found wins.
        HomeFragment home = null;
        for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        // what the pager does to a page that leaves its offscreen limit and comes back
        fragments.beginTransaction().detach(home).commitNow();
        // Re-attaching makes the fragment build a new view, so the button pressed below is a new
        // view and its click handler must have been set up again.
        fragments.beginTransaction().attach(home).commitNow();

        assertEquals("tuijian.txt", press(R.id.ibMenu1).getStringExtra("fileName"));
    }

    @Test
    public void eachTextsButtonNamesItsOwnFile() {
        // Buttons and file names are paired by index; ibMenu3 is left out here because the first
        // test checks it.
        int[] buttons = {R.id.ibMenu1, R.id.ibMenu2, R.id.ibMenu4, R.id.ibMenu5, R.id.ibMenu6, R.id.ibMenu7};
        String[] files = {"tuijian.txt", "lizhi.txt", "gaoxiao.txt", "xinqing.txt", "rensheng.txt", "mingren.txt"};
        for (int i = 0; i < buttons.length; i++) {
            String file = press(buttons[i]).getStringExtra("fileName");
            assertEquals(files[i], file);
            // Each named file must also be a readable asset with at least one line.
            assertFalse(AssetUtils.readLines(file).isEmpty());
        }
    }

    @Test
    public void theArticlesButtonListsArticlesThatOpenCutAndDoNotNavigate() {
        Intent opened = press(R.id.ibWzsc);
        assertEquals(WzscActivity.class.getName(), opened.getComponent().getClassName());
        WzscActivity articles = Robolectric.buildActivity(WzscActivity.class, opened).setup().get();
        RecyclerView list = articles.findViewById(R.id.list);
        // The article list must hold exactly three entries.
        assertEquals(3, list.getAdapter().getItemCount());
        clickText(root(articles), "如何制定一周的学习计划");

        Intent article = shadowOf(articles).getNextStartedActivity();
        assertEquals(ZixunDetailActivity.class.getName(), article.getComponent().getClassName());
        // The intent carries the full text including its closing phrase; the detail page is
        // expected to drop it before loading.
        assertTrue(article.getStringExtra("content").contains("以上就是"));
        ZixunDetailActivity detail = Robolectric.buildActivity(ZixunDetailActivity.class, article).setup().get();
        WebView web = detail.findViewById(R.id.webview);
        // The detail page loads its HTML as data with a base URL rather than by URL, so the
        // shadow's last loadDataWithBaseURL call holds the shown text.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("每天留出半小时"));
        // Both the closing phrase and the recommended-reading part must be gone from the loaded
        // HTML while the body text stays.
        assertFalse(html.contains("以上就是"));
        assertFalse(html.contains("推荐阅读"));
        assertTrue(TestSupport.texts(root(detail)).contains("如何制定一周的学习计划"));
        // The page's WebViewClient must return true for a main-frame GET to an outside link, which
        // tells the WebView not to load that link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public android.net.Uri getUrl() {
                return android.net.Uri.parse("https://example.com/more");
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        }));
    }
}

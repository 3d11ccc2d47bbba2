/*
 * Builds a home screen of eight buttons, and each click leads to another screen only after an ad.
 * A click stores that button in clickView and calls showAd. The onAdClosed override later reads
 * clickView back and opens the matching screen. Seven buttons open DataListActivity with a title
 * and a text file name, and ibWzsc opens WzscActivity. All views are reached through
 * findCachedView, a per-fragment id-to-View cache that onDestroyView empties. So clickView must be
 * set by a click before onAdClosed runs.
 */
package com.zalratec.basdo.study.fragment;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.activity.DataListActivity;
import com.zalratec.basdo.study.activity.WzscActivity;
import com.zalratec.basdo.study.ad.AdBaseFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class HomeFragment extends AdBaseFragment {
    /**
     * The last button clicked. It stays null until the first click, and it is compared by identity
     * in onAdClosed.
     */
    private View clickView;

    /**
     * Static accessors take the fragment explicitly and are called from the anonymous listeners
     * below.
     */
    public static final void setClickView(HomeFragment fragment, View view) {
        fragment.clickView = view;
    }

    /**
     * If no button has been clicked, the Kotlin runtime call throws
     * UninitializedPropertyAccessException. The `throw null` after it is never reached; it only
     * lets the method compile without a return on that path.
     */
    public static final View getClickView(HomeFragment fragment) {
        View view = fragment.clickView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickView");
            throw null;
        }
        return view;
    }

    /**
     * Only triggers the base class's ad; it does not choose the target screen.
     */
    public static final void notifyMenuSelected(HomeFragment fragment) {
        fragment.showAd();
    }

    /**
     * Sets the title and attaches eight listeners that all follow the same steps and differ only
     * in the button id.
     */
    @Override
    protected void lazyLoad() {
        ((QMUITopBarLayout)this.findCachedView(ViewIds.topBarHome)).setTitle("精美文案");
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibMenu1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment fragment = HomeFragment.this;
                // This re-fetches the button from the cache instead of using `it`. Both are the
                // same view object while the cache holds it, which keeps the identity comparison
                // in onAdClosed valid.
                QMUIAlphaImageButton button = (QMUIAlphaImageButton)fragment.findCachedView(ViewIds.ibMenu1);
                HomeFragment.setClickView(fragment, button);
                // The button must be stored before showAd, because onAdClosed reads clickView to
                // decide where to go.
                HomeFragment.notifyMenuSelected(HomeFragment.this);
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibMenu2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment fragment = HomeFragment.this;
                QMUIAlphaImageButton button = (QMUIAlphaImageButton)fragment.findCachedView(ViewIds.ibMenu2);
                HomeFragment.setClickView(fragment, button);
                HomeFragment.notifyMenuSelected(HomeFragment.this);
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibMenu3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment fragment = HomeFragment.this;
                QMUIAlphaImageButton button = (QMUIAlphaImageButton)fragment.findCachedView(ViewIds.ibMenu3);
                HomeFragment.setClickView(fragment, button);
                HomeFragment.notifyMenuSelected(HomeFragment.this);
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibMenu4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment fragment = HomeFragment.this;
                QMUIAlphaImageButton button = (QMUIAlphaImageButton)fragment.findCachedView(ViewIds.ibMenu4);
                HomeFragment.setClickView(fragment, button);
                HomeFragment.notifyMenuSelected(HomeFragment.this);
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibMenu5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment fragment = HomeFragment.this;
                QMUIAlphaImageButton button = (QMUIAlphaImageButton)fragment.findCachedView(ViewIds.ibMenu5);
                HomeFragment.setClickView(fragment, button);
                HomeFragment.notifyMenuSelected(HomeFragment.this);
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibMenu6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment fragment = HomeFragment.this;
                QMUIAlphaImageButton button = (QMUIAlphaImageButton)fragment.findCachedView(ViewIds.ibMenu6);
                HomeFragment.setClickView(fragment, button);
                HomeFragment.notifyMenuSelected(HomeFragment.this);
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibMenu7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment fragment = HomeFragment.this;
                QMUIAlphaImageButton button = (QMUIAlphaImageButton)fragment.findCachedView(ViewIds.ibMenu7);
                HomeFragment.setClickView(fragment, button);
                HomeFragment.notifyMenuSelected(HomeFragment.this);
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibWzsc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeFragment fragment = HomeFragment.this;
                QMUIAlphaImageButton button = (QMUIAlphaImageButton)fragment.findCachedView(ViewIds.ibWzsc);
                HomeFragment.setClickView(fragment, button);
                HomeFragment.notifyMenuSelected(HomeFragment.this);
            }
        });
    }

    // opens the screen for the button that was clicked before the ad
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.ibWzsc)).post(new Runnable() {
            @Override
            public final void run() {
                // This throws if no button has been clicked yet.
                View view = HomeFragment.getClickView(HomeFragment.this);
                Context context;
                String title;
                String fileName;
                // The branches compare views by reference against the cache. If clickView matches
                // none of them, for example because it belongs to a view hierarchy already cleared
                // from the cache, nothing is started.
                if(view == HomeFragment.this.findCachedView(ViewIds.ibMenu1)) {
                    DataListActivity.Companion companion = DataListActivity.Companion;
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when this runnable runs.
                    context = HomeFragment.this.requireContext();
                    title = "推荐";
                    fileName = "tuijian.txt";
                    // For example, ibMenu1 starts DataListActivity with title "推荐" and file
                    // "tuijian.txt". The other six menu buttons follow the same pattern with their
                    // own title and file.
                    companion.start(context, title, fileName);
                } else if(view == HomeFragment.this.findCachedView(ViewIds.ibMenu2)) {
                    DataListActivity.Companion companion = DataListActivity.Companion;
                    context = HomeFragment.this.requireContext();
                    title = "励志正能量";
                    fileName = "lizhi.txt";
                    companion.start(context, title, fileName);
                } else if(view == HomeFragment.this.findCachedView(ViewIds.ibMenu3)) {
                    DataListActivity.Companion companion = DataListActivity.Companion;
                    context = HomeFragment.this.requireContext();
                    title = "情感语录";
                    fileName = "qinggan.txt";
                    companion.start(context, title, fileName);
                } else if(view == HomeFragment.this.findCachedView(ViewIds.ibMenu4)) {
                    DataListActivity.Companion companion = DataListActivity.Companion;
                    context = HomeFragment.this.requireContext();
                    title = "搞笑短句";
                    fileName = "gaoxiao.txt";
                    companion.start(context, title, fileName);
                } else if(view == HomeFragment.this.findCachedView(ViewIds.ibMenu5)) {
                    DataListActivity.Companion companion = DataListActivity.Companion;
                    context = HomeFragment.this.requireContext();
                    title = "心情语录";
                    fileName = "xinqing.txt";
                    companion.start(context, title, fileName);
                } else if(view == HomeFragment.this.findCachedView(ViewIds.ibMenu6)) {
                    DataListActivity.Companion companion = DataListActivity.Companion;
                    context = HomeFragment.this.requireContext();
                    title = "人生语录";
                    fileName = "rensheng.txt";
                    companion.start(context, title, fileName);
                } else if(view == HomeFragment.this.findCachedView(ViewIds.ibMenu7)) {
                    DataListActivity.Companion companion = DataListActivity.Companion;
                    context = HomeFragment.this.requireContext();
                    title = "名人语录";
                    fileName = "mingren.txt";
                    companion.start(context, title, fileName);
                } else if(view == HomeFragment.this.findCachedView(ViewIds.ibWzsc)) {
                    // The empty Pair array means the intent carries no extras.
                    AnkoInternals.internalStartActivity(requireActivity(), WzscActivity.class, new Pair[0]);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The cache is emptied so that views from the destroyed hierarchy are not returned after the
     * view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }


    /**
     * A raw map from an Integer view id to a View. It is created lazily on the first lookup.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap map = this.viewCache;
        if(map != null) {
            map.clear();
        }
    }

    /**
     * On a miss, this searches the current root view and caches the result. For example, the first
     * call for ibMenu1 runs findViewById, and later calls return the stored view. It returns null
     * when getView() is null, which happens before the view exists or after it is destroyed. If
     * findViewById finds nothing, null is stored, so every later call repeats the search. The
     * casts in lazyLoad rely on a non-null result.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}

/*
 * Sets up the personal-center screen with a title and three image buttons. Feedback opens
 * FeedbackActivity, and the privacy and user-agreement buttons both open PrivacyActivity with a
 * different mode number. Views are reached through the same lazily created id-to-View cache as
 * HomeFragment, which onDestroyView empties.
 */
package com.zalratec.basdo.study.fragment;

import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.activity.FeedbackActivity;
import com.zalratec.basdo.study.activity.PrivacyActivity;
import com.zalratec.basdo.study.base.BaseFragment;

import kotlin.Pair;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class SettingFragment extends BaseFragment {
    @Override
    protected void lazyLoad() {
        ((QMUITopBarLayout)this.findCachedView(ViewIds.topBarSetting)).setTitle("个人中心");
        ((ImageView)this.findCachedView(ViewIds.ivFeedback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The empty Pair array starts FeedbackActivity without extras.
                AnkoInternals.internalStartActivity(requireActivity(), FeedbackActivity.class, new Pair[0]);
            }
        });
        ((ImageView)this.findCachedView(ViewIds.ivPrivacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Passes 0 (the privacy policy) here and 1 (the user agreement) for
                // ivUserAgreement, so both buttons share PrivacyActivity.
                PrivacyActivity.start(SettingFragment.this.getContext(), 0);
            }
        });
        ((ImageView)this.findCachedView(ViewIds.ivUserAgreement)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PrivacyActivity.start(SettingFragment.this.getContext(), 1);
            }
        });
    }

    /**
     * A raw map from an Integer id to a View, filled on demand by findCachedView.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap map = this.viewCache;
        if(map != null) {
            map.clear();
        }
    }

    /**
     * Returns the cached view, or looks it up under getView() and stores it. It returns null,
     * without caching, when the fragment has no root view. A null result from findViewById is
     * stored, but it is looked up again on the next call.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base class has handled view destruction, so a later
        // lazyLoad looks its views up again.
        this.clearViewCache();
    }

}

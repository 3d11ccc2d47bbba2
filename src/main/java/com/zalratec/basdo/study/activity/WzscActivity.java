/*
 * Loads the bundled article list from assets through Gson, shows the titles in a list and opens
 * the tapped article's title and content in a detail screen, with a banner ad under the list. The
 * article list and the title list share one order, so a list position picks both the title shown
 * and the article opened.
 */
package com.zalratec.basdo.study.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.ad.AdBaseActivity;
import com.zalratec.basdo.study.adapter.TitleAdapter;

import org.jetbrains.anko.internals.AnkoInternals;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * The bundled articles (assets/wzsc.json, each a "title" and its HTML "content"), listed by
 * title; a tap opens the article in ZixunDetailActivity.
 */
public final class WzscActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_list;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle("文章素材");
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());

        // When the asset cannot be read, readArticles returns an empty list and the screen shows
        // no rows.
        List<Map<String, String>> articles = readArticles();
        List<String> titles = new ArrayList<>();
        for (Map<String, String> article : articles) {
            // An article without a "title" key adds a null entry, which keeps the indices of
            // titles and articles aligned.
            titles.add(article.get("title"));
        }
        TitleAdapter adapter = new TitleAdapter();
        RecyclerView list = findViewById(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // position indexes articles directly, which holds only because titles was built from
        // articles in the same order. The title and content travel as the "title" and "content"
        // extras.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> AnkoInternals.internalStartActivity(activity,
                ZixunDetailActivity.class, new Pair[]{TuplesKt.to("title", articles.get(position).get("title")),
                        TuplesKt.to("content", articles.get(position).get("content"))}));
        adapter.setList(titles);

        // showAd returns without loading anything when ads are off or the SDK is not ready, so the
        // container may stay empty.
        showAd(findViewById(ViewIds.bannerContainer));
    }

    private List<Map<String, String>> readArticles() {
        // try-with-resources closes the asset stream on both the return and the exception path.
        // UTF-8 is given explicitly so the platform default charset plays no part.
        try (Reader reader = new InputStreamReader(getAssets().open("wzsc.json"), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic type List<Map<String, String>>,
            // which Gson needs to build maps instead of raw objects.
            return new Gson().fromJson(reader, new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}

/*
 * Runs the search screen from typing to per-site result tabs. Typing calls suggest, which asks the
 * home site's suggest endpoint for words. Submitting calls search, which starts a new run, clears
 * the tabs and results, and queries each searchable site on a background task. Replies come back
 * on the main thread: first pages go through the grouped handler and later pages through the paged
 * one. ResultHandler pages the selected tab as the list reaches its end.
 */
package com.zennovio.android.phone.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.quickjs.crawler.Spider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.CardAdapter;
import adapter.ResultAdapter;
import app.activity.handlers.CollectResponseCallback;
import app.activity.handlers.EditorActionHandler;
import app.adapter.CollectAdapter;
import app.adapter.ItemAdapter;
import app.adapter.RecordAdapter;
import app.adapter.SiteAdapter;
import app.adapter.WordAdapter;
import app.bean.Site;
import app.input.CallbackDispatcher;
import app.model.ResultGroup;
import app.model.VideoItem;
import app.source.Preferences;
import app.ui.ActionClickListener;
import app.ui.MenuClickListener;
import app.util.TaggedAdapter;
import base.BaseActivity;
import input.SearchBoxController;
import databinding.ActivityCollectBinding;
import model.Item;
import model.Result;
import netutil.Http;

import okhttp3.HttpUrl;
import viewbinding.ActivityBinding;

/** The search screen: suggestions, hot words, past searches, and results grouped per site. */
public class CollectActivity extends BaseActivity implements SiteAdapter.OnSiteClickListener, ItemAdapter.OnItemClickListener {
    public ActivityCollectBinding binding;
    public WordAdapter adapter;
    public WordAdapter wordAdapter;
    public RecordAdapter recordAdapter;
    /** The site tabs; siteAdapter is the same adapter, read for the selected site. */
    public CollectAdapter collectAdapter;
    public SiteAdapter siteAdapter;
    public ResultAdapter resultAdapter;
    public ItemAdapter itemAdapter;
    public final ResultHandler resultHandler = new ResultHandler();
    public final LayoutState layoutState = new LayoutState();
    private final TaggedAdapter grouped = new TaggedAdapter(this, 10);
    private final CallbackDispatcher paged = new CallbackDispatcher(this, 11);
    /** The keyword of the running search, and its run; replies of an earlier run are dropped. */
    private String keyword = "";
    private int run;
    /**
     * False only while search(String) writes text into the box, so that change does not start a
     * suggestion request.
     */
    private boolean typing = true;

    public static void start(Activity activity, String keyword) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword));
    }

    public static void search(Activity activity, String keyword) {
        start(activity, keyword);
    }

    @Override
    public ActivityBinding createBinding() {
        return binding = ActivityCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new WordAdapter(this);
        wordAdapter = new WordAdapter(this);
        recordAdapter = new RecordAdapter(this);
        siteAdapter = collectAdapter = new CollectAdapter(this);
        itemAdapter = resultAdapter = new ResultAdapter(this);
        binding.suggestList.setLayoutManager(new LinearLayoutManager(this));
        binding.suggestList.setAdapter(adapter);
        binding.wordList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.wordList.setAdapter(wordAdapter);
        binding.recordList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recordList.setAdapter(recordAdapter);
        binding.siteList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.siteList.setAdapter(collectAdapter);
        // Must run after resultAdapter exists, since switchLayout sets its viewType and attaches
        // it to the result list. The stored layout defaults to 2, the grid.
        switchLayout(Hawk.get("collect_layout", 2));
        wordAdapter.addAll(getHotWords());
        String text = getIntent().getStringExtra("keyword");
        if (text != null && !text.trim().isEmpty()) search(text);
    }

    @Override
    public void initListeners() {
        binding.keyword.setOnEditorActionListener(new EditorActionHandler(this, 0));
        binding.search.setOnClickListener(new ActionClickListener(this, 7));
        binding.view.setOnClickListener(new MenuClickListener(this, 9));
        new SearchBoxController(binding.keyword, binding.clear);
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (typing) suggest(s.toString().trim());
            }
        });
        binding.resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down. This
                // fires on every scroll step, so loadMore's own guards stop repeated requests.
                if (!view.canScrollVertically(1)) resultHandler.loadMore();
            }
        });
    }

    private List<String> getHotWords() {
        List<String> words = new ArrayList<>();
        // Splits the setting on ASCII commas, full-width commas and newlines, trimming each word
        // and dropping blanks. The setting "a, b，c" gives a, b and c, and an empty setting gives
        // no words.
        for (String word : Hawk.get("other_hot_search_list", "").split("[,，\\n]")) if (!word.trim().isEmpty()) words.add(word.trim());
        return words;
    }

    private void suggest(String text) {
        binding.resultLayout.setVisibility(View.GONE);
        // Empty text brings back the hint layout and hides suggestions. Any text hides the hints
        // and shows the suggestion list, whose old words are cleared right away.
        binding.hintLayout.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
        binding.suggestList.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.addAll(new ArrayList<>());
        Site home = Preferences.Holder.INSTANCE.getHome();
        HttpUrl api = home == null ? null : HttpUrl.parse(home.getApi());
        // No request is made for empty text, with no home site, or when HttpUrl.parse rejects the
        // home api and returns null.
        if (text.isEmpty() || api == null) return;
        // resolve replaces the last path segment, so an api path /api/vod becomes /api/suggest,
        // and /api/ also becomes /api/suggest. The text is sent encoded as the wd query parameter.
        HttpUrl url = api.resolve("suggest").newBuilder().addQueryParameter("wd", text).build();
        Http.newCall(url.toString()).enqueue(new CollectResponseCallback(this));
    }

    public void search(String key) {
        typing = false;
        binding.keyword.setText(key);
        binding.keyword.setSelection(binding.keyword.length());
        typing = true;
        search();
    }

    public void search() {
        String text = binding.keyword.getText().toString().trim();
        if (text.isEmpty()) return;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.keyword.getWindowToken(), 0);
        keyword = text;
        // Each search gets a new run number. With run at 4 this one is 5, so any reply still
        // carrying 4 is ignored when it arrives.
        int current = ++run;
        recordAdapter.add(text);
        collectAdapter.clear();
        resultAdapter.clear();
        // Page counts and the selected key are reset, so loadMore does nothing until a tab from
        // the new results is chosen.
        resultHandler.pageCounts.clear();
        resultHandler.select("");
        binding.hintLayout.setVisibility(View.GONE);
        binding.suggestList.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        for (Site site : Preferences.Holder.INSTANCE.getSites()) {
            // Each searchable site gets its own page-1 task through App.execute. text and current
            // are captured now, so editing the box afterwards does not change these requests.
            if (site.isSearchable()) App.execute(() -> searchSite(site, text, 1, current));
        }
    }

    private void searchSite(Site site, String text, int number, int current) {
        Result reply;
        try {
            reply = new Spider(site.getKey(), site.getApi()).searchContent(text, number);
        } catch (IOException e) {
            // Only an IOException becomes an error Result with its message. Any other exception
            // ends this task without posting a reply.
            reply = Result.error(e.getMessage());
        }
        for (VideoItem item : reply.getItems()) item.site = site;
        Result done = reply;
        App.post(() -> {
            if (isFinishing() || current != run) return;
            if (number > 1) {
                paged.onChanged(done);
            } else if (!done.getItems().isEmpty()) {
                // A first page with no items adds nothing, so that site gets no tab and no page
                // count. A non-empty page has its page count recorded before the grouped handler
                // sees it.
                resultHandler.pageCounts.put(site.getKey(), done.getPageCount());
                app.model.Result first = new app.model.Result();
                first.setItems(done.getItems());
                grouped.onChanged(first);
            }
        });
    }

    @Override
    public void onSiteClick(Site site) {
        // setSelected returns that site's group, whose items replace the result list. select then
        // restarts paging at page 1 for the group's key.
        ResultGroup group = collectAdapter.setSelected(site);
        resultAdapter.clear();
        resultAdapter.addItems(group.getItems());
        resultHandler.select(group.getKey());
    }

    @Override
    public void onItemClick(Item item) {
        DetailActivity.startForResult(this, item.key, item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public boolean onItemLongClick(Item item) {
        VideoActivity.start(this, item.key, item.getVodId(), item.getVodName(), item.getVodPic());
        return true;
    }

    /** 3 shows the results as a list of detailed rows, 2 as a grid of cards (kept in Hawk "collect_layout"). */
    public void switchLayout(int type) {
        layoutState.type = type;
        Hawk.put("collect_layout", type);
        // The view type follows the mode. A fresh layout manager and a new setAdapter call rebind
        // the list, so the shown rows are rebuilt in the new style.
        resultAdapter.viewType = layoutState.isExpanded() ? CardAdapter.DETAILED : CardAdapter.CARD;
        binding.resultList.setLayoutManager(layoutState.isExpanded() ? new LinearLayoutManager(this) : new GridLayoutManager(this, 3));
        binding.resultList.setAdapter(resultAdapter);
        binding.view.setText(layoutState.isExpanded() ? R.string.collect_grid : R.string.collect_list);
    }

    public static final class LayoutState {
        public int type = 2;

        public boolean isExpanded() {
            return type == 3;
        }
    }

    /**
     * Paging state of the selected tab. number is the last page asked for, more says whether
     * another page may exist, and loading blocks a second request until handle runs.
     */
    public final class ResultHandler {
        final Map<String, Integer> pageCounts = new HashMap<>();
        private String key = "";
        private int number = 1;
        private boolean more;
        private boolean loading;

        void select(String key) {
            this.key = key;
            number = 1;
            loading = false;
            // With pageCounts {a=3}, select("a") allows more pages, while select("b") or the empty
            // key does not. containsKey is checked first, so unboxing never meets null.
            more = pageCounts.containsKey(key) && pageCounts.get(key) > 1;
        }

        void loadMore() {
            if (key.isEmpty() || loading || !more) return;
            loading = true;
            // number advances before the request, so successive calls ask for pages 2, 3 and so
            // on. The keyword and run are captured now, so a reply arriving after a newer search
            // is dropped.
            number++;
            Site site = siteAdapter.getSelected().site;
            String text = keyword;
            int next = number, current = run;
            App.execute(() -> searchSite(site, text, next, current));
        }

        public void handle(Result reply) {
            loading = false;
            // Page 2 of 3 keeps more on, while page 3 of 3 or an empty page turns it off.
            more = !reply.getItems().isEmpty() && reply.getPage() < reply.getPageCount();
        }
    }
}

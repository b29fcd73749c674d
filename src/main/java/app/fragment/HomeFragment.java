/*
 * Builds the home screen and loads the current site's content in the background. initView sets up
 * a horizontal type list and a pager, adds the hint and banner child fragments, observes
 * homeResult, joins the message bus, then loads home content and hot words. loadHome runs the
 * site's Spider on a worker thread and posts either the content or an error Result to homeResult,
 * whose observer runs on the main thread. Bus events reload home (VIDEO), refresh banner and hints
 * (CONFIG) or show an empty result (EMPTY). markType keeps the type list's selected flags in step
 * with the pager page.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.CollectActivity;
import com.zennovio.android.phone.ui.activity.MainActivity;
import com.zennovio.quickjs.crawler.Spider;

import java.util.Arrays;

import adapter.TypeAdapter;
import app.activity.handlers.TaskRunnable;
import app.base.BaseFragment;
import app.bean.ResponseBean;
import app.bean.Site;
import app.dialog.FilterDialog;
import app.input.CallbackDispatcher;
import app.source.Preferences;
import app.util.ToastUtil;
import event.AppEvent;
import event.MessageBus;
import fragment.BannerFragment;
import fragment.HintFragment;
import fragment.ResultFragment;
import model.Result;
import netutil.Http;

import pager.PageAdapter;
import viewbinding.ActivityBinding;
import viewbinding.RootBinding;

/** The home page: top bar, hot words, banners and the current site's category tabs. */
public class HomeFragment extends BaseFragment implements TypeAdapter.Listener, FilterDialog.Listener, MessageBus.Subscriber {
    public final MutableLiveData<Result> homeResult = new MutableLiveData<>();
    public Binding binding;
    public Result result;
    public ResponseBean data;
    public TypeAdapter typeAdapter;
    public PageAdapter pageAdapter;
    public HintFragment hintFragment;
    public BannerFragment bannerFragment;

    public static final class Binding extends RootBinding {
        public final EditText keyword;
        public final View search, go, keep, history, filter, action;
        public final RecyclerView type;
        public final ViewPager pager;
        public final TextView emptyView;
        public final ProgressBar progress;

        Binding(View root) {
            super(root);
            keyword = root.findViewById(R.id.keyword);
            search = root.findViewById(R.id.search);
            go = root.findViewById(R.id.go);
            keep = root.findViewById(R.id.keep);
            history = root.findViewById(R.id.history);
            filter = root.findViewById(R.id.filter);
            action = root.findViewById(R.id.action);
            type = root.findViewById(R.id.type);
            pager = root.findViewById(R.id.pager);
            emptyView = root.findViewById(R.id.empty_view);
            progress = root.findViewById(R.id.progress);
        }
    }

    @Override
    public ActivityBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept in the field so later methods can reach the views, and the layout is
        // inflated unattached because the fragment manager attaches it.
        return binding = new Binding(inflater.inflate(R.layout.fragment_home, container, false));
    }

    @Override
    public void initView() {
        typeAdapter = new TypeAdapter(this);
        binding.type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.type.setAdapter(typeAdapter);
        pageAdapter = new PageAdapter(getChildFragmentManager(), typeAdapter.items);
        binding.pager.setAdapter(pageAdapter);
        // Child fragments come back in the child manager after recreation, so they are only added
        // when absent. commitNow makes them findable on the next two lines.
        if (getChildFragmentManager().findFragmentById(R.id.hint) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.hint, new HintFragment()).replace(R.id.banner, new BannerFragment()).commitNow();
        }
        hintFragment = (HintFragment) getChildFragmentManager().findFragmentById(R.id.hint);
        bannerFragment = (BannerFragment) getChildFragmentManager().findFragmentById(R.id.banner);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        // Values posted from the worker thread reach the observer on the main thread.
        homeResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 0));
        // Paired with the unregister in onDestroyView.
        MessageBus.getDefault().register(this);
        // With no site set, only the hot words load.
        if (!Preferences.Holder.INSTANCE.getSite().isEmpty()) loadHome();
        loadHot();
    }

    @Override
    public void initListeners() {
        binding.search.setOnClickListener(new MenuClickListener(this, 0));
        binding.keep.setOnClickListener(new MenuClickListener(this, 1));
        binding.filter.setOnClickListener(new MenuClickListener(this, 2));
        binding.history.setOnClickListener(new MenuClickListener(this, 3));
        binding.action.setOnClickListener(new FavoriteClickListener(this, 0));
        binding.go.setOnClickListener(new FavoriteClickListener(this, 2));
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so normal handling goes on.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            binding.go.performClick();
            return true;
        });
        // The cast requires the host activity to be a MainActivity.
        binding.emptyView.setOnClickListener(v -> App.post(new TaskRunnable(((MainActivity) requireActivity()).refresher, 1)));
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe in the pager moves the chip selection to match.
                markType(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // onEvent also checks for a null binding, so late events do no harm.
        MessageBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onEvent(Object event) {
        // Anything other than an AppEvent is ignored.
        if (!(event instanceof AppEvent) || binding == null) return;
        int type = ((AppEvent) event).type;
        if (type == AppEvent.VIDEO) loadHome();
        else if (type == AppEvent.CONFIG) {
            bannerFragment.refresh();
            loadHot();
        } else if (type == AppEvent.EMPTY) {
            showTypes(new Result());
        }
    }

    public void loadHome() {
        Site site = Preferences.Holder.INSTANCE.getSite();
        if (site.isEmpty()) {
            showTypes(new Result());
            return;
        }
        // The progress bar stays visible until refresh hides it.
        binding.progress.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        // pageAdapter was given typeAdapter.items when it was created, so both adapters are
        // notified after the clear.
        typeAdapter.items.clear();
        typeAdapter.notifyDataSetChanged();
        pageAdapter.notifyDataSetChanged();
        // The Spider is built on the main thread, and only homeContent runs on the worker.
        Spider spider = Spider.of(site);
        App.execute(() -> {
            try {
                // postValue is used because this runs off the main thread, where setValue is not
                // allowed.
                homeResult.postValue(spider.homeContent());
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null".
                homeResult.postValue(Result.error(String.valueOf(e.getMessage())));
            }
        });
    }

    private void showTypes(Result empty) {
        typeAdapter.items.clear();
        // The empty result goes straight to a dispatcher of the same kind the observer uses,
        // synchronously, without passing through homeResult.
        new CallbackDispatcher(this, 0).onChanged(empty);
    }

    /** The hot words of the basic config (other_hot_search_list: the words, comma-separated, or an address that lists them) become the hints. */
    public void loadHot() {
        // A missing key reads as "", which yields no hints.
        String hot = Hawk.get("other_hot_search_list", "");
        // An http value is fetched asynchronously and handled by ResponseCallback. Other text is
        // split on commas: "a,b" becomes hints [a, b], and "a,,b" keeps an empty middle entry.
        if (hot.startsWith("http")) Http.newCall(hot).enqueue(new ResponseCallback(this));
        else if (hintFragment != null && !hot.isEmpty()) hintFragment.setHints(Arrays.asList(hot.split(",")));
    }

    public void showData() {
        // Hints are only set once data has been filled and the hint fragment exists.
        if (data != null && hintFragment != null) hintFragment.setHints(data.getNames());
    }

    public void selectType(int position) {
        markType(position);
        // A position beyond the pager's page count changes only the chip selection.
        if (position < pageAdapter.getCount()) binding.pager.setCurrentItem(position);
    }

    private void markType(int position) {
        // At most one item ends up selected. A position out of range clears every selection.
        for (int i = 0; i < typeAdapter.items.size(); i++) typeAdapter.items.get(i).selected = i == position;
        typeAdapter.notifyDataSetChanged();
        if (position < typeAdapter.getItemCount()) binding.type.scrollToPosition(position);
    }

    public void refresh() {
        binding.progress.setVisibility(View.GONE);
        // A non-empty message from the last result is shown as a toast. getMessage must not be
        // null.
        if (result != null && !result.getMessage().isEmpty()) ToastUtil.show(result.getMessage());
    }

    public void handleClick() {
        String hint = hintFragment.getHint();
        // An empty hint starts no search.
        if (!hint.isEmpty()) CollectActivity.start(getActivity(), hint);
    }

    @Override
    public void onTypeClick(int position) {
        selectType(position);
    }

    @Override
    public void onFilter(String key, String value) {
        // With no pages there is nothing to filter. Otherwise instantiateItem reaches the fragment
        // of the current page, and the cast assumes every page is a ResultFragment.
        if (pageAdapter.getCount() == 0) return;
        ((ResultFragment) pageAdapter.instantiateItem(binding.pager, binding.pager.getCurrentItem())).setFilter(key, value);
    }
}

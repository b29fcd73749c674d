/*
 * Loads a category's videos from the current site's Spider on a background thread and posts each
 * reply or error into the result LiveData, which the view observes through CallbackDispatcher kind
 * 16. setResult merges a reply: page 1 or lower replaces items, and higher pages append. page and
 * pageCount decide whether scrolling asks for more. Changing a filter reloads page 1 with the
 * updated extend map. The home category takes its first result from the parent HomeFragment
 * instead of loading.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.VideoActivity;
import com.zennovio.quickjs.crawler.Spider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.fragment.HomeFragment;
import app.input.CallbackDispatcher;
import app.model.VideoItem;
import app.source.Preferences;
import model.Category;
import model.Filter;
import model.Result;

import util.ImageLoader;

/** One home page: a category's videos, page by page, narrowed by the picked filters. */
public class ResultFragment extends Fragment {
    public final MutableLiveData<Result> result = new MutableLiveData<>();
    public final HashMap<String, String> extend = new HashMap<>();
    public final List<VideoItem> items = new ArrayList<>();
    public Category category;
    public RecyclerView list;
    private int page;
    private int pageCount;
    private boolean loading;

    public static ResultFragment newInstance(Category category) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        // The category is also saved as JSON in the arguments, so getCategory can rebuild it when
        // the fragment is recreated and the field is null.
        args.putString("category", App.instance.gson.toJson(category));
        fragment.setArguments(args);
        fragment.category = category;
        return fragment;
    }

    public Category getCategory() {
        if (category == null) category = App.instance.gson.fromJson(requireArguments().getString("category"), Category.class);
        return category;
    }

    public List<Filter> getFilters() {
        return getCategory().getFilters();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = (RecyclerView) inflater.inflate(R.layout.fragment_result, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(new ItemAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) false means the list is at its bottom. loading stops a
                // second request while one is pending, and page < pageCount stops at the end, e.g.
                // at page 3 of 3 nothing more loads.
                if (!view.canScrollVertically(1) && !loading && page < pageCount) load(page + 1);
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        result.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 16));
        // When the view is recreated while items are still held, the old list is kept instead of
        // being reloaded.
        if (!items.isEmpty()) return;
        if ("home".equals(getCategory().getId())) {
            // This assumes the parent is a HomeFragment. Its result may still be null, and then
            // nothing is shown here.
            Result home = ((HomeFragment) requireParentFragment()).result;
            if (home != null) setResult(home);
        } else {
            load(1);
        }
    }

    public void setFilter(String key, String value) {
        // A null or empty value clears that filter key. Either way page 1 is requested, so the
        // next setResult replaces the items.
        if (value == null || value.isEmpty()) extend.remove(key);
        else extend.put(key, value);
        load(1);
    }

    public void load(int page) {
        // Set before the request so the scroll listener does not start another; setResult clears
        // it.
        loading = true;
        String tid = getCategory().getId();
        // The filters are copied so that later setFilter calls do not change the map the
        // background request reads.
        HashMap<String, String> filters = new HashMap<>(extend);
        Spider spider = Spider.of(Preferences.Holder.INSTANCE.getSite());
        App.execute(() -> {
            try {
                Result reply = spider.categoryContent(tid, page, filters);
                // The page that was asked for overrides the page the site reports. Otherwise a
                // site that always reports page 1 would wipe the list on every scroll load.
                if (reply.getPage() != page) reply.setPage(page);
                result.postValue(reply);
            } catch (Exception e) {
                // getMessage may be null; String.valueOf turns that into the text "null".
                result.postValue(Result.error(String.valueOf(e.getMessage())));
            }
        });
    }

    public void setResult(Result reply) {
        loading = false;
        if (reply.getPage() <= 1) items.clear();
        items.addAll(reply.getItems());
        page = reply.getPage();
        // The reply's pageCount decides whether scrolling loads more; a pageCount not above page
        // ends paging.
        pageCount = reply.getPageCount();
        // list is null before onCreateView, so replies can be merged before the view exists.
        if (list != null) list.getAdapter().notifyDataSetChanged();
    }

    final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vod, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoItem item = items.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.name)).setText(item.getVodName());
            ((TextView) view.findViewById(R.id.remark)).setText(item.getVodRemarks());
            ImageLoader.load(item.getVodPic(), (ImageView) view.findViewById(R.id.image));
            // Opens the detail screen with the item's key, id, name and picture.
            view.setOnClickListener(v -> VideoActivity.start(requireActivity(), item.key, item.getVodId(), item.getVodName(), item.getVodPic()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

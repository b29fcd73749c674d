package dialog;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;

import app.activity.handlers.TaskRunnable;
import app.bean.Site;
import store.SiteStore;

import java.util.ArrayList;
import java.util.List;

/** The sheet of the config's sites; the list scrolls to the current site (TaskRunnable kind 4). */
public class SiteFragment extends BottomSheetFragment {

    /**
     * Read once in initView when the adapter is built, so it must be set before the sheet's view
     * is created; a later change never reaches the rows.
     */
    public TextListAdapter.OnItemClick listener;

    @Override
    protected void initView() {
        binding.title.setText(R.string.site_title);
        List<String> names = new ArrayList<>();
        // Names keep the store's order, so a row's position is the index of its site in the store.
        for (Site site : SiteStore.Holder.instance.items()) names.add(site.getName());
        binding.list.setAdapter(new TextListAdapter(names, listener));
        // Posted rather than run here, so it runs after initView has returned and the list has its
        // adapter.
        App.post(new TaskRunnable(this, 4));
    }
}

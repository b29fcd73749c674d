package dialog;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.CollectActivity;

import app.activity.handlers.TaskRunnable;
import store.HistoryStore;

/** The search-history sheet: a word searches again; the list scrolls to the last word (kind 3). */
public class SearchFragment extends BottomSheetFragment {

    @Override
    protected void initView() {
        binding.title.setText(R.string.search_history);
        binding.list.setAdapter(new TextListAdapter(HistoryStore.Holder.instance.list, word -> {
            // A chosen word is added to the history again before the search screen opens.
            HistoryStore.Holder.instance.add(word);
            CollectActivity.start(requireActivity(), word);
            dismiss();
        }));
        // Kind 3 is posted, so it runs only after initView has set the adapter.
        App.post(new TaskRunnable(this, 3));
    }
}

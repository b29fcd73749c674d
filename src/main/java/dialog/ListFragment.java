/*
 * Callers fill items, title, actionText, action and listener before the view is built, and
 * initView reads them once. The action button is shown only when action is set, and its click goes
 * through MenuClickListener kind 15.
 */
package dialog;

import android.view.View;

import app.activity.handlers.TaskRunnable;
import app.ui.MenuClickListener;
import com.zennovio.android.phone.App;
import functions.Callback;

import java.util.ArrayList;
import java.util.List;

/** A sheet with a titled list of texts and one action button. */
public class ListFragment extends BottomSheetFragment {

    public final List<String> items = new ArrayList<>();
    public String title;
    public String actionText;
    public Callback action;
    public TextListAdapter.OnItemClick listener;

    @Override
    protected void initView() {
        binding.title.setText(title);
        if (action != null) {
            binding.action.setVisibility(View.VISIBLE);
            binding.action.setText(actionText);
            binding.action.setOnClickListener(new MenuClickListener(this, 15));
        }
        refresh();
    }

    public void refresh() {
        // Before the view exists binding is null, so a refresh then does nothing; initView calls
        // it again. After the view exists, a refresh builds a new adapter from the current items.
        if (binding != null) binding.list.setAdapter(new TextListAdapter(items, listener));
    }

    public void onActionClick() {
        if (action != null) action.invoke();
        // The action runs first, then TaskRunnable kind 5 is posted through App.post.
        App.post(new TaskRunnable(this, 5));
    }
}

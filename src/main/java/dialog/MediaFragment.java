/*
 * Lists the addresses stored under the Hawk key media_list. Tapping a row removes it and sets
 * modified; the close and scan buttons go to ActionClickListener and MenuClickListener, both kind
 * 13.
 */
package dialog;

import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.R;

import app.ui.ActionClickListener;
import app.ui.MenuClickListener;

import java.util.ArrayList;

/** The sheet of pushed media addresses (Hawk "media_list"). */
public class MediaFragment extends BottomSheetFragment {

    public TextListAdapter adapter;
    public boolean modified;

    @Override
    protected void initView() {
        binding.title.setText(R.string.media_title);
        // The assignment inside the call lets the row callback reach adapter. Removal changes only
        // the adapter's own copy, not the Hawk store.
        binding.list.setAdapter(adapter = new TextListAdapter(Hawk.get("media_list", new ArrayList<String>()), item -> {
            adapter.remove(item);
            modified = true;
        }));
        binding.close.setOnClickListener(new ActionClickListener(this, 13));
        binding.action.setVisibility(View.VISIBLE);
        binding.action.setText(R.string.media_scan);
        binding.action.setOnClickListener(new MenuClickListener(this, 13));
    }
}

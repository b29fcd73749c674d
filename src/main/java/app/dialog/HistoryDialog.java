package app.dialog;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ConfigAdapter;
import app.bean.Config;

/** A sheet of the stored configs of one type: a pick loads one, a long press deletes it. */
public final class HistoryDialog {
    public final BottomSheetDialog dialog;
    public final ConfigAdapter adapter;
    public Callback callback;

    public interface Callback {
        void setConfig(Config config);
    }

    public HistoryDialog(Activity activity, List<Config> items, Callback callback) {
        this.callback = callback;
        // The adapter gets a copy of items, so removals in the sheet leave the caller's list
        // untouched.
        adapter = new ConfigAdapter(this, new ArrayList<>(items));
        dialog = adapter.sheet(activity);
    }

    public HistoryDialog show() {
        // An empty list shows nothing, but show() still returns this for chaining.
        if (adapter.getItemCount() > 0) dialog.show();
        return this;
    }
}

package app.dialog;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ConfigAdapter;
import app.bean.Config;

/**
 * A sheet of the stored configs of one type: a pick goes to the callback and closes the sheet, a
 * long press deletes the config (the sheet closes when none is left).
 */
public final class HistoryDialog {
    public final BottomSheetDialog dialog;
    public final ConfigAdapter adapter;
    public Callback callback;

    public interface Callback {
        void setConfig(Config config);
    }

    public HistoryDialog(Activity activity, List<Config> items, Callback callback) {
        this.callback = callback;
        adapter = new ConfigAdapter(this, new ArrayList<>(items));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(list);
    }

    public HistoryDialog show() {
        if (adapter.getItemCount() > 0) dialog.show();
        return this;
    }
}

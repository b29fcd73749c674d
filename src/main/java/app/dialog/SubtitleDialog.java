package app.dialog;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.adapter.SubtitleAdapter;
import app.bean.Subtitle;

/** A sheet listing the subtitles of the playing video; a pick goes to the callback and closes it. */
public final class SubtitleDialog {
    public final BottomSheetDialog dialog;
    public final SubtitleAdapter adapter;
    public Callback callback;

    public interface Callback {
        void onSubtitleSelected(Subtitle subtitle);
    }

    public SubtitleDialog(Activity activity, List<Subtitle> items, Callback callback) {
        // callback is set before the adapter, which receives this dialog, is built.
        this.callback = callback;
        adapter = new SubtitleAdapter(this, items);
        dialog = adapter.sheet(activity);
    }

    public SubtitleDialog show() {
        // The sheet is shown even for an empty list, since there is no empty check here.
        dialog.show();
        return this;
    }
}

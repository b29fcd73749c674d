package app.dialog;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.adapter.VideoAdapter;
import app.bean.Video;

/** A sheet listing the playing title on other sites; a pick goes to the callback and closes it. */
public final class VideoDialog {
    public final BottomSheetDialog dialog;
    public final VideoAdapter adapter;
    public Callback callback;

    public interface Callback {
        void onVideoClick(Video video);
    }

    public VideoDialog(Activity activity, List<Video> items, Callback callback) {
        // callback is set before the adapter, which receives this dialog, is built.
        this.callback = callback;
        adapter = new VideoAdapter(this, items);
        dialog = adapter.sheet(activity);
    }

    public VideoDialog show() {
        // The sheet is shown whatever the list size.
        dialog.show();
        return this;
    }
}

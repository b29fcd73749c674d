package refresh;

import com.orhanobut.hawk.Hawk;

import dialog.MediaFragment;

import java.util.ArrayList;
import java.util.List;

/** Writes the media list a MediaFragment edited back to its store (run off the main thread by ComputeTask 26). */
public final class Refresher {
    public final MediaFragment fragment;

    public Refresher(MediaFragment fragment) {
        this.fragment = fragment;
    }

    public void refresh(List<String> items) {
        // A copy is stored, so the caller's list can change afterwards without touching what was
        // saved.
        Hawk.put("media_list", new ArrayList<>(items));
    }
}

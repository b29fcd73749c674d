package app.databinding;

import android.view.View;

/** The episode grid's binding: root and list are the one RecyclerView of fragment_episode (kind 11). */
public class ScanBinding extends layout.ScanBinding implements viewbinding.ActivityBinding {
    public final View list;

    public ScanBinding(View root, View list, int kind) {
        // kind is passed through to layout.ScanBinding unchanged.
        super(root, list, kind);
        // The same view goes to the super constructor and is also kept here as list.
        this.list = list;
    }
}

package app.layout;

import android.view.View;

import layout.ScanBinding;

/** A list screen's binding: the RecyclerView as list (also contentView). */
public class ListBinding extends ScanBinding implements viewbinding.ActivityBinding {
    public final View list;

    public ListBinding(View root, View list, int kind) {
        // The list view is the base binding's content view and is also kept here.
        super(root, list, kind);
        this.list = list;
    }
}

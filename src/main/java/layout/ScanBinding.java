package layout;

import android.view.View;

import viewbinding.ActivityBinding;

/** A binding of a root and one content view; WebBinding and ListBinding extend it. */
public class ScanBinding implements ActivityBinding {
    public final View rootView;
    public final View contentView;
    /**
     * kind is stored for the subclasses; this class itself does not read it.
     */
    public final int kind;

    public ScanBinding(View rootView, View contentView, int kind) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // The root is the view given as rootView, not the content view.
        return rootView;
    }
}

package viewbinding;

import android.view.View;

/** A binding that keeps the root view of its layout. */
public abstract class RootBinding implements ActivityBinding {
    /**
     * Set once in the constructor and returned unchanged by getRoot.
     */
    public final View root;

    protected RootBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

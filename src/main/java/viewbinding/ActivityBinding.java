package viewbinding;

import android.view.View;

/** The view-binding base every screen binding implements: the root view of its layout. */
public interface ActivityBinding {
    /**
     * The root view of the inflated layout, used as the screen's content.
     */
    View getRoot();
}

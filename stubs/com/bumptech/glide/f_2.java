// Stands in for androidx.viewbinding's ViewBindings (not served here), under the name the code uses.
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/** ViewBindings: finds a view by id among the children of a root, the root itself left out. */
public final class f_2 {
    private f_2() {
    }

    public static View r(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

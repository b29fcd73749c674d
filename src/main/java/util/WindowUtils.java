package util;

import android.app.Activity;
import android.view.View;

/** Full-screen (immersive) windows, re-applied whenever the window may have shown its bars again. */
public final class WindowUtils {
    public static void update(Activity activity) {
        // The layout flags keep the content sized as if the bars were hidden, so it does not jump
        // when they appear. STICKY lets a swipe show the bars briefly without clearing these
        // flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}

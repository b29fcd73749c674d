// Stands in for DanmakuFlameMaster's DanmakuView (danmaku comment overlay), with the members the app uses.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import danmakudraw.DrawController;

/** The overlay view; d is its draw controller, f the callback told when the controller is prepared. */
public class DanmakuView extends View {
    public DrawController d;
    public DrawController.Callback f;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Prepare: creates the draw controller on first use. */
    public void f() {
        if (d == null) {
            d = new DrawController(Looper.getMainLooper());
        }
    }
}

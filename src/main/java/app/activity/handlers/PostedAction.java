package app.activity.handlers;

import android.content.Intent;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.ui.activity.CollectActivity;
import com.zennovio.android.phone.ui.activity.LiveActivity;

/** A posted app action: 24 boots live TV, 28 runs a search. */
public final class PostedAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 24 and 28 do nothing.
        switch (kind) {
            // Kind 24 ignores target. FLAG_ACTIVITY_NEW_TASK is needed because the start comes
            // from App.instance rather than an activity.
            case 24:
                // Boot live: the live list is ready and marks a boot channel, so live TV opens.
                App.instance.startActivity(new Intent(App.instance, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            // For kind 28, target must be a CollectActivity, or the cast throws.
            case 28:
                ((CollectActivity) target).search();
                break;
            default:
                break;
        }
    }
}

package callbacks;

import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.MainActivity;

import app.input.CallbackDispatcher;
import loader.TaskLoader;

/** An action run on the main screen once a permission is granted; kind 12 restores the database backup and reloads. */
public final class ActivityAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 12 does anything; the restore runs through TaskLoader and reports to the main
        // screen.
        if (kind == 12) TaskLoader.load(AppDatabase::restore, new CallbackDispatcher(activity, 0));
    }
}

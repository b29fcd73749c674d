package holder;

import android.app.Dialog;

import app.activity.handlers.TaskRunnable;
import com.zennovio.android.phone.App;

/** Shows one dialog at a time; the flag is cleared after dismiss (TaskRunnable kind 2). */
public class DialogHolder {
    public boolean shown;

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean show(Dialog dialog) {
        // While a dialog is marked as shown, further calls return false and their dialog is not
        // shown.
        if (shown) return false;
        shown = true;
        // Replaces any dismiss listener the dialog had; the flag is cleared only in a later
        // main-thread turn after the dismiss.
        dialog.setOnDismissListener(d -> App.post(new TaskRunnable(this, 2)));
        dialog.show();
        return true;
    }
}

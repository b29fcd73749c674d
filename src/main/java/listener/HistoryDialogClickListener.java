/*
 * Used as a dialog button listener. For kind 1 it deletes the stored history rows under the
 * current Preferences id and then clears the screen's list. Every kind, including any other,
 * dismisses the dialog afterwards.
 */
package listener;

import android.content.DialogInterface;

import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.HistoryActivity;

import app.source.Preferences;

/** The history screen's confirm dialog: kind 1 clears the whole history of the current config. */
public final class HistoryDialogClickListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryDialogClickListener(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            AppDatabase.get().historyDao().delete(Preferences.getId());
            activity.clear();
        }
        dialog.dismiss();
    }
}

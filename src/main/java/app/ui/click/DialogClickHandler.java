/*
 * One DialogInterface listener class serves many dialogs: kind picks a branch and target is cast
 * to the object that branch needs, so a wrong kind and target pairing fails with
 * ClassCastException on the first click. Most branches read a value from the target, hand it to a
 * callback or store it with Prefs, then dismiss the dialog. Only the scale and background branches
 * read which; the other branches ignore which button or row was pressed.
 */
package app.ui.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.dialog.ConfirmDialogHolder;
import app.dialog.DeleteDialogHolder;
import app.dialog.GroupRequestHolder;
import app.dialog.PurchaseDialogHolder;
import app.dialog.SubtitleSettings;
import app.fragment.BackgroundSettings;
import app.fragment.SettingFragment;
import app.prefs.Prefs;
import app.util.ToastUtil;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.KeepActivity;

import java.util.Objects;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // Selects which click action runs.
    public final int kind;
    public final Object target;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind outside 0 to 7 falls to the default branch, so 8, a negative value or anything
        // larger is treated as the background picker.
        switch (kind) {
            case 0 -> {
                var activity = (DefaultErrorActivity) target;
                // The details text is rebuilt from the crash activity's launch intent on every
                // click.
                var errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
                var clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // If no clipboard service is returned, nothing is copied and no toast appears.
                // This branch does not dismiss the dialog.
                if (clipboard != null) {
                    var clip = ClipData.newPlainText(
                        activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                        errorDetails
                    );
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                }
            }
            case 1 -> {
                var keepActivity = (KeepActivity) target;
                // The list is emptied and delete mode is switched off before the stored rows are
                // removed, so the screen is already empty while deleteAll runs on the thread that
                // delivered the click.
                keepActivity.adapter.items.clear();
                keepActivity.adapter.setDelete(false);
                keepActivity.adapter.notifyDataSetChanged();
                var room = AppDatabase.get();
                room.keepDao().deleteAll();
            }
            case 2 -> {
                var holder = (ConfirmDialogHolder) target;
                // The callback receives the item kept in the holder, not anything read from the
                // dialog.
                holder.callback.onConfirm(holder.item);
                dialog.dismiss();
            }
            case 3 -> {
                var holder = (PurchaseDialogHolder) target;
                Objects.requireNonNull(holder);
                dialog.dismiss();
            }
            case 4 -> {
                var holder = (GroupRequestHolder) target;
                // The entered text is trimmed first, so "  abc " arrives as "abc" and an all-blank
                // entry arrives as an empty string.
                holder.callback.onInput(holder.binding.input.getText().toString().trim());
                dialog.dismiss();
            }
            case 5 -> {
                var holder = (SubtitleSettings) target;
                // The cast drops the fraction, for both the callback and the stored "subtitle"
                // preference. For example, 14.7 becomes 14 in each place.
                holder.callback.setSubtitle((int) holder.binding.slider.getValue());
                Prefs.put("subtitle", (int) holder.binding.slider.getValue());
                dialog.dismiss();
            }
            case 6 -> {
                var holder = (DeleteDialogHolder) target;
                Objects.requireNonNull(holder);
                dialog.dismiss();
            }
            // which must be a valid index into scaleNames. The index is stored, not the label, so the
            // preference depends on the array order.
            case 7 -> {
                var holder = (SettingFragment) target;
                holder.binding.scaleValue.setText(holder.scaleNames[which]);
                ToastUtil.show(holder.scaleNames[which]);
                Prefs.put("scale", which);
                dialog.dismiss();
            }
            default -> {
                var holder = (BackgroundSettings) target;
                // As in the scale branch, which indexes backgrounds and the index, not the text,
                // is saved under "background". An index outside the array throws before anything
                // is stored.
                holder.binding.background.setText(holder.backgrounds[which]);
                Prefs.put("background", which);
                dialog.dismiss();
            }
        }
    }

    /**
     * Nothing is checked here; an unsuitable kind or target only shows up when a click arrives.
     */
    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Asks the user to confirm an action on one item, keeping the item and callback for the
 * positive-button handler. show() builds and shows the dialog and keeps it in dialog.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.phone.R;

import app.ui.click.DialogClickHandler;

/** A yes/no question about one item; yes hands the item to the callback (DialogClickHandler 2). */
public final class ConfirmDialogHolder {

    public interface Callback {
        void onConfirm(Object item);
    }

    public final Object item;
    public final Callback callback;
    /**
     * Stays null until show() runs, and is replaced on each later call.
     */
    public AlertDialog dialog;

    public ConfirmDialogHolder(Object item, Callback callback) {
        this.item = item;
        this.callback = callback;
    }

    public AlertDialog show(Context context, CharSequence message) {
        // The negative button has no listener, so it only closes the dialog.
        return dialog = new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_negative, null)
                .setPositiveButton(R.string.dialog_positive, new DialogClickHandler(this, 2))
                .show();
    }
}

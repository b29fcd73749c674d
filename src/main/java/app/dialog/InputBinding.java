package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.phone.R;

/** The views of dialog_input: one text field and a hidden "choose file" button. */
public final class InputBinding {
    public final View root;
    public final TextInputEditText input;
    public final Button choose;

    public InputBinding(Context context) {
        // The view is inflated with no parent, and setView attaches it. A view can have only one
        // parent, so one binding serves one dialog.
        root = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        input = root.findViewById(R.id.input);
        // The choose button stays hidden unless a holder makes it visible, as PurchaseDialogHolder
        // does.
        choose = root.findViewById(R.id.choose);
    }

    /** Shows the field in a dialog titled title; OK goes to ok, cancel to cancel. */
    public AlertDialog show(Context context, CharSequence title, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // A null cancel listener just closes the dialog.
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(root)
                .setNegativeButton(R.string.dialog_negative, cancel)
                .setPositiveButton(R.string.dialog_positive, ok)
                .show();
    }
}

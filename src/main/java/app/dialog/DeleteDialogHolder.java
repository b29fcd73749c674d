package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.phone.R;

import app.activity.handlers.EditorActionHandler;
import app.ui.click.DialogClickHandler;

/** The delete dialog with a text field; OK (or the IME done key) closes it (DialogClickHandler 6). */
public final class DeleteDialogHolder {

    public InputBinding binding;
    public AlertDialog dialog;

    public AlertDialog show(Context context, CharSequence title) {
        binding = new InputBinding(context);
        binding.input.setOnEditorActionListener(new EditorActionHandler(this, 3));
        return dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(binding.root)
                .setNegativeButton(R.string.dialog_negative, null)
                .setPositiveButton(R.string.dialog_positive, new DialogClickHandler(this, 6))
                .show();
    }
}

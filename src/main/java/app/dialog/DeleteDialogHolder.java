package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.activity.handlers.EditorActionHandler;
import app.ui.click.DialogClickHandler;

/** The delete dialog with a text field; OK (or the IME done key) closes it (DialogClickHandler 6). */
public final class DeleteDialogHolder {

    public InputBinding binding;
    public AlertDialog dialog;

    public AlertDialog show(Context context, CharSequence title) {
        binding = new InputBinding(context);
        // binding must be created before its listener is set.
        binding.input.setOnEditorActionListener(new EditorActionHandler(this, 3));
        // Each show() replaces both binding and dialog.
        return dialog = binding.show(context, title, new DialogClickHandler(this, 6), null);
    }
}

package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.phone.R;

import app.activity.handlers.EditorActionHandler;
import app.ui.click.DialogClickHandler;

/** Asks for one line of text; OK (or the IME done key) hands the trimmed text to the callback. */
public final class GroupRequestHolder {

    public interface Callback {
        void onInput(String text);
    }

    public final Callback callback;
    public InputBinding binding;
    public AlertDialog dialog;

    public GroupRequestHolder(Callback callback) {
        this.callback = callback;
    }

    public AlertDialog show(Context context, CharSequence title) {
        binding = new InputBinding(context);
        binding.input.setOnEditorActionListener(new EditorActionHandler(this, 2));
        return dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(binding.root)
                .setNegativeButton(R.string.dialog_negative, null)
                .setPositiveButton(R.string.dialog_positive, new DialogClickHandler(this, 4))
                .show();
    }
}

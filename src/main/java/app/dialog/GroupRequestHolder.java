package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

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
        // binding must be assigned inside show(), since callers read binding right after it
        // returns.
        binding.input.setOnEditorActionListener(new EditorActionHandler(this, 2));
        return dialog = binding.show(context, title, new DialogClickHandler(this, 4), null);
    }
}

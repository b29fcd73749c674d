/*
 * Shows an address dialog for a fragment, with the normally hidden choose button made visible. OK
 * hands the trimmed text to the callback, while the editor action, the choose button and cancel go
 * to handlers selected by their codes.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.activity.handlers.EditorActionHandler;
import app.ui.MenuClickListener;
import app.ui.click.DialogClickHandler;

/** An address dialog with a "choose a local file" button (request 9999, MenuClickListener 14); OK hands the trimmed text on, cancel is DialogClickHandler 3. */
public final class PurchaseDialogHolder {

    public final Fragment fragment;
    public final GroupRequestHolder.Callback callback;
    /**
     * Both are null until show() creates them; a new pair is made on every call.
     */
    public InputBinding binding;
    public AlertDialog dialog;

    public PurchaseDialogHolder(Fragment fragment, GroupRequestHolder.Callback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public AlertDialog show(CharSequence title) {
        binding = new InputBinding(fragment.requireContext());
        binding.input.setOnEditorActionListener(new EditorActionHandler(this, 1));
        // InputBinding leaves this button hidden; only this dialog shows it.
        binding.choose.setVisibility(View.VISIBLE);
        binding.choose.setOnClickListener(new MenuClickListener(this, 14));
        // The text is read when OK is pressed, not when the dialog opens; an empty string is still
        // passed on, so callers must ignore it themselves.
        return dialog = binding.show(fragment.requireContext(), title, (d, w) -> callback.onInput(binding.input.getText().toString().trim()), new DialogClickHandler(this, 3));
    }
}

package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.activity.handlers.EditorActionHandler;
import app.ui.MenuClickListener;
import app.ui.click.DialogClickHandler;

/** A text field dialog with a "choose a local file" button (request 9999, MenuClickListener 14). */
public final class PurchaseDialogHolder {

    public final Fragment fragment;
    public InputBinding binding;
    public AlertDialog dialog;

    public PurchaseDialogHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public AlertDialog show(CharSequence title) {
        binding = new InputBinding(fragment.requireContext());
        binding.input.setOnEditorActionListener(new EditorActionHandler(this, 1));
        binding.choose.setVisibility(View.VISIBLE);
        binding.choose.setOnClickListener(new MenuClickListener(this, 14));
        return dialog = binding.show(fragment.requireContext(), title, new DialogClickHandler(this, 3));
    }
}
